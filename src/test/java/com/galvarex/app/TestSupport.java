/*
 * Test helpers shared by the Robolectric suites. They start the local backend server on the app's
 * port, bring the app to MainActivity as a returning user reaches it, grant admin rights, reset
 * Glide between Applications, and wait on the main looper. Everything runs on the test thread, and
 * queued main-thread work only runs inside the waits, which call idle themselves. find,
 * visibleTexts and collect walk the view tree depth first in child order.
 */
package com.galvarex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvarex.app.http.ParaAndroidConfig;
import com.galvarex.app.model.InitModel;
import com.galvarex.app.ui.home.MainActivity;
import com.galvarex.app.ui.launch.LaunchActivity;
import com.galvarex.app.util.MD5;
import com.galvarex.server.BackendServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Shared test helpers: the backend stand-in on the app's configured port, and main-looper waits. */
public final class TestSupport {

    /** The port named by the app's api_host resource. */
    public static final int PORT = 8765;

    /** What LaunchActivity asks for; the launch goes on once they are answered. */
    public static final String[] PERMISSIONS = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_NETWORK_STATE, android.Manifest.permission.ACCESS_WIFI_STATE,
            android.Manifest.permission.READ_PHONE_STATE};

    private TestSupport() {
    }

    /** Starts the backend stand-in on the app's port with a fresh copy of its data. */
    public static BackendServer startServer() throws IOException {
        // The server.data system property overrides the data file; the default path is relative to
        // the working directory.
        return BackendServer.start(PORT, new File(System.getProperty("server.data", "stubs/server/data.json")));
    }

    /**
     * A later run of the app with its permissions granted: the launcher intent (with the link, if
     * any) through LaunchActivity's 2 s splash to the MainActivity it starts. What Main starts
     * stays queued.
     */
    public static MainActivity startMain(Application app, String link) {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // Written before LaunchActivity is built, so its launch sees a run that is not the first.
        app.getSharedPreferences("Config_file", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With no link the data is set to null, leaving a plain launcher intent.
        Robolectric.buildActivity(LaunchActivity.class, launcher.setData(link == null ? null : Uri.parse(link))).setup();
        // 2100 ms is just past the 2 s splash, so the start of MainActivity is already queued when
        // it is read below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent main = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * Makes this run's user ADMIN: the stand-in learns the app's push token (MD5 of its device id)
     * as an admin's, then the app syncs its config (InitModel.init) as it does at launch. Call it
     * once the Application exists (in @Before or a test).
     */
    public static void makeAdmin(BackendServer server) {
        // Registered first so the sync that follows already sees this device as an admin.
        server.addAdminToken(MD5.toMD5(ParaAndroidConfig.getInstance().deviceId));
        // Blocks the test thread until the sync emits; an empty or multi-valued result makes
        // single throw.
        InitModel.init().toBlocking().single();
    }

    /** Drops Glide's singletons (they outlive a test's Application), so the next use builds them anew. */
    public static void resetGlide() throws ReflectiveOperationException {
        // Each step reaches a static Glide member through reflection: tearDown drops the Glide
        // instance, then the retriever's application-wide manager and the disk cache wrapper are
        // set to null.
        java.lang.reflect.Method tearDown = com.bumptech.glide.Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        java.lang.reflect.Field manager = com.bumptech.glide.manager.RequestManagerRetriever.class.getDeclaredField("applicationManager");
        manager.setAccessible(true);
        manager.set(com.bumptech.glide.manager.RequestManagerRetriever.get(), null);
        java.lang.reflect.Field wrapper = com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper.class.getDeclaredField("wrapper");
        wrapper.setAccessible(true);
        wrapper.set(null, null);
    }

    /** Idles the main looper until the condition holds or the time runs out; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        // Wall-clock deadline: each pass idles the looper and then sleeps 10 ms, letting
        // background threads deliver their results.
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait gives up with false.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last idle after the loop lets work posted by the final pass be seen by the returned
        // check; on timeout the result is false.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * Idles the main looper until no RxJava background thread is inside the app's own code (its
     * requests, InitModel.upgrade's wait), e.g. the start-up dispatch that sets HttpUrlCache.
     */
    public static boolean awaitRequests(long millis) {
        // A fixed 50 ms of idling comes first, so requests posted just now have started on their
        // threads before the check looks for them.
        idleUntil(() -> false, 50);
        // True once no thread whose name starts with RxNewThreadScheduler has an app frame on its
        // stack; threads that are idle or only in library code do not count.
        return idleUntil(() -> Thread.getAllStackTraces().entrySet().stream()
                .noneMatch(e -> e.getKey().getName().startsWith("RxNewThreadScheduler")
                        && Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().startsWith("com.galvarex.app."))),
                millis);
    }

    /** The first view of the type under the view (itself included), depth first; null if none. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of every shown TextView under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also checks ancestors, so a hidden view or hidden parent ends the walk for the
        // whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed and blank ones are left out, so the list only holds readable
            // strings.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}

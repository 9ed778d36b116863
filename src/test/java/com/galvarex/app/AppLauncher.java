/*
 * Walks the app from its launcher Activity through onboarding to the main screen under
 * Robolectric, with the local backend server up for the whole class. Each screen is built by start
 * from the intent the previous one queued. The main looper is then idled until the screen settles,
 * and show prints its visible texts and saves a PNG. findPager and printOnScreen walk the view
 * tree depth first.
 */
package com.galvarex.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.galvarex.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): runs the app as Android starts it, against the backend stand-in.
 * The Application comes from the manifest, the first screen from the launcher intent; each screen
 * the app opens next is started from the intent the app sent. Prints what each screen shows and
 * writes a PNG of it under target/screens. Kept out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(TestSupport.PERMISSIONS); // the user allows what the launch asks for
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launch = start(launcher);
        show(launch, "launch");

        // First run: page through the onboarding to the start button.
        View banner = launch.findViewById(R.id.viewpager);
        Button startButton = launch.findViewById(R.id.btn);
        // Null when the onboarding layout holds no ViewPager, in which case the paging loop is
        // skipped.
        android.support.v4.view.ViewPager pager = findPager(banner);
        // Page 0 is already shown, so paging starts at 1; with four pages the loop visits 1, 2 and
        // 3, ending on the last.
        for (int page = 1; pager != null && page < pager.getAdapter().getCount(); page++) {
            // No smooth scroll, so no animation has to run before the page is current; the idle
            // then runs what the page change posted.
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        show(launch, "launch-last-page");
        // The button is clicked only if it is actually displayed; otherwise 3 s of looper time
        // pass so any delayed step the screen posted can run.
        if (startButton.isShown()) {
            startButton.performClick();
        } else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }

        // The intent the launch screen sent; if nothing was started this is null and start fails.
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity main = start(next);
        // More than six shown texts is taken as the main screen having loaded its content; the
        // wait ends anyway after 10 s.
        TestSupport.idleUntil(() -> TestSupport.visibleTexts(main.getWindow().getDecorView()).size() > 6, 10000);
        show(main, "main");
    }

    private static Activity start(Intent intent) throws Exception {
        // The Activity class is rebuilt from the intent's component name, so an implicit intent
        // without a component cannot be started here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Depth-first search returning the first ViewPager at or under the view, or null.
     */
    private static android.support.v4.view.ViewPager findPager(View view) {
        if (view instanceof android.support.v4.view.ViewPager) {
            return (android.support.v4.view.ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.support.v4.view.ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the texts inside the window: the pager keeps the next tab attached but off screen. */
    private static void printOnScreen(View view) {
        // A view outside the window has no global visible rect, so an attached but off-screen page
        // and all its children are skipped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("   " + ((android.widget.TextView) view).getText().toString().trim());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                printOnScreen(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        // Images (Glide) arrive through the main looper; their cross-fade starts at the first draw
        // and runs on the looper's clock.
        TestSupport.idleUntil(() -> false, 1000);
        View root = activity.getWindow().getDecorView().getRootView();
        // Throwaway draw that only starts pending cross-fades; the half second of looper time
        // after it lets them finish before the real capture.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printOnScreen(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> target/screens/" + name + ".png");
    }
}

/*
 * Checks how the app handles a tapped JPush notification under Robolectric. Each test broadcasts
 * the notification-opened action to the app's package, then reads the next activity the shadow
 * application records as started. One BackendServer is started for the whole class and stopped
 * after it. runApp has to run first wherever a link should open over a running MainActivity,
 * because it drains the activities MainActivity starts on its own. The last test instead takes the
 * alias callback held on the application and steps the main looper's clock to see the retry
 * happen.
 */
package com.galvarex.app.push.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.galvarex.app.TestSupport;
import com.galvarex.app.app.PushApplication;
import com.galvarex.app.ui.detail.DetailActivity;
import com.galvarex.app.ui.home.MainActivity;
import com.galvarex.app.ui.webview.WebViewActivity;
import com.galvarex.app.util.ActivityStackManager;
import com.galvarex.server.BackendServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

/** A tapped JPush notification reaches the manifest's JpushReceiver and opens its link. */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    private static final String WEB = "http://127.0.0.1:8765/share?id=1";
    private static BackendServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void runApp() {
        // setup() runs MainActivity through create, start and resume; any activities it starts
        // along the way pile up on the shadow application's queue.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Every queued intent is taken off here, so the next getNextStartedActivity call returns
        // only what the tap opens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only what the notification opens counts
        }
    }

    /** The broadcast the JPush service sends when a notification is tapped. */
    private Intent tap(String extras) {
        // The category and package are both the app's own, so the broadcast reaches the receiver
        // declared in the manifest; EXTRA_EXTRA carries the JSON string that the receiver parses
        // for "url".
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Idling the main looper runs the receiver and anything it posts before the result is
        // read; the method returns null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private String target(Intent intent) {
        // Resolves an implicit intent through the manifest's filters; MATCH_DEFAULT_ONLY needs the
        // DEFAULT category, and if nothing matches, the null result throws here.
        return app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
    }

    @Test
    public void notificationOpensItsLinkOverTheRunningApp() {
        runApp();
        Intent link = tap("{\"url\":\"galvarex://detail?id=1\"}");
        assertEquals("com.galvarex.app.VIEW", link.getAction());
        assertEquals(Uri.parse("galvarex://detail?id=1"), link.getData());
        // The link is started from a receiver context rather than an activity, so it has to carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(DetailActivity.class.getName(), target(link));
        assertEquals(WebViewActivity.class.getName(), target(tap("{\"url\":\"" + WEB + "\"}")));
    }

    @Test
    public void withNoActivityMainOpensAndHandsOnTheLink() {
        // Clearing the stack leaves the receiver with no running activity, which sends it down the
        // MainActivity path.
        ActivityStackManager.finish();
        Intent main = tap("{\"url\":\"" + WEB + "\"}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Launching MainActivity with the receiver's own intent is how the link gets handed on,
        // here to WebViewActivity with the same URL.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Uri.parse(WEB), web.getData());
    }

    @Test
    public void missingBundleOrBadExtraOpensNothing() {
        runApp();
        // No setPackage and no extras: this is the missing-bundle case, and it must start nothing.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(tap("{url: not a link"));
    }

    private static long logged(String text) {
        // ShadowLog keeps every log entry from the test, so callers compare against a count taken
        // earlier rather than against zero.
        return ShadowLog.getLogsForTag(PushApplication.TAG).stream().filter(l -> l.msg.startsWith(text)).count();
    }

    @Test
    public void aliasTimeoutIsRetriedThroughTheHandlerAfterAMinute() {
        // Flushes startup work first, so the baseline already includes any alias result the launch
        // logged.
        shadowOf(Looper.getMainLooper()).idle();
        long successes = logged("Set tag and alias success");
        // JPush answers the app's alias callback with 6002 (timeout); the retry then succeeds.
        TagAliasCallback aliasCallback = ReflectionHelpers.getField(app, "aliasCallback");
        aliasCallback.gotResult(6002, "device", null);
        // After 59 seconds there is no new success yet; after 61 seconds there is exactly one,
        // which puts the retry delay between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(successes, logged("Set tag and alias success"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(successes + 1, logged("Set tag and alias success"));
    }
}

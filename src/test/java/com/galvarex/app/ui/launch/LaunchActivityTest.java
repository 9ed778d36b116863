/*
 * Robolectric tests for LaunchActivity, sharing one BackendServer for the whole class. Each test
 * grants permissions, may set the "isFirst" flag in the "Config_file" preferences, and then
 * launches the activity from the package's launcher intent. A first run shows three onboarding
 * pages whose start button appears only on the last and opens MainActivity. A later run shows a
 * splash that opens MainActivity after about two seconds, and a denied permission shows the error
 * toast.
 */
package com.galvarex.app.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.galvarex.app.R;
import com.galvarex.app.TestSupport;
import com.galvarex.app.ui.home.MainActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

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
        // Activities of earlier tests stay in the app's static stack.
        ActivityStackManager.finish();
    }

    private LaunchActivity launch() {
        // The launcher intent is the one the system would use to open the app.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start and resume; the idle then runs work those steps posted.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstRunPagesThroughOnboardingAndStartOpensMain() {
        // Granting every permission TestSupport.PERMISSIONS lists keeps the launch off the
        // permission request path.
        shadowOf(app).grantPermissions(TestSupport.PERMISSIONS);
        LaunchActivity activity = launch();
        View banner = activity.findViewById(R.id.viewpager);
        Button start = activity.findViewById(R.id.btn);
        ViewPager pager = TestSupport.find(banner, ViewPager.class);
        assertTrue(banner.isShown());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(3, pager.getAdapter().getCount());
        assertFalse(start.isShown());
        // Without smooth scrolling the page changes at once, so visibility can be checked right
        // away.
        pager.setCurrentItem(1, false);
        assertFalse(start.isShown());
        pager.setCurrentItem(2, false);
        assertTrue(start.isShown());

        start.performClick();
        // The default is true, so reading false proves the click stored the flag.
        assertFalse(app.getSharedPreferences("Config_file", Context.MODE_PRIVATE).getBoolean("isFirst", true));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterRunShowsSplashForTwoSecondsThenMain() {
        shadowOf(app).grantPermissions(TestSupport.PERMISSIONS);
        // commit writes synchronously, so the flag is in place before the activity reads it.
        app.getSharedPreferences("Config_file", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
        LaunchActivity activity = launch();
        assertFalse(activity.findViewById(R.id.viewpager).isShown());
        assertFalse(activity.findViewById(R.id.btn).isShown());
        assertTrue(activity.findViewById(R.id.icon).isShown());
        // 1900 ms then 200 ms bound the splash delay between 1.9 and 2.1 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Only one MainActivity start is expected.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deniedPermissionShowsTheError() {
        shadowOf(app).grantPermissions(TestSupport.PERMISSIONS);
        // Denying only this permission after granting the rest makes it the one the activity
        // requests.
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        LaunchActivity activity = launch();
        // Robolectric records the permission request as an activity started for result; the asked
        // names are read from it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        assertNull(ShadowToast.getLatestToast());

        // The answer denies the request with a single DENIED result.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        // Idling lets the activity handle the result and show the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.text_error_permission), ShadowToast.getTextOfLatestToast());
    }
}

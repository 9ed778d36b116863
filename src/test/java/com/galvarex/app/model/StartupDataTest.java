/*
 * Starts real screens against the local backend server and checks two start-up jobs. One is the
 * config sync that fills the init tables and sets the user level, the other the upgrade check
 * whose answer becomes an AlertDialog on MainActivity. Every Activity built through start is
 * recorded and destroyed after the test. setUp and destroyActivities both wait for RxJava
 * requests, so no answer lands in the next test. ParaAndroidConfig.ver is set directly to pick the
 * version the server compares against.
 */
package com.galvarex.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.galvarex.app.R;
import com.galvarex.app.TestSupport;
import com.galvarex.app.http.ParaAndroidConfig;
import com.galvarex.app.model.db.ConfigDaoHelper;
import com.galvarex.app.model.db.InitDaoHelper;
import com.galvarex.app.model.entity.Item;
import com.galvarex.app.ui.home.MainActivity;
import com.galvarex.app.ui.launch.LaunchActivity;
import com.galvarex.app.util.ActivityStackManager;
import com.galvarex.app.util.MD5;
import com.galvarex.server.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The config sync and the upgrade prompt at start-up, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartupDataTest {

    /**
     * The download link the upgrade button opens; it points at the local server's port.
     */
    private static final String APK = "http://127.0.0.1:8765/download/galvarex-1.3.0.apk";
    private static BackendServer server;
    /**
     * Controllers of every Activity this test started, destroyed in order by destroyActivities.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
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
        ActivityStackManager.finish();
        shadowOf(app).grantPermissions(TestSupport.PERMISSIONS);
        // Lets requests from start-up or an earlier test finish before this test reads or writes
        // shared state.
        TestSupport.awaitRequests(10000);
    }

    /** Destroyed activities leave EventBus, so no later test's event reaches them. */
    @After
    public void destroyActivities() {
        // Waits again first, so a request still running is answered before the screens that asked
        // for it are destroyed.
        TestSupport.awaitRequests(10000);
        started.forEach(ActivityController::destroy);
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static List<String> names(List<Item> items) {
        return items.stream().map(i -> i.name).collect(Collectors.toList());
    }

    /** The app at an installed version, with MainActivity shown, checks for an upgrade. */
    private MainActivity upgradeCheckAt(String ver) {
        MainActivity main = start(MainActivity.class, new Intent(app, MainActivity.class));
        ParaAndroidConfig.getInstance().ver = ver;
        // The stream must emit true; it blocks until that single value arrives, and the idle after
        // it runs the UI work the answer posted.
        assertTrue(InitModel.upgrade().toBlocking().single());
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void launchSyncsTheConfigAndTheAdminTokenMakesAnAdmin() {
        // Registered before the launch, so the sync the launch triggers already sees this device's
        // token.
        server.addAdminToken(MD5.toMD5(ParaAndroidConfig.getInstance().deviceId));
        assertFalse(UserModel.getInstance().isAdmin());
        start(LaunchActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The INIT row in the config table appears once the sync's answer has been stored; the
        // wait lasts up to 10 s.
        assertTrue(TestSupport.idleUntil(
                () -> ConfigDaoHelper.getInstance().queryByType("INIT_ID", "TYPE_INIT") != null, 10000));

        InitDaoHelper init = InitDaoHelper.getInstance();
        // The expected counts and names below are the contents of the server's data file; changing
        // that file changes these asserts.
        assertEquals(8, init.getCategories().size());
        assertEquals("数码", init.getCategories().get(0).name);
        assertEquals(Arrays.asList("京东", "天猫", "苏宁易购", "网易严选"), names(init.getInlands()));
        assertEquals(Arrays.asList("美国亚马逊", "日本亚马逊", "6PM", "Ashford"), names(init.getHaitaos()));
        assertEquals(10, init.getHotWords().size());
        assertEquals("iPhone", init.getHotWords().get(0).name);
        assertEquals(Arrays.asList("白菜价", "历史低价", "海淘直邮", "新品"),
                init.getPrograma().stream().map(p -> p.keyword).collect(Collectors.toList()));
        assertEquals("http://127.0.0.1:8765/img/", init.getQinNiu());
        assertEquals(20001L, init.getUserId());
        assertEquals(init.getUserId(), UserModel.getInstance().getUserId());
        assertEquals("ADMIN", init.userLevel());
        assertTrue(UserModel.getInstance().isAdmin());
    }

    @Test
    public void launchPromptsTheOptionalUpgradeOnMain() {
        // Not a first run, so the launch goes through the splash to MainActivity.
        app.getSharedPreferences("Config_file", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
        start(LaunchActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // 2100 ms clears the 2 s splash, after which the MainActivity intent is queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        MainActivity main = start(MainActivity.class, shadowOf(app).getNextStartedActivity());

        assertTrue(TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The upgrade answer is stored in the config table as well.
        assertTrue(ConfigDaoHelper.getInstance().hasKey("UPGRADE_ID"));
        List<String> texts = TestSupport.visibleTexts(dialog.getWindow().getDecorView());
        assertEquals(app.getString(R.string.dialog_title_upgrade, "1.3.0"), texts.get(0));
        // The second text is the dialog body, which begins with the version and a full-width
        // colon.
        assertTrue(texts.get(1), texts.get(1).startsWith("1.3.0："));
        assertTrue(texts.containsAll(Arrays.asList(app.getString(R.string.btn_upgrade), app.getString(R.string.btn_cancel))));
        // Waits out other start-up requests, then checks they raised no second dialog.
        TestSupport.awaitRequests(10000);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Drains every queued started intent, so the next one read is the one the positive button
        // sends.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens and permission requests Main opened on its own
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Positive opens the APK link with ACTION_VIEW and closes the optional dialog.
        assertEquals(APK, view.getDataString());
        assertFalse(dialog.isShowing());

        // A second prompt, cancelled: it goes away and opens nothing.
        InitModel.upgrade().toBlocking().single();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        // Cancelling started nothing new.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void belowTheMinimumVersionTheUpgradeIsForced() {
        MainActivity main = upgradeCheckAt("0.9.0");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Dropping the body text leaves only the title and the upgrade button: a forced prompt has
        // no cancel button.
        assertEquals(Arrays.asList(app.getString(R.string.dialog_title_upgrade, "1.3.0"), app.getString(R.string.btn_upgrade)),
                TestSupport.visibleTexts(dialog.getWindow().getDecorView()).stream()
                        .filter(t -> !t.startsWith("1.3.0")).collect(Collectors.toList()));
        // Back does not dismiss a forced prompt.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(APK, shadowOf(main).getNextStartedActivity().getDataString());
        // Even after the download starts, a forced prompt stays up.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void atTheLatestVersionNothingIsPrompted() {
        upgradeCheckAt("1.3.0");
        // The stored answer says no upgrade is needed, and no dialog was ever created.
        assertTrue(ConfigDaoHelper.getInstance().queryByType("UPGRADE_ID", "TYPE_UPGRADE").getCache()
                .contains("\"need\":false"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}

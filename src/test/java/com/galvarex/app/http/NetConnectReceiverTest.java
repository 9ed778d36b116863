/*
 * Simulates connectivity changes on a running app and watches HttpUrlCache. Each test reshapes the
 * mobile and Wi-Fi network infos, broadcasts CONNECTIVITY_ACTION, and waits for the host list to
 * become the one the local backend server returns for that network.
 */
package com.galvarex.app.http;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galvarex.app.R;
import com.galvarex.app.TestSupport;
import com.galvarex.app.http.cache.HttpUrlCache;
import com.galvarex.app.ui.home.MainActivity;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A network change (CONNECTIVITY_CHANGE) re-dispatches, and the answer replaces the hosts. */
@RunWith(RobolectricTestRunner.class)
public class NetConnectReceiverTest {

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

    /** The app running: its home feed shown, so the start-up dispatch is long answered. */
    @Before
    public void runApp() {
        app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> TestSupport.visibleTexts(main.getWindow().getDecorView()).size() > 6, 10000);
    }

    @After
    public void restoreHosts() {
        // Puts back the single configured host; without this the next test would start from the
        // hosts a network change installed.
        HttpUrlCache.getInstance().setUrlList(Collections.singletonList(app.getString(R.string.api_host)));
    }

    private void networkChangesTo(boolean mobile, boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = info(ConnectivityManager.TYPE_MOBILE, mobile);
        NetworkInfo wifiInfo = info(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileInfo);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiInfo);
        // The active network follows Wi-Fi when it is up, otherwise mobile, even if mobile is down
        // too.
        shadowOf(cm).setActiveNetworkInfo(wifi ? wifiInfo : mobileInfo);
        // Any receiver for this broadcast runs only when the main looper is idled, which
        // hostsBecome does.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private static NetworkInfo info(int type, boolean connected) {
        // Arguments after the type are subtype 0, available, and connected matching the state.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
    }

    private static boolean hostsBecome(String... hosts) {
        List<String> expected = Arrays.asList(hosts);
        // Compares the whole list, so order matters; polls for up to 10 s.
        return TestSupport.idleUntil(() -> HttpUrlCache.getInstance().copyUrlList().equals(expected), 10000);
    }

    @Test
    public void mobileDataDispatchesAs3G4GAndTakesItsHosts() {
        networkChangesTo(true, false);
        // Mobile data gets a one-host answer.
        assertTrue(hostsBecome("http://localhost:8765/"));
    }

    @Test
    public void wifiDispatchesTheRoutersBssid() {
        WifiInfo router = ShadowWifiInfo.newInstance();
        // A fixed BSSID on the connection info, for the Wi-Fi dispatch to send.
        shadowOf(router).setBSSID("0a:1b:2c:3d:4e:5f");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(router);
        networkChangesTo(false, true);
        // This two-host list differs from the mobile answer, which is what tells the two branches
        // apart.
        assertTrue(hostsBecome("http://localhost:8765/", "http://127.0.0.1:8765/"));
    }
}

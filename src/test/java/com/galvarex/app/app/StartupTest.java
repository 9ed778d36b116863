/*
 * Checks what Application start-up leaves behind before any screen opens: the device profile in
 * ParaAndroidConfig, the database file with its tables, and a success log from the push set-up.
 * The local backend server runs for the whole class.
 */
package com.galvarex.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.galvarex.app.TestSupport;
import com.galvarex.app.http.ParaAndroidConfig;
import com.galvarex.app.model.db.DatabaseLoader;
import com.galvarex.server.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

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
    public void startUpProfilesTheDeviceOpensTheDatabaseAndSetsThePushAlias() {
        // Robolectric builds the manifest's Application before the test, so start-up has already
        // run; the cast fails if the manifest names another class.
        PushApplication app = (PushApplication) RuntimeEnvironment.getApplication();

        ParaAndroidConfig config = ParaAndroidConfig.getInstance();
        assertFalse(config.deviceId.isEmpty());
        assertEquals("1.0.0", config.ver);
        assertEquals(ParaAndroidConfig.APN_GPRS, config.apn);
        assertEquals("web", config.partner);
        assertEquals("galvarex", config.sub);

        assertTrue(app.getDatabasePath("galvarexV1.db").exists());
        List<String> tables = new ArrayList<>();
        // Reads sqlite_master through the DAO session's own database; try-with-resources closes
        // the cursor even when a read fails.
        try (Cursor cursor = DatabaseLoader.getDaoSession().getDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        assertTrue(tables.toString(), tables.contains("CONFIG_BEAN") && tables.contains("AVG_BEAN"));

        // The success line may come later than start-up, so the log is polled for up to 2 s
        // instead of read once.
        assertTrue(TestSupport.idleUntil(() -> ShadowLog.getLogsForTag(PushApplication.TAG).stream()
                .anyMatch(l -> l.msg.equals("Set tag and alias success")), 2000));
    }
}

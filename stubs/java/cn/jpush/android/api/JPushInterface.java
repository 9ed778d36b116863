/*
 * Stand-in for the JPush Android client SDK (cn.jpush.android.api.JPushInterface), which no
 * package registry serves. Plain stand-in: it connects to no push service and delivers no
 * messages; its settings calls do nothing. setAliasAndTags answers through the callback on the
 * main thread: code 0, or 6002 (timeout) while a test has called setSimulateTimeout(true); it keeps
 * the alias of the last success (getAlias).
 * notificationOpened sends the broadcast the service sends when a notification is tapped.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final int RESULT_OK = 0;
    private static final int RESULT_TIMEOUT = 6002;

    private static volatile boolean simulateTimeout;
    private static volatile String alias;

    private JPushInterface() {
    }

    /**
     * Test hook: while true, setAliasAndTags reports 6002 (timeout) instead of success.
     */
    public static void setSimulateTimeout(boolean timeout) {
        simulateTimeout = timeout;
    }

    /**
     * Test hook: the user tapped a notification whose extras are the given JSON. Like the service,
     * it broadcasts ACTION_NOTIFICATION_OPENED in the app's package category to the manifest's
     * receiver.
     */
    public static void notificationOpened(Context context, String extras) {
        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }

    /**
     * Test hook: the alias the service holds for this device, the last one set successfully.
     */
    public static String getAlias() {
        return alias;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setStatisticsEnable(boolean enable) {
    }

    public static void init(Context context) {
    }

    public static void initCrashHandler(Context context) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /**
     * Answers asynchronously on the main thread, as the service would.
     */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        final int code = simulateTimeout ? RESULT_TIMEOUT : RESULT_OK;
        if (alias != null && code == RESULT_OK) {
            JPushInterface.alias = alias;
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, alias, tags);
            }
        });
    }
}

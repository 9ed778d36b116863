/*
 * Stand-in for the JPush Android client SDK (cn.jpush.android.api.JPushInterface), which no
 * package registry serves. Plain stand-in: it connects to no push service and delivers no
 * messages; its settings calls do nothing. setAliasAndTags answers through the callback on the
 * main thread with code 0 (success).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final int RESULT_OK = 0;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setStatisticsEnable(boolean enable) {
    }

    /**
     * Does nothing in this stub, whereas JPush's init starts its push service.
     */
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
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always reports success here; JPush can report failure codes.
                callback.gotResult(RESULT_OK, alias, tags);
            }
        });
    }
}

/*
 * Stand-in for the JPush Android client SDK (cn.jpush.android.api.BasicPushNotificationBuilder),
 * which no package registry serves. Plain stand-in: it only holds the style fields the app sets;
 * no push service exists to show notifications with it.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    /**
     * Ignores the context; unlike JPush, builds no notification.
     */
    public BasicPushNotificationBuilder(Context context) {
    }
}

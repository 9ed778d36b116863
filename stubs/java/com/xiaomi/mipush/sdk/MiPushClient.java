/*
 * Stand-in for the MiPush client SDK (com.xiaomi.mipush.sdk.MiPushClient), which no package
 * registry serves. Plain stand-in: it connects to no push service and delivers no messages. It
 * keeps the aliases set in this process, so getAllAlias reports what setAlias/unsetAlias left.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MiPushClient {

    private static final Set<String> aliases = new LinkedHashSet<>();

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        Logger.log("registerPush (stand-in, no push service) appId=" + appId);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(aliases);
    }

    /**
     * Applies at once with no callback; MiPush sets it server-side and reports later to the app's
     * receiver.
     */
    public static synchronized void setAlias(Context context, String alias, String category) {
        aliases.add(alias);
        Logger.log("setAlias " + alias);
    }

    public static synchronized void unsetAlias(Context context, String alias, String category) {
        aliases.remove(alias);
        Logger.log("unsetAlias " + alias);
    }
}

/*
 * Stand-in for the QQ open SDK (com.tencent.tauth.Tencent), which no package registry serves.
 * Plain stand-in: it cannot hand anything to QQ, so it never shares. Every share request ends in
 * the listener's onError: ERROR_NOT_INSTALLED when QQ (com.tencent.mobileqq) is not installed,
 * ERROR_UNAVAILABLE otherwise.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {

    public static final int ERROR_NOT_INSTALLED = -6;
    public static final int ERROR_UNAVAILABLE = -1;

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /**
     * The context goes unused and each call makes a new instance, whereas the SDK's createInstance
     * hands back one shared instance for the app id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    private boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(activity, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        fail(activity, listener);
    }

    private void fail(Activity activity, IUiListener listener) {
        if (listener == null) {
            return;
        }
        if (!isQQInstalled(activity)) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
        } else {
            listener.onError(new UiError(ERROR_UNAVAILABLE,
                    "QQ 分享暂不可用（app id " + appId + "）", null));
        }
    }
}

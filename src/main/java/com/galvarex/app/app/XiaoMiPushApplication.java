/*
 * On MIUI devices only, registers with MiPush using an app id and key taken from string resources,
 * in the main process alone, and sends MiPush log output to Log.d in every process; it also holds
 * the registered flag that PushApplication uses.
 */
package com.galvarex.app.app;

import android.util.Log;

import com.galvarex.app.R;
import com.galvarex.app.push.xiaomi.MIUIUtils;
import com.galvarex.app.util.LogUtil;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

public class XiaoMiPushApplication extends BaseApplication {
    public static final String TAG = "MiuiuPushApplication";
    /**
     * Set by PushApplication once JPush tags succeed; while it is true, alias updates are skipped.
     */
    public boolean registered = false;

    public boolean isMiui(){
        return MIUIUtils.isMIUI();
    }

    @Override
    public void onCreate() {
        // BaseApplication setup runs first, so configuration and the database exist before any
        // push registration.
        super.onCreate();
        LogUtil.print("----onCreate----");
        if(isMiui()) {
            LogUtil.print("");
            if (isMainProcess()) {
                LogUtil.print("----xiaomi registerPush----");
                MiPushClient.registerPush(this, getString(R.string.xiaomi_app_id), getString(R.string.xiaomi_app_key));
            } else {
                LogUtil.print("----xiaomi not registerPush----");
            }
            Logger.setLogger(this, new LoggerInterface() {
                @Override
                public void setTag(String tag) {

                }
                @Override
                public void log(String content, Throwable t) {
                    Log.d(TAG, content, t);
                }

                @Override
                public void log(String content) {
                    Log.d(TAG, content);
                }
            });
        }



    }



}

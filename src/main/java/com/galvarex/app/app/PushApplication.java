/*
 * Registers the device with a push service under an MD5 hash of the configured device id. On MIUI
 * devices this goes through MiPush, dropping any other alias. Elsewhere it goes through JPush,
 * whose calls pass through a Handler so that a timeout can be retried a minute later. onCreate
 * runs the parent setup first, which initialises the configuration that supplies the device id,
 * then sets up JPush and its notification style only in the main process. The inherited registered
 * flag, set only by the tag callback, stops later alias work.
 */
package com.galvarex.app.app;

import android.app.Notification;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.galvarex.app.R;
import com.galvarex.app.http.ParaAndroidConfig;
import com.galvarex.app.push.jpush.ExampleUtil;
import com.galvarex.app.util.LogUtil;
import com.galvarex.app.util.MD5;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;
import java.util.Set;

public class PushApplication extends XiaoMiPushApplication {

    private final static int MSG_SET_ALIAS = 1001;
    private final static int MSG_SET_TAGS = 1002;

    /**
     * Delay before retrying a JPush call that reported code 6002: 60 000 ms.
     */
    private static final long RETRY_DELAY_MS = 1000 * 60;

    private static  PushApplication instance;

    public static PushApplication getPushInstance(){
        return instance;
    }

    public void setAlias(String alias) {
        // Nothing happens once registered is true; otherwise the alias is hashed with MD5.toMD5,
        // and that hash is the value either service receives.
        if (!registered) {
            String aid = MD5.toMD5(alias);
            LogUtil.print(""+aid);
            LogUtil.print(""+isMiui());
            if (isMiui()) {
                List<String> aliases = MiPushClient.getAllAlias(this);
                if (aliases != null && aliases.size() > 0) {
                    // Each alias already bound on MiPush that differs from the hash is removed, so
                    // the device ends up with the hash as its only alias.
                    for (String alia : aliases) {
                        if (!aid.equals(alia)) {
                            MiPushClient.unsetAlias(this,alia,null);
                        }
                    }
                }
                MiPushClient.setAlias(this,aid,null);
            } else {
                // The first attempt goes through the same MSG_SET_ALIAS path that aliasCallback
                // uses for its delayed retries.
                handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS, aid));
            }
        }
    }

    /**
     * Time of the last MiPush alias refresh; the initial 0 lets the first call through.
     */
    private long lastAliasTime = 0;

    public void refreshAlias(){
        if (!registered) {
            if (isMiui()) {
                // Allows at most one MiPush refresh per minute: with lastAliasTime 100 000 and now
                // 150 000, 160 000 is not below 150 000, so the call is skipped; at 170 000 it
                // runs.
                if ((lastAliasTime + 60 * 1000) < System.currentTimeMillis()) {
                    String aid = MD5.toMD5(ParaAndroidConfig.getInstance().deviceId);
                    lastAliasTime = System.currentTimeMillis();
                    List<String> aliases = MiPushClient.getAllAlias(this);
                    if (aliases != null && aliases.size() > 0) {
                        for (String alia : aliases) {
                            if (!aid.equals(alia)) {
                                MiPushClient.unsetAlias(this, alia, null);
                            }
                        }
                    }
                    MiPushClient.setAlias(this, aid, null);
                }
            } else {
                // Off MIUI the alias is not set again here; JPush is initialised again and told to
                // keep the 3 most recent notifications.
                JPushInterface.init(getApplicationContext());
                JPushInterface.setLatestNotificationNumber(getPushInstance(), 3);
            }
        }
    }

    private final TagAliasCallback aliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;

                // On timeout code 6002 the same alias is sent again after RETRY_DELAY_MS, but only
                // if a network connection exists at this moment; otherwise no retry is scheduled.
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                if (ExampleUtil.isConnected(getApplicationContext())) {
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), RETRY_DELAY_MS);
                } else {
                    Log.i(TAG, "No network");
                }
                break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };

    private final TagAliasCallback tagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    // This is the only place registered becomes true, and from then on setAlias
                    // and refreshAlias do nothing.
                    registered = true;
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_TAGS, tags), RETRY_DELAY_MS);
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }

        }

    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the application,
     * so the JPush calls and retries run on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, aliasCallback);
                    break;
                case MSG_SET_TAGS:
                    Log.d(TAG, "Set tags in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, tagsCallback);
                    break;

                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    public void onCreate() {
        instance = this;
        // instance is set before the parent onCreate so getPushInstance works during that setup;
        // setAlias must come after it because the device id is read from configuration that
        // BaseApplication initialises.
        super.onCreate();
        if(!isMiui()){
            if (isMainProcess()) {
                JPushInterface.setDebugMode(false);
                JPushInterface.setStatisticsEnable(false);
                JPushInterface.init(getApplicationContext());
                JPushInterface.initCrashHandler(getPushInstance());

                // Notification style registered with JPush under builder id 1, using the launcher
                // icon.
                BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
                builder.statusBarDrawable = R.mipmap.ic_launcher;
                builder.notificationFlags = Notification.FLAG_AUTO_CANCEL
                        | Notification.FLAG_SHOW_LIGHTS;  //设置为自动消失、闪灯
                builder.notificationDefaults = Notification.DEFAULT_SOUND
                        | Notification.DEFAULT_VIBRATE
                        | Notification.DEFAULT_LIGHTS;  //设置为铃声、震动、呼吸灯闪烁都要
                JPushInterface.setPushNotificationBuilder(1, builder);

            }
            setAlias(ParaAndroidConfig.getInstance().deviceId);
        }else{
            setAlias(ParaAndroidConfig.getInstance().deviceId);
        }
    }



}

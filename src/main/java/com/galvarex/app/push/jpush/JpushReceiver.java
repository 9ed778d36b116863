/*
 * Handles a tapped push notification by reading the JSON in its extras, taking the "url" entry and
 * opening that address as intent data. The path depends on two checks: whether an application
 * instance is missing or reports the main process, and whether ActivityStackManager counts any
 * live activity. With live activities the app's VIEW action is started, with none MainActivity is
 * started, and otherwise the package's launch activity is started with the VIEW intent stacked on
 * top. Any exception during parsing or launching is caught and dropped, so a bad payload opens
 * nothing.
 */
package com.galvarex.app.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.galvarex.app.app.BaseApplication;
import com.galvarex.app.ui.home.MainActivity;
import com.galvarex.app.util.ActivityStackManager;
import com.galvarex.app.util.GsonUtil;
import com.galvarex.app.util.LogUtil;

import java.util.Map;

public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();

        // Only the notification-opened broadcast is handled; any other action falls through and
        // does nothing.
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            if(bundle == null)
                return;

            LogUtil.print("" + bundle.getString(JPushInterface.EXTRA_EXTRA));
            try {
                // The extras JSON must be a flat object of string values, for example
                // {"url":"..."}, to fit the Map<String,String> type.
                Map<String,String> map = GsonUtil.fromJson(
                        bundle.getString(JPushInterface.EXTRA_EXTRA),
                        new TypeToken<Map<String, String>>(){
                        }.getType());

                if (map != null) {
                    String uri = map.get("url");
                    LogUtil.print("" + map.get("url"));

                    // The null check has to stay first. Because || short-circuits, isMainProcess()
                    // runs only when an application instance exists.
                    if (BaseApplication.getBaseInstance() == null || BaseApplication.getBaseInstance().isMainProcess()) {
                        // A count above zero means an activity of the app is alive, so the VIEW
                        // action can be started straight into the running app.
                        if (ActivityStackManager.getActivityCount() > 0) {
                            Intent viewIntent = new Intent("com.galvarex.app.VIEW");
                            viewIntent.setData(Uri.parse(uri));
                            // The context here belongs to a receiver, not an Activity, so Android
                            // needs FLAG_ACTIVITY_NEW_TASK to start anything from it.
                            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(viewIntent);
                        } else {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setData(Uri.parse(uri));
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mainIntent);
                        }
                    } else {
                        LogUtil.print("be killed  launcher" + map.get("url"));
                        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.galvarex.app");
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        Intent viewIntent = new Intent("com.galvarex.app.VIEW");
                        viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        viewIntent.setData(Uri.parse(uri));
                        // startActivities places the launch activity beneath the VIEW target, so
                        // pressing back from the opened page lands in the app instead of leaving
                        // it.
                        context.startActivities(new Intent[]{launchIntent, viewIntent});
                    }
                }
            } catch (Exception e) {

            }
        }
    }
}

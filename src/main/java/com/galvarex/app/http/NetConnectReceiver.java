/*
 * Reacts to connectivity broadcasts by passing a network label to the DispatcherUtil singleton.
 * When mobile data is connected the label is the text "3G/4G"; otherwise, when Wi-Fi is connected,
 * it is the connected access point's BSSID.
 */
package com.galvarex.app.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galvarex.app.app.PushApplication;
import com.galvarex.app.http.dispatcher.DispatcherUtil;

/**
 * 网络状况广播接收器，将当前移动网络标识或wifi的BSSID发送给调度器
 */
public class NetConnectReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectMgr
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectMgr
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Nothing is dispatched when there is no active network, or when neither the mobile nor
        // the Wi-Fi entry reports connected.
        if (connectMgr.getActiveNetworkInfo() != null) { // connect network
            // Mobile is tested first, so if both report connected only "3G/4G" is sent.
            if (mobNetInfo != null && mobNetInfo.isConnected()) {
                DispatcherUtil.getInstance().dispatcher("3G/4G");
            } else if (wifiNetInfo != null && wifiNetInfo.isConnected()) {
                WifiManager wifiManager = (WifiManager) PushApplication.getPushInstance().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager.getConnectionInfo();
                DispatcherUtil.getInstance().dispatcher(info.getBSSID());
            }
        }
    }
}

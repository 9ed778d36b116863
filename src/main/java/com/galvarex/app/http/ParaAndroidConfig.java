/*
 * Gathers device, network and app parameters into one shared instance whose public fields describe
 * the client. getInstance creates it on first use and fills it through init with the
 * PushApplication, while initialize always replaces it with a freshly filled one. init runs five
 * steps in a fixed order, each reading a platform service or the package manager and writing its
 * own fields. Each step catches its own failures, so one that fails leaves its fields at their
 * defaults and the later steps still run.
 */
package com.galvarex.app.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.galvarex.app.R;
import com.galvarex.app.app.PushApplication;
import com.galvarex.app.http.sign.SignIgnore;
import com.galvarex.app.http.sign.SignIgnoreAttr;
import com.galvarex.app.push.xiaomi.MIUIUtils;

import java.util.UUID;

public final class ParaAndroidConfig {
    @SignIgnore
    private static ParaAndroidConfig mParaAndroidConfig = null;

    public String os = "androId";
    public String osVersion = android.os.Build.VERSION.RELEASE;
    public Double lon;
    public Double lat;
    /**
     * Set by setDeviceId to a UUID string; stays empty if that step throws before assigning it.
     */
    public String deviceId = "";
    public String ver = "";
    /**
     * Prefixed when MIUIUtils.isMIUI() is true: a model "M1" gives "xiaomi_M1", otherwise just
     * "M1".
     */
    public String userAgent = ((MIUIUtils.isMIUI() ? "xiaomi_" : "") + android.os.Build.MODEL);
    public String apn = "";
    @SignIgnoreAttr
    public String imei = "";
    @SignIgnoreAttr
    public String mac = "";
    @SignIgnoreAttr
    public String imsi = "";
    @SignIgnoreAttr
    public String station = "";
    @SignIgnoreAttr
    public String routerMac = "";
    public String partner = "";
    public String sub = "";

    @SignIgnore
    public static final String APN_WIFI = "wifi";
    @SignIgnore
    public static final String APN_GPRS = "wan";
    @SignIgnore
    public static final String APN_OTHER = "";
    @SignIgnore
    public String Token = "1234567890";

    /**
     * Builds and fills the instance on the first call only; later calls return the same object
     * without re-reading device state.
     */
    public static ParaAndroidConfig getInstance() {

        if (mParaAndroidConfig == null) {

            mParaAndroidConfig = new ParaAndroidConfig();
            mParaAndroidConfig.init(PushApplication
                    .getPushInstance());
        }
        return mParaAndroidConfig;
    }

    /**
     * Unlike getInstance, always discards the current instance and fills a new one, so the fields
     * reflect device state at this call.
     */
    public static void initialize() {
        mParaAndroidConfig = new ParaAndroidConfig();
        mParaAndroidConfig.init(PushApplication.getPushInstance());
    }

    /**
     * Stores the package's versionName in ver and returns it; if the package is not found, ver
     * keeps its earlier value.
     */
    public String getVer(Context context) {
        PackageInfo pinfo;
        try {
            pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            this.ver = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return ver;

    }

    /**
     * Looks up a string in this app's manifest meta-data; any exception yields defaultValues.
     */
    private String getPartnerString(Context context, String name,
                                    String defaultValues) {
        String pastr = defaultValues;

        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // A null metaData throws and a missing key returns the default.
            pastr = ai.metaData.getString(name, defaultValues);
        } catch (Exception e) {

        }
        return pastr;
    }

    /**
     * Builds deviceId from three identifiers, reads the raw IMEI and IMSI, then reads the serving
     * cell in a separate try block.
     */
    private void setDeviceId(Context context) {
        final TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {

            // Concatenating with "" turns a null result into the text "null", so the hashCode
            // calls below do not fail on null.
            final String tmDevice = "" + tm.getDeviceId();
            final String tmSerial = "" + tm.getSimSerialNumber();
            final String androidId = ""
                    + android.provider.Settings.Secure.getString(
                    context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            // The ANDROID_ID hash fills the high 64 bits, sign-extended. The low 64 bits are the
            // device-id hash shifted left 32, OR the serial hash. A negative serial hash
            // sign-extends: a hash of -1 makes leastSigBits all ones, whatever the device hash.
            long mostSigBits = androidId.hashCode();
            long leastSigBits = (((long) tmDevice.hashCode()) << 32)
                    | tmSerial.hashCode();
            UUID deviceUuid = new UUID(mostSigBits, leastSigBits);
            this.deviceId = deviceUuid.toString();

            // The alias is set only when init received the application object, which getInstance
            // and initialize both pass.
            if (context instanceof PushApplication) {

                PushApplication pushApplication = (PushApplication) context;
                pushApplication.setAlias(""+this.deviceId);

            }
            this.imei = tm.getDeviceId();
            this.imsi = tm.getSubscriberId();
        } catch (Exception e) {
        }

        // Kept apart from the block above so a cell lookup failure does not undo deviceId, imei or
        // imsi, and the reverse.
        try {
            CellLocation cl = tm.getCellLocation();
            int type = tm.getPhoneType();
            // A GSM cell with LAC 4120 and CID 5678 gives station "4120,5678"; phone types other
            // than CDMA and GSM leave station unchanged.
            if (type == TelephonyManager.PHONE_TYPE_CDMA) {
                CdmaCellLocation cdmaLocation = (CdmaCellLocation) cl;
                station = "" + cdmaLocation.getNetworkId() + ","
                        + cdmaLocation.getBaseStationId();
            } else if (type == TelephonyManager.PHONE_TYPE_GSM) {
                GsmCellLocation gsmLocation = (GsmCellLocation) cl;
                station = "" + gsmLocation.getLac() + "," + gsmLocation.getCid();
            }

        } catch (Exception e) {
        }

    }

    /**
     * Reads the connected access point's BSSID and the device MAC only while Wi-Fi is enabled;
     * otherwise both keep their previous values.
     */
    private void setLocalMacAddress(Context context) {

        try {
            WifiManager wifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();

            if (wifi.isWifiEnabled()) {
                routerMac = info.getBSSID();
                mac = info.getMacAddress();
            }
        } catch (Exception e) {
        }

    }

    private void setNetwork(Context context) {

        final ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Each state is read in its own try, so an absent network type leaves only that state
        // null.
        NetworkInfo.State wifi = null;
        try {
            wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    .getState();
        } catch (Exception e) {
        }
        NetworkInfo.State mobile = null;
        try {
            mobile = connectivity.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE).getState();
        } catch (Exception e) {
        }

        // Wi-Fi takes priority: with both connected, apn becomes "wifi".
        if (wifi != null && NetworkInfo.State.CONNECTED == wifi
                ) {
            this.apn = APN_WIFI;
        } else if (mobile != null && NetworkInfo.State.CONNECTED == mobile) {
            this.apn = APN_GPRS;

        } else {
            this.apn = APN_OTHER;
        }
    }

    /**
     * The meta-data key names come from string resources, and missing keys fall back to "web" for
     * partner and empty for sub.
     */
    private void setPartner(Context context) {
        partner = getPartnerString(context, context.getResources()
                        .getString(R.string.url_partner_name), "web"
        );
        sub = getPartnerString(context, context.getResources()
                .getString(R.string.url_sub_name), "");
    }

    /**
     * Calling init again overwrites fields with fresh readings, though fields that a failing step
     * skips keep their old values.
     */
    public void init(Context context) {
        getVer(context);
        setDeviceId(context);
        setLocalMacAddress(context);
        setNetwork(context);
        setPartner(context);

    }
}

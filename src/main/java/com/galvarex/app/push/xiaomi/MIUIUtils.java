/*
 * isMIUI reads three property keys and caches the answer; any one of them set is enough.
 * getSystemProperty turns every reflection failure into null, so a system that hides the class
 * reads as not MIUI rather than throwing.
 */
package com.galvarex.app.push.xiaomi;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells MIUI (Xiaomi's Android) apart from other systems by the ro.miui.* system properties that
 * only MIUI sets.
 */
public class MIUIUtils {

    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";

    /**
     * null means not checked yet. Two threads may both compute it, and they reach the same answer.
     */
    private static Boolean miui;

    private MIUIUtils() {
    }

    /**
     * Checked once per process; the properties do not change while it runs.
     */
    public static boolean isMIUI() {
        if (miui == null) {
            // Short-circuits, so later keys are read only while the earlier ones are empty.
            miui = !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_CODE))
                    || !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME))
                    || !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_INTERNAL_STORAGE));
        }
        return miui;
    }

    /**
     * android.os.SystemProperties is hidden from the SDK, so it is reached by reflection. Any
     * failure reads as an unset property.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            // get is static, so the target is null. It returns "" for an unset key, and isEmpty
            // covers both "" and null.
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Fetches the system clipboard service through the application context, so callers need no Context
 * of their own.
 */
package com.galvarex.app.util;

import android.content.ClipboardManager;
import android.content.Context;

import com.galvarex.app.app.BaseApplication;

/**
 * System services looked up through the application context.
 */
public class ServiceUtil {

    private ServiceUtil() {
    }

    public static ClipboardManager getClipboardManager() {
        return (ClipboardManager) BaseApplication.getBaseInstance().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}

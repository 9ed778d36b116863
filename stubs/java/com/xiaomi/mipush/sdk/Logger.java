/*
 * Stand-in for the MiPush client SDK (com.xiaomi.mipush.sdk.Logger), which no package registry
 * serves. Plain stand-in: it keeps the app's logger, and MiPushClient's stand-in logs to it.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {

    private static LoggerInterface logger;

    private Logger() {
    }

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }

    static void log(String content) {
        if (logger != null) {
            logger.log(content);
        }
    }
}

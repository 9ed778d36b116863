/*
 * Stand-in for the MiPush client SDK (com.xiaomi.channel.commonutils.logger.LoggerInterface),
 * which no package registry serves. Plain stand-in: only what the app calls.
 */
package com.xiaomi.channel.commonutils.logger;

/**
 * Receives the push client's log lines.
 */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content, Throwable t);

    void log(String content);
}

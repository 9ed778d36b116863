/*
 * Normalises the slashes around URL pieces: one helper ensures a base URL ends with a slash, the
 * other strips leading slashes from a path, so the two can be joined with exactly one slash.
 */
package com.galvarex.app.util;

public final class UrlUtils {

    private static final String SEPARATOR = "/";

    private UrlUtils() {}

    /**
     * 保证url以"/"结尾, e.g. "http://host" gives "http://host/". null stays null.
     */
    public static String addEndSeparator(String url) {
        if (url == null || url.endsWith(SEPARATOR)) {
            return url;
        }
        return url + SEPARATOR;
    }

    /**
     * 删除url开始的"/", e.g. "/init" gives "init". null stays null.
     */
    public static String deleteBeginSeparator(String url) {
        if (url == null) {
            return null;
        }
        // Every leading slash is removed, so "//a" gives "a" and a string made only of slashes
        // becomes "".
        while (url.startsWith(SEPARATOR)) {
            url = url.substring(1);
        }
        return url;
    }
}

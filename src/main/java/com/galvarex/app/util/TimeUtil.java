/*
 * Converts between epoch milliseconds and text using SimpleDateFormat patterns such as the FORMAT_
 * constants, in the default time zone and locale. A new formatter is built per call, so none is
 * shared between threads.
 */
package com.galvarex.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static final String FORMAT_MMDD = "MM-dd";
    public static final String FORMAT_MMDDHHMM = "MM-dd HH:mm";
    public static final String FORMAT_YYYYMM = "yyyy-MM";
    public static final String FORMAT_YYYYMM01 = "yyyy-MM-01";
    public static final String FORMAT_YYYYMMDD = "yyyy-MM-dd";
    public static final String FORMAT_YYYYMMDDHHMM = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";

    public static String format(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(time));
    }

    /**
     * Unparsable text returns 0, indistinguishable from the epoch itself.
     */
    public static long parse(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        long tag = 0;
        try {
            Date da = sdf.parse(time);
            tag = da.getTime();
        } catch (ParseException e) {
        }
        return tag;
    }
}

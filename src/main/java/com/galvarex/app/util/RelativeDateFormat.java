/*
 * Turns the gap between a reference time and an earlier time into a short relative label: a count
 * of minutes, hours, days, months or years plus a suffix, or a fixed word for the second day. The
 * format and format2 overloads end in format(Date, Date) or format2(Date, Date), which compute
 * delta = now - date in milliseconds and pick a bucket by fixed thresholds. Counts come from
 * chained helpers that each truncate by integer division. The two variants differ only in the 24
 * to 48 hour bucket.
 */
package com.galvarex.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 友好时间显示<br/>
 * <br/>
 * 使用方法：<br/>
 * <code>
 * <pre>
 *  RelativeDateFormat.format(date);// date为java.util.Date类型
 * </pre>
 * </code>
 */
public class RelativeDateFormat {

    /**
     * ONE_WEEK only builds the 48-week month limit.
     */
    private static final long ONE_DAY = 86400000L;
    private static final String ONE_DAY_AGO = "天前";
    private static final long ONE_HOUR = 3600000L;
    private static final String ONE_HOUR_AGO = "小时前";
    private static final long ONE_MINUTE = 60000L;
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_SECOND_AGO = "秒前";
    private static final long ONE_WEEK = 604800000L;
    private static final String ONE_YEAR_AGO = "年前";

    /**
     * 格式化日期
     * 
     * @param date long
     * @return String
     */
    public static String format(long date) {
        return format(new Date(date));
    }

    /**
     * 格式化日期
     * 
     * @param date long
     * @return String
     */
    public static String format(long date, long defaultDate) {
        // date becomes the reference point and defaultDate the time being described.
        return format(new Date(date), new Date(defaultDate));
    }

    /**
     * 格式化日期
     * 
     * @param date Date
     * @return String
     */
    public static String format(Date date) {

        return format(new Date(), date);
    }

    /**
     * 格式化日期
     * 
     * @param date Date
     * @return String
     */
    public static String format(Date now, Date date) {

        String ret = null;
         long delta = now.getTime() - date.getTime();
        // Any delta under a minute, including a negative one when date lies after now, yields the
        // one-minute label.
        if (delta < 1 * ONE_MINUTE) {
            toSeconds(delta);
            ret = 1 + ONE_MINUTE_AGO;
        } else if (delta < 45 * ONE_MINUTE) {// 0-45分钟
            long minutes = toMinutes(delta);
             // Each count is clamped to at least 1; for example 44 minutes 59 seconds gives 44,
             // and 23 hours 59 minutes truncates to 23 hours.
             ret = (minutes > 0 ? minutes : 1) + ONE_MINUTE_AGO;
        } else if (delta < 24 * ONE_HOUR) {// 45分钟-24小时
            long hours = toHours(delta);
             ret = (hours > 0 ? hours : 1) + ONE_HOUR_AGO;
        } else if (delta < 48 * ONE_HOUR) {
            ret = "昨天";
        } else if (delta < 30 * ONE_DAY) {// 2天-30天
            long days = toDays(delta);
            ret = (days > 0 ? days : 1) + ONE_DAY_AGO;
        } else if (delta < 12 * 4 * ONE_WEEK) { // 1-12月
            long months = toMonths(delta);
            ret = (months > 0 ? months : 1) + ONE_MONTH_AGO;
        } else {
            long years = toYears(delta);
            ret = (years > 0 ? years : 1) + ONE_YEAR_AGO;
        }
        return ret;
    }

    /**
     * 格式化日期
     * 
     * @param date long
     * @return String
     */
    public static String format2(long date, long defaultDate) {
        return format2(new Date(date), new Date(defaultDate));
    }

    /**
     * 格式化日期
     * 
     * @param date Date
     * @return String
     */
    public static String format2(Date now, Date date) {

        String ret = null;
        long delta = now.getTime() - date.getTime();
        if (delta < 1 * ONE_MINUTE) {
            toSeconds(delta);
            ret = 1 + ONE_MINUTE_AGO;
        } else if (delta < 45 * ONE_MINUTE) {// 0-45分钟
            long minutes = toMinutes(delta);
             ret = (minutes > 0 ? minutes : 1) + ONE_MINUTE_AGO;
        } else if (delta < 24 * ONE_HOUR) {// 45分钟-24小时
            long hours = toHours(delta);
            ret = (hours > 0 ? hours : 1) + ONE_HOUR_AGO;
        } else if (delta < 48 * ONE_HOUR) {
            // This variant prints a one-day count here instead of a word.
            ret = "1天前";
        } else if (delta < 30 * ONE_DAY) {// 2天-30天
            long days = toDays(delta);
             ret = (days > 0 ? days : 1) + ONE_DAY_AGO;
        } else if (delta < 12 * 4 * ONE_WEEK) { // 1-12月
             long months = toMonths(delta);
            ret = (months > 0 ? months : 1) + ONE_MONTH_AGO;
        } else {
            long years = toYears(delta);
            ret = (years > 0 ? years : 1) + ONE_YEAR_AGO;
        }
        return ret;
    }

    public static void main(String[] args) throws ParseException {
        // Prints the label for a fixed parsed timestamp against the current time; single-letter
        // minute and second fields still accept two digits when parsing.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        Date date =  sdf.parse("2013-11-11 18:35:35");
        System.out.println(RelativeDateFormat.format(date));
    }

    /**
     * Months and years derive from whole days, as 30-day and 365-day blocks.
     */
    private static long toDays(long date) {
        return toHours(date) / 24;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30;
    }

    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toYears(long date) {
        return toDays(date) / 365;
    }
}

/*
 * Pins the output of RelativeDateFormat, PriceUtil, MD5 and MathUtil against fixed inputs, so any
 * change to their time buckets, rounding or formatting shows up here. Every time is measured from
 * the fixed instant 1_700_000_000_000 ms, so the results never depend on the clock.
 */
package com.galvarex.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/** The rules of the leaf helpers that the feeds, the detail, the chart and request signing rest on. */
public class UtilRulesTest {

    private static final long MINUTE = 60000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private static String ago(long delta) {
        Date now = new Date(1_700_000_000_000L);
        // delta is how long before now the date lies. A negative delta places the date in the
        // future.
        return RelativeDateFormat.format(now, new Date(now.getTime() - delta));
    }

    @Test
    public void relativeTimeBuckets() {
        // Five minutes in the future and 59 s ago both read 1分钟前, so one minute is the smallest
        // value shown.
        assertEquals("1分钟前", ago(-5 * MINUTE));
        assertEquals("1分钟前", ago(59_000));
        assertEquals("44分钟前", ago(44 * MINUTE));
        // 44 minutes stays in minutes while 50 minutes already reads 1小时前, so the switch to hours
        // lies between them.
        assertEquals("1小时前", ago(50 * MINUTE));
        assertEquals("23小时前", ago(23 * HOUR + 59 * MINUTE));
        assertEquals("昨天", ago(30 * HOUR));
        assertEquals("29天前", ago(29 * DAY));
        // 31 days reads 1月前, and 340 days already reads 1年前, so years begin before a full 365
        // days.
        assertEquals("1月前", ago(31 * DAY));
        assertEquals("1年前", ago(340 * DAY));
        assertEquals("2年前", ago(800 * DAY));
    }

    @Test
    public void durationSaysOneDayWhereRelativeTimeSaysYesterday() {
        Date now = new Date(1_700_000_000_000L);
        // The same 30-hour gap that format shows as 昨天 comes out here as a count of days.
        assertEquals("1天前", RelativeDateFormat.format2(now, new Date(now.getTime() - 30 * HOUR)));
        assertEquals("3小时前", RelativeDateFormat.format2(now, new Date(now.getTime() - 3 * HOUR)));
    }

    @Test
    public void pricesAreCents() {
        assertEquals("123.45", PriceUtil.format(12345));
        assertEquals("￥0.05", PriceUtil.formatRMB(5L));
        assertEquals("$19.90", PriceUtil.formatRMB("$", 1990L));
        // Trailing zeros are dropped: 12300 cents gives ￥123 and 12350 gives ￥123.5.
        assertEquals("￥123", PriceUtil.formatRMBInteger(12300));
        assertEquals("￥123.5", PriceUtil.formatRMBInteger(12350));
        // Negative amounts are marked with "- " and positive ones with "+ ", while zero gets only
        // a space; the amount itself always has two decimals.
        assertEquals("<font color='red'>- ￥5.00</font>", PriceUtil.formatMarkRMBHtml(-500, "red"));
        assertEquals("<font color='red'> ￥0.00</font>", PriceUtil.formatMarkRMBHtml(0, "red"));
        assertEquals("<font color='red'>+ ￥0.01</font>", PriceUtil.formatMarkRMBHtml(1, "red"));
    }

    @Test
    public void parsedPricesTruncateAndDropTheSign() {
        // 12.345 × 100 = 1234.5, which is cut to 1234 rather than rounded; "-5" gives 500.
        assertEquals(1234, PriceUtil.toPrice("12.345"));
        assertEquals(500, PriceUtil.toPrice("-5"));
        // Unparseable text and null both give 0 rather than an exception.
        assertEquals(0, PriceUtil.toPrice("abc"));
        assertEquals(0, PriceUtil.toPrice(null));
    }

    @Test
    public void md5IsLowercaseHexOfUtf8() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.toMD5("123456"));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getByteArrayMD5("abc".getBytes()));
        // An empty byte array gives null, not the digest of empty input.
        assertNull(MD5.getByteArrayMD5(new byte[0]));
        assertEquals(32, MD5.toMD5("a").length());
    }

    @Test
    public void chartComparisons() {
        // null counts as smaller than any value, and equal values are not greater.
        assertTrue(MathUtil.isGreater(new BigDecimal("2"), null));
        assertFalse(MathUtil.isGreater(null, new BigDecimal("1")));
        assertFalse(MathUtil.isGreater(1.0, 1.0));
        assertTrue(MathUtil.isGreater(10.5, 10d));
        // BigDecimal scale is ignored, so 2.0 and 2.00 compare equal.
        assertTrue(MathUtil.compareEquals(new BigDecimal("2.0"), new BigDecimal("2.00")));
        // 0.1f widened to double is not exactly 0.1, so the two differ, while 0.0 and the int 0
        // compare equal.
        assertFalse(MathUtil.compareEquals(0.1, 0.1f));
        assertTrue(MathUtil.compareEquals(0.0, 0));
    }
}

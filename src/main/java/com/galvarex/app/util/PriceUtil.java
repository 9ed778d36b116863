/*
 * Formats amounts held as whole hundredths in a long into yuan text, optionally with a currency
 * sign or HTML font markup, and parses decimal strings back into hundredths. Each long-based
 * formatter divides by 100 through toPriceDouble before applying one of two DecimalFormat
 * patterns.
 */
package com.galvarex.app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceUtil {

	public static String format(long price) {
		return formatTwoDecimals(toPriceDouble(price));
	}

	public static String formatHtml(long price) {
		return "<font> ￥" + formatTwoDecimals(toPriceDouble(price)) + "</font>";
	}

	public static String formatInteger(long price) {
		// Trailing zeros are dropped: 12300 gives "123" and 12350 gives "123.5", where format
		// gives "123.00" and "123.50".
		return formatUpToTwoDecimals(toPriceDouble(price));
	}

	public static String formatMarkRMBHtml(long price, String color) {
		// The sign is printed as its own prefix and the amount uses its absolute value, so -250
		// renders as "- ￥2.50".
		if (price == 0) {
			return "<font color='" + color + "'> ￥"
					+ formatTwoDecimals(toPriceDouble(Math.abs(price))) + "</font>";
		} else if (price > 0) {
			return "<font color='" + color + "'>+ ￥"
					+ formatTwoDecimals(toPriceDouble(Math.abs(price))) + "</font>";
		} else {
			return "<font color='" + color + "'>- ￥"
					+ formatTwoDecimals(toPriceDouble(Math.abs(price))) + "</font>";
		}
	}

	public static String formatRMB(double price) {
		return "￥" + formatTwoDecimals(price);
	}

	public static String formatRMB(long price) {
		return "￥" + formatTwoDecimals(toPriceDouble(price));
	}

	public static String formatRMB(String flag, double price) {
		return flag + formatTwoDecimals(price);
	}

	public static String formatRMB(String flag, long price) {
		return flag + formatTwoDecimals(toPriceDouble(price));
	}

	public static String formatRMBInteger(long price) {
		return "￥" + formatUpToTwoDecimals(toPriceDouble(price));
	}

	public static String formatRedHtml(long price) {
		return "<font color='#FF0000'> ￥" + formatTwoDecimals(toPriceDouble(price))
				+ "</font>";
	}

	private static String formatTwoDecimals(double amount) {
		// DecimalFormat rounds half-even and uses the default locale's symbols.
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(amount);
	}

	private static String formatUpToTwoDecimals(double amount) {
		DecimalFormat df = new DecimalFormat("0.##");
		return df.format(amount);
	}

	private static String getPrice(double price) {
		return "￥" + formatTwoDecimals(price);
	}

	/**
	 * Multiplies by 100 and truncates toward zero, so "12.345" becomes 1234; the sign is dropped,
	 * so "-5" becomes 500, and an unparsable or null string gives 0.
	 */
	public static long toPrice(String price) {
		long tag = 0;
		try {
			BigDecimal bd = new BigDecimal(price);
			bd = bd.multiply(new BigDecimal(100));
			tag = Math.abs(bd.longValue());
		} catch (Exception e) {
		}
		return tag;
	}

	private static double toPriceDouble(long price) {
		// Dividing a long by 100 has an exact decimal result, so divide without a rounding mode
		// does not throw.
		return new BigDecimal(price).divide(new BigDecimal(100)).doubleValue();
	}
}

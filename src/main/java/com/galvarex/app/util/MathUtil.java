/*
 * Compares numbers exactly by converting them to BigDecimal and using compareTo, so scale is
 * ignored and 2.0 equals 2.00. The primitive and boxed overloads delegate to the two BigDecimal
 * methods, which set the null rules.
 */
package com.galvarex.app.util;

import java.math.BigDecimal;

public class MathUtil {

	public static boolean isGreater(BigDecimal a, BigDecimal b) {
		// A null a is never greater, a non-null a is greater than a null b, and otherwise a must
		// be strictly above b, so equal values give false.
		return !(a == null || (b != null && a.compareTo(b) <= 0));
	}

	public static boolean isGreater(double a, double b) {
		// The double constructor keeps the exact binary value and throws NumberFormatException for
		// NaN or infinity.
		BigDecimal aB = new BigDecimal(a);
		BigDecimal bB = new BigDecimal(b);
		return isGreater(aB, bB);
	}

	public static boolean compareEquals(BigDecimal a, BigDecimal b) {
		// Any null operand gives false, so two nulls are not equal.
		return !(a == null || b == null || a.compareTo(b) != 0);
	}

	public static boolean compareEquals(double a, double b) {
		BigDecimal aB = new BigDecimal(a);
		BigDecimal bB = new BigDecimal(b);
		return compareEquals(aB, bB);
	}

	public static boolean compareEquals(double a, float b) {
		// The float widens to a double holding a different binary value, so compareEquals(0.1,
		// 0.1f) is false while compareEquals(0.5, 0.5f) is true.
		BigDecimal aB = new BigDecimal(a);
		BigDecimal bB = new BigDecimal(b);
		return compareEquals(aB, bB);
	}

	public static boolean compareEquals(double a, int b) {
		BigDecimal aB = new BigDecimal(a);
		BigDecimal bB = new BigDecimal(b);
		return compareEquals(aB, bB);
	}

	public static boolean compareEquals(double a, long b) {
		BigDecimal aB = new BigDecimal(a);
		BigDecimal bB = new BigDecimal(b);
		return compareEquals(aB, bB);
	}

	public static boolean compareEquals(float a, double b) {
		BigDecimal aB = new BigDecimal(a);
		BigDecimal bB = new BigDecimal(b);
		return compareEquals(aB, bB);
	}

	public static boolean compareEquals(float a, float b) {
		BigDecimal aB = new BigDecimal(a);
		BigDecimal bB = new BigDecimal(b);
		return compareEquals(aB, bB);
	}

	public static boolean compareEquals(Double a, Double b) {
		if (a != null && b != null) {
			BigDecimal aB = new BigDecimal(a);
			BigDecimal bB = new BigDecimal(b);
			return compareEquals(aB, bB);
		}
		return false;
	}

	public static boolean compareEquals(Float a, Float b) {
		if (a != null && b != null) {
			BigDecimal aB = new BigDecimal(a);
			BigDecimal bB = new BigDecimal(b);
			return compareEquals(aB, bB);
		}
		return false;
	}
}

/*
 * Wraps BigDecimal so screens can compute and compare amounts held as text or doubles without
 * binary rounding. Strings pass through toBigDecimal and doubles through BigDecimal.valueOf before
 * any arithmetic.
 */
package com.velrarex.wallet.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Exact decimal arithmetic over the numbers the screens keep as strings and doubles. */
public final class BigDecimalUtils {
    /** Digits kept after the point by a division that names no scale. */
    private static final int DIV_SCALE = 20;

    private BigDecimalUtils() {
    }

    public static BigDecimal toBigDecimal(String value) {
        // Surrounding spaces are trimmed; text that is not a number throws NumberFormatException.
        return new BigDecimal(value.trim());
    }

    /** Plain notation without trailing zeros: 1500000.00 gives "1500000". */
    public static String toString(BigDecimal value) {
        // Zero of any scale, such as 0.000, gives "0".
        if (value.signum() == 0) {
            return "0";
        }
        return value.stripTrailingZeros().toPlainString();
    }

    public static BigDecimal div_(String dividend, double divisor) {
        // valueOf goes through the double's shortest decimal text, so 0.1 becomes exactly 0.1
        // rather than its binary expansion.
        return div_(toBigDecimal(dividend), BigDecimal.valueOf(divisor));
    }

    public static BigDecimal div_(String dividend, double divisor, int scale) {
        return toBigDecimal(dividend).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP);
    }

    public static BigDecimal div_(BigDecimal dividend, BigDecimal divisor) {
        // Scale 20 and half up: 1 divided by 3 gives 0.33333333333333333333. A zero divisor throws
        // ArithmeticException.
        return dividend.divide(divisor, DIV_SCALE, RoundingMode.HALF_UP);
    }

    public static BigDecimal mul_(String value, double factor) {
        return toBigDecimal(value).multiply(BigDecimal.valueOf(factor));
    }

    public static boolean equalsZero(double value) {
        // Negative zero also counts as zero.
        return value == 0;
    }

    /** Whether the number in value is greater than limit; text that is not a number is not. */
    public static boolean moreThan(String value, int limit) {
        try {
            return toBigDecimal(value).compareTo(BigDecimal.valueOf(limit)) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

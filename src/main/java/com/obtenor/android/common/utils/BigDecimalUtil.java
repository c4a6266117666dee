package com.obtenor.android.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic on amounts given as text; results are plain decimal strings.
 */
public class BigDecimalUtil {

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).toPlainString();
    }

    public static String sub(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toPlainString();
    }

    public static String mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toPlainString();
    }

    /**
     * v1 / v2 rounded half-up to scale decimals: div("25", "100", 2) gives "0.25".
     */
    public static String div(String v1, String v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * True when v1 is greater than v2.
     */
    public static boolean compare(String v1, String v2) {
        return new BigDecimal(v1).compareTo(new BigDecimal(v2)) > 0;
    }

    /**
     * From 10000 on, the amount in units of 万 with at most two decimals: "123456" gives "12.35万";
     * smaller amounts are returned unchanged.
     */
    public static String formatStringWithWan(String value) {
        try {
            BigDecimal number = new BigDecimal(value);
            if (number.abs().compareTo(new BigDecimal(10000)) < 0) {
                return value;
            }
            return number.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP)
                    .stripTrailingZeros().toPlainString() + "万";
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }
}

package com.ixvevel.module_base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Null-safe text helpers and a rounded division.
 */
public class StringUtil {

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty.
        return text == null || text.trim().length() == 0;
    }

    public static String trim(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * a / b to the given number of decimals, half to even (3450/1000 -> 3.4, 4750/1000 -> 4.8).
     */
    public static double divide(Integer a, int b, int scale) {
        // A null a counts as 0; a b of 0 throws ArithmeticException.
        return new BigDecimal(a == null ? 0 : a).divide(new BigDecimal(b), scale, RoundingMode.HALF_EVEN).doubleValue();
    }
}

/*
 * Static money helpers built on BigDecimal with HALF_UP rounding.
 */
package com.caldeno.mama.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rounds and formats money amounts, half up.
 */
public class MoneyFormatter {

    public static double round(int scale, double value) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 at scale 2
        // rounds to 2.68; new BigDecimal(2.675) would give 2.67.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The amount with exactly scale decimals, e.g. 2 and 3.5 give "3.50".
     */
    public static String formatMoney(int scale, double value) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(String value) {
        // Throws NumberFormatException on non-numeric text and NullPointerException on null.
        return formatMoney(2, Double.parseDouble(value));
    }
}

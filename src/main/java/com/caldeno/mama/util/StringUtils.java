/*
 * Validates and measures user-entered strings. Emptiness also treats the literal text "null" as
 * empty. Mobile numbers and verification codes are checked after trimming. Display length weights
 * ASCII characters as half.
 */
package com.caldeno.mama.util;

import java.util.regex.Pattern;

/**
 * String checks and formatting shared by the screens.
 */
public class StringUtils {

    /**
     * Both patterns are compiled once and anchored, so matches() must cover the whole trimmed
     * string, and a space inside a number fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");

    /** Callers pass values joined with "", so a null value arrives as "null" and counts as empty. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0 || "null".contentEquals(s);
    }

    /**
     * An 11-digit mainland mobile number starting with 13 to 19.
     */
    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }

    /**
     * A verification code of 4 to 6 digits.
     */
    public static boolean isValidCode(String s) {
        return s != null && CODE.matcher(s.trim()).matches();
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Display length: a half-width (ASCII) character counts one half, any other character one;
     * the sum is rounded, so "ab" and "中" both measure 1.
     */
    public static int getLength(CharSequence s) {
        double len = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only codes 1 to 126 count as half, so a NUL character or code 127 counts as a full
            // one. Example: "a中" gives 0.5 + 1 = 1.5, which rounds to 2.
            len += (c > 0 && c < 127) ? 0.5 : 1;
        }
        return (int) Math.round(len);
    }
}

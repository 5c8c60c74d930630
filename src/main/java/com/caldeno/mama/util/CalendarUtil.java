package com.caldeno.mama.util;

/**
 * Month lengths, as computed by ImageUtils.
 */
public class CalendarUtil {

    /**
     * month is zero-based, as in Calendar.
     */
    public static int getDaysOfMonth(int year, int month) {
        return ImageUtils.getDaysInMonth(year, month);
    }
}

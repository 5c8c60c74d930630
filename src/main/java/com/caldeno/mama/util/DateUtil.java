/*
 * Counts whole calendar days between two dates in the default time zone.
 */
package com.caldeno.mama.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Day arithmetic on dates.
 */
public class DateUtil {

    /**
     * Calendar days from start to end, negative when end is earlier; times of day are ignored.
     */
    public static int daysBetween(Date start, Date end) {
        // Both ends move to local midnight first, so 23:59 on one day and 00:01 on the next count
        // as 1.
        long ms = startOfDay(end) - startOfDay(start);
        // Rounding instead of truncating absorbs daylight-saving days that last 23 or 25 hours.
        return (int) Math.round(ms / (24 * 60 * 60 * 1000.0));
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}

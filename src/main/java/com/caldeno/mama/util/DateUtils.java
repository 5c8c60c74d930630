/*
 * Formats and parses the fixed yyyy-MM-dd HH:mm:ss pattern with a new SimpleDateFormat per call,
 * in the default locale and time zone. Both comparison methods go through millis and turn parse or
 * null failures into a neutral result.
 */
package com.caldeno.mama.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date-time strings in the server's "yyyy-MM-dd HH:mm:ss" form and countdowns between them.
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getCurrentTime() {
        return new SimpleDateFormat(PATTERN).format(new Date());
    }

    private static long millis(String time) throws ParseException {
        // Throws ParseException on text that doesn't match the pattern and NullPointerException on
        // null; both callers catch these.
        return new SimpleDateFormat(PATTERN).parse(time).getTime();
    }

    /**
     * True when start is earlier than end; false if either cannot be read.
     */
    public static boolean isBefore(String start, String end) {
        try {
            return millis(start) < millis(end);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Time left from start to end as "d天h时m分s秒"; "" when it cannot be read or is over.
     */
    public static String getRemainingTime(String start, String end) {
        long seconds;
        try {
            // Integer division drops any leftover below a second.
            seconds = (millis(end) - millis(start)) / 1000;
        } catch (ParseException | NullPointerException e) {
            return "";
        }
        if (seconds <= 0) {
            return "";
        }
        // For example, 90061 seconds is 86400 + 3600 + 60 + 1, which gives 1天1时1分1秒.
        return seconds / 86400 + "天" + seconds % 86400 / 3600 + "时" + seconds % 3600 / 60 + "分" + seconds % 60 + "秒";
    }
}

package com.caldeno.mama.util;

import android.util.Log;

/**
 * Debug and error logging. The one-argument forms log under a common tag.
 */
public class LogUtil {

    private static final String TAG = "mama";

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(msg);
    }

    public static void d(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String msg) {
        log(msg);
    }

    public static void logInfo(String msg) {
        log(msg);
    }

    public static void print(String msg) {
        log(msg);
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void logTagged(String tag, String msg) {
        log(tag, msg);
    }

    public static void logKeyValue(String key, String value) {
        log(key, value);
    }

    public static void e(String msg) {
        error(msg);
    }
}

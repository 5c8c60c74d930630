/*
 * Passes messages to android.util.Log at debug or error level.
 */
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
        // String.valueOf turns a null message into "null", because Log throws on null text.
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

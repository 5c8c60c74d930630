/*
 * Both methods test AppConfig.DEBUG first and do nothing when it is off.
 */
package com.bralefen.sdk.base.utils;

import android.util.Log;

/**
 * The partner SDK's debug log: writes only when AppConfig.DEBUG is on.
 */
public class LogUtils {
    public static void d(String tag, String... messages) {
        if (AppConfig.DEBUG) {
            StringBuilder text = new StringBuilder();
            // Messages are joined with no separator: d(tag, "a", "b") logs "ab", and a null
            // element adds "null".
            for (String message : messages) {
                text.append(message);
            }
            Log.d(tag, text.toString());
        }
    }

    public static void printStackTrace(Throwable throwable) {
        if (AppConfig.DEBUG) {
            Log.d("LogUtils", Log.getStackTraceString(throwable));
        }
    }
}

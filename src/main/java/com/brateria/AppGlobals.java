package com.brateria;

import android.content.Context;

public class AppGlobals {
    private static Context appContext;
    private static String storedValue;

    public static String getStoredValue() {
        return storedValue;
    }

    public static void setStoredValue(String value) {
        storedValue = value;
    }

    /**
     * Keeps the application context rather than the caller's, so a passed Activity is not
     * retained.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}

/*
 * Holds process-wide static state: an account string set and read through accessors, and the
 * application context captured by init.
 */
package com.brateria;

import android.content.Context;

public class AppGlobals {
    private static Context appContext;
    private static String imAccount;

    public static String getImAccount() {
        return imAccount;
    }

    public static void setImAccount(String value) {
        imAccount = value;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}

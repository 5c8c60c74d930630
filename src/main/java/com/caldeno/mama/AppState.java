package com.caldeno.mama;

/**
 * Process-wide mutable state shared through static fields.
 */
public class AppState {
    /**
     * 1000 * 60 * 3 = 180000 ms, i.e. three minutes.
     */
    public static long timeoutMillis = 1000 * 60 * 3;

    public static String userId;
    public static String userName;
    public static String userPhone;
    public static String userToken;
    public static int selectedIndex = -1;
    /**
     * The app's file folder, ending with a separator; MyApplication sets it at start.
     */
    public static String downloadDir;
}

/*
 * Both queries read the active NetworkInfo through activeNetwork, which yields null when the
 * ConnectivityManager service is missing or no network is active. A network counts only when it is
 * also connected.
 */
package com.caldeno.mama.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Current network state.
 */
public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated the same as having no active network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * The ConnectivityManager type of the connected network (1 is Wi-Fi), or -1 when offline.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is still connecting also reports -1.
        return info != null && info.isConnected() ? info.getType() : -1;
    }
}

package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Qiyu customer-service chat. No chat server is here: the service is never available,
 * no chat opens (the request is logged), and the unread count stays 0.
 */
public class Unicorn {
    private static final String TAG = "Unicorn";
    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();
    private static YSFUserInfo userInfo;

    public static boolean init(Context context, String appKey, Object options, UnicornImageLoader imageLoader) {
        Log.d(TAG, "init " + appKey);
        return true;
    }

    public static boolean isServiceAvailable() {
        return false;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i(TAG, "open chat \"" + title + "\" for user " + (userInfo != null ? userInfo.userId : null)
                + (source != null ? " from " + source.uri + " " + source.productDetail : ""));
    }

    public static boolean setUserInfo(YSFUserInfo info) {
        userInfo = info;
        return true;
    }

    public static void logout() {
        userInfo = null;
    }

    public static void clearCache() {
    }

    public static int getUnreadCount() {
        return 0;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        } else {
            listeners.remove(listener);
        }
    }
}

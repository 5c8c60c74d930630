package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Qiyu customer-service chat. No chat server is here: the service is available once
 * init has run, and a chat opens the stand-in's ServiceActivity, titled as asked and showing what it
 * was asked (source, question, staff, FAQ group, and the product when one is given); no message
 * arrives, so the unread count stays 0.
 */
public class Unicorn {
    private static final String TAG = "Unicorn";
    private static final List<UnreadCountChangeListener> listeners = new ArrayList<>();
    private static YSFUserInfo userInfo;
    private static boolean initialized;

    public static boolean init(Context context, String appKey, Object options, UnicornImageLoader imageLoader) {
        Log.d(TAG, "init " + appKey);
        initialized = true;
        // Always true here, and options and the image loader are ignored, while Qiyu uses them to
        // set itself up.
        return true;
    }

    public static boolean isServiceAvailable() {
        return initialized;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        String asked = "用户: " + (userInfo != null ? userInfo.userId : null);
        if (source != null) {
            asked += "\n来源: " + source.uri + "\n问题: " + source.title + "\n附言: " + source.custom
                    + "\n客服: " + source.staffId + (source.robotFirst ? " (机器人优先)" : "")
                    + "\nFAQ分组: " + source.faqGroupId + (source.productDetail != null ? "\n商品: " + source.productDetail : "");
        }
        Log.i(TAG, "open chat \"" + title + "\" " + asked.replace('\n', ' '));
        Intent intent = new Intent(context, ServiceActivity.class).putExtra("title", title).putExtra("asked", asked);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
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
        // Always 0 here, while Qiyu counts unread messages; listeners added below are never
        // called.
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

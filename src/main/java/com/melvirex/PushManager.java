/*
 * Reads the signed-in user's id from shared preferences and registers it with JPush; with no
 * stored id the default 0 is used. The same number goes in as the int argument and, as a string,
 * as the alias.
 */
package com.melvirex;

import android.content.Context;

import com.caldeno.mama.MyApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * Ties this device's push registration to the signed-in user, so pushes sent to the user's id
 * reach it.
 */
public class PushManager {

    public static void register(Context context) {
        int userId = MyApplication.prefs.getInt("id", 0);
        JPushInterface.setAlias(context, userId, String.valueOf(userId));
    }
}

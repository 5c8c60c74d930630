package com.bralefen.sdk.shell;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjdata.bean.FocusInfo;

/**
 * Stand-in for the partner's live-video SDK shell. The partner's servers and player are not here:
 * login and feed look-ups fail (on the main thread) with ERRNO_UNAVAILABLE, and watching a live only
 * logs what was asked.
 */
public class HJSDK {
    public static final int ERRNO_UNAVAILABLE = -1;
    private static final String TAG = "HJSDK";
    private static final String UNAVAILABLE = "直播服务不可用";

    private static void fail(final PartnerResultCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(ERRNO_UNAVAILABLE, UNAVAILABLE);
            }
        });
    }

    public static class Login {
        public static void login(Context context, String account, String token, PartnerResultCallback<Boolean> callback) {
            Log.i(TAG, "login " + account);
            fail(callback);
        }

        public static void logout() {
            Log.i(TAG, "logout");
        }
    }

    public static class Square {
        public static void getFeedInfo(String sn, PartnerResultCallback<FocusInfo> callback) {
            Log.i(TAG, "getFeedInfo " + sn);
            fail(callback);
        }
    }

    public static class LivePlay {
        public static void watchLive(Activity activity, Bundle params) {
            Log.i(TAG, "watchLive " + params);
        }
    }
}

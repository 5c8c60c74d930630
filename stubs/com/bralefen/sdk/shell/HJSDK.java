package com.bralefen.sdk.shell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjdata.bean.FeedInfo;
import com.bralefen.sdk.hjdata.bean.FocusInfo;

/**
 * Stand-in for the partner's live-video SDK shell. The partner's servers and player are not here:
 * login succeeds, a feed look-up answers with the feed it was asked for (its sn, no relay), and
 * watching a live opens the stand-in's LivePlayActivity, which names what it was asked to play.
 * Results reach callbacks on the main thread.
 */
public class HJSDK {
    private static final String TAG = "HJSDK";

    private static <T> void answer(final PartnerResultCallback<T> callback, final T result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    public static class Login {
        public static void login(Context context, String account, String token, PartnerResultCallback<Boolean> callback) {
            Log.i(TAG, "login " + account);
            answer(callback, true);
        }

        public static void logout() {
            Log.i(TAG, "logout");
        }
    }

    public static class Square {
        public static void getFeedInfo(String sn, PartnerResultCallback<FocusInfo> callback) {
            Log.i(TAG, "getFeedInfo " + sn);
            FocusInfo info = new FocusInfo();
            info.feed = new FeedInfo();
            info.feed.sn = sn;
            answer(callback, info);
        }
    }

    public static class LivePlay {
        public static void watchLive(Activity activity, Bundle params) {
            Log.i(TAG, "watchLive " + params);
            activity.startActivity(new Intent(activity, LivePlayActivity.class).putExtras(params));
        }
    }
}

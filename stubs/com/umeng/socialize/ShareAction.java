package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for UMeng share's ShareAction. No share platform (WeChat, QQ, Weibo) is here: share()
 * logs what was asked and reports it done, as a user who completes the share would: onStart, then
 * onResult, to the callback on the main thread.
 */
public class ShareAction {
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Log.i("UMShare", "share to " + platform + ": " + media);
        final UMShareListener listener = callback;
        final SHARE_MEDIA to = platform;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // No user step comes between these two here, and onError and onCancel never
                    // come, unlike UMeng, where the platform can report either.
                    listener.onStart(to);
                    listener.onResult(to);
                }
            });
        }
    }
}

package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for NetEase IM's AbortableFuture: a request's result, handed to the callback that is set
 * (on the main thread).
 */
public class AbortableFuture<T> {
    private final T result;

    public AbortableFuture(T result) {
        this.result = result;
    }

    public void setCallback(final RequestCallback<T> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only onSuccess here; NIM may call onFailed or onException.
                callback.onSuccess(result);
            }
        });
    }
}

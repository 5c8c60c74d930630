/*
 * Holds the result as a plain BaseBean, and run passes it on unchecked. The bean must really be of
 * the listener's T, or the listener's onSuccess throws a ClassCastException.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.base.BaseBean;

/**
 * Delivers a ModelRequest's parsed reply to its listener on the main thread.
 */
public class ModelResponseCallback implements Runnable {
    private final ModelRequest<?> request;
    private final BaseBean result;

    public ModelResponseCallback(ModelRequest<?> request, BaseBean result) {
        this.request = request;
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        if (request.mModelListener != null) {
            request.mModelListener.onSuccess(result);
        }
    }
}

/*
 * Unlike ErrorCallback, it also carries the server's errno and errmsg. It reads mModelListener
 * from the ModelRequest, not mListener.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.HttpError;

/**
 * Delivers a ModelRequest's error to its listener on the main thread.
 */
public class ModelErrorCallback implements Runnable {
    private final ModelRequest<?> request;
    private final HttpError error;
    private final int errno;
    private final String errmsg;

    public ModelErrorCallback(ModelRequest<?> request, HttpError error, int errno, String errmsg) {
        this.request = request;
        this.error = error;
        this.errno = errno;
        this.errmsg = errmsg;
    }

    @Override
    public void run() {
        // The listener is read when run executes, so if it is null at that moment the error is
        // dropped without notice.
        if (request.mModelListener != null) {
            request.mModelListener.onFailure(error, errno, errmsg);
        }
    }
}

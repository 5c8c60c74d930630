/*
 * Captures the request and the data at construction. run reads the listener only when it executes,
 * so a null listener at that moment drops the result.
 */
package com.bralefen.sdk.hjbase.network;

/**
 * Hands a request's result to its listener, when run (on the main thread, by postOnMain).
 */
public class ResponseCallback<T> implements Runnable {
    private final HttpRequest<T> request;
    private final T data;

    public ResponseCallback(HttpRequest<T> request, T data) {
        this.request = request;
        this.data = data;
    }

    @Override
    public void run() {
        if (request.mListener != null) {
            request.mListener.onResponse(data);
        }
    }
}

/*
 * Holds a request and its error until run is called. It reads the request's listener only at that
 * moment and skips delivery when the listener is null.
 */
package com.bralefen.sdk.hjbase.network;

/**
 * Hands a request's error to its listener, when run (on the main thread, by postOnMain).
 */
public class ErrorCallback implements Runnable {
    private final HttpRequest<?> request;
    private final HttpError error;

    public ErrorCallback(HttpRequest<?> request, HttpError error) {
        this.request = request;
        this.error = error;
    }

    @Override
    public void run() {
        if (request.mListener != null) {
            request.mListener.onFailure(error);
        }
    }
}

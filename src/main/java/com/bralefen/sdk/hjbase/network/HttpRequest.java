/*
 * Subclasses implement onResponse to turn an OkHttp Response into T, and they may override
 * onFailure and getRequestBody. ResponseCallback and ErrorCallback read mListener directly from
 * the same package, which the protected field allows. The method, URL and listener are final and
 * set once in the constructor.
 */
package com.bralefen.sdk.hjbase.network;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the partner server: its method (0 GET, 1 POST), URL, body and listener. Subclasses
 * turn the HTTP response into a result; results are handed to the listener on the main thread
 * through postOnMain. mSecurityPostParams holds the parameters the secure requests encrypt.
 */
public abstract class HttpRequest<T> {
    protected final int mMethod;
    protected final String mUrl;
    protected final HttpListener<T> mListener;
    /**
     * A fresh map for each request, so parameters never carry over from one request to another.
     */
    protected final Map<String, String> mSecurityPostParams = new HashMap<>();

    public HttpRequest(int method, String url, HttpListener<T> listener) {
        mMethod = method;
        mUrl = url;
        mListener = listener;
    }

    public abstract void onResponse(Response response);

    /** Tells the listener directly; subclasses that deliver on the main thread override this. */
    public void onFailure(HttpError error) {
        if (mListener != null) {
            mListener.onFailure(error);
        }
    }

    /** The body to send; none by default. */
    public RequestBody getRequestBody() {
        return null;
    }

    protected void postOnMain(Runnable runnable) {
        // A new Handler on the main Looper is built on each call, so this works from any thread.
        // The runnable runs later on the main thread, never inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

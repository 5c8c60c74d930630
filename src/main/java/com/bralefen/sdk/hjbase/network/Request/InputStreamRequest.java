/*
 * Delivers an HTTP response body as a raw byte stream. A null response goes to onFailure with
 * error type 1. Otherwise the body's stream is handed straight to mListener on the calling thread
 * instead of being posted to the main thread.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import java.io.InputStream;

import okhttp3.Response;

public class InputStreamRequest extends HttpRequest<InputStream> {
    public InputStreamRequest(String url, HttpListener listener) {
        this(0, url, listener);
    }

    public InputStreamRequest(int method, String url, HttpListener listener) {
        super(method, url, listener);
    }

    @Override
    public void onResponse(Response response) {
        if (mListener != null) {
            if (response == null) {
                onFailure(new HttpError("", 1));
            } else {
                InputStream data = response.body().byteStream();
                mListener.onResponse(data);
            }
        }
    }
}

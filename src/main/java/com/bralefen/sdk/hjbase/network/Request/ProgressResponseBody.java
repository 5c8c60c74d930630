/*
 * Wraps an OkHttp response body, passing contentType and contentLength through to it. It exposes
 * the body's source wrapped in a ProgressSource that receives this body and the original source,
 * and so can reach responseBody and listener.
 */
package com.bralefen.sdk.hjbase.network.Request;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    final ResponseBody responseBody;
    final ResponseProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ResponseProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and cached, so every call to source returns the same buffered source and the
        // underlying source is wrapped only once.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ProgressSource(this, source);
    }

    public interface ResponseProgressListener {
        void onResponseProgress(long bytesRead, long contentLength, boolean done);
    }
}

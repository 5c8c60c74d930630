/*
 * Wraps the body's Source and keeps a running total across reads. Every read calls the listener,
 * including the final one that returns -1, so the listener gets one extra call with done set.
 */
package com.bralefen.sdk.hjbase.network.Request;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Counts the bytes read from a ProgressResponseBody and reports the running total, the body's length
 * and whether the end was reached to the body's listener after each read.
 */
public class ProgressSource extends ForwardingSource {
    private final ProgressResponseBody body;
    private long totalBytesRead;

    public ProgressSource(ProgressResponseBody body, Source source) {
        super(source);
        this.body = body;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // -1 marks the end of the stream and is not added, so the total stays the real byte count.
        if (bytesRead != -1) {
            totalBytesRead += bytesRead;
        }
        if (body.listener != null) {
            // Example: reads of 8192, 8192 and 100 bytes and then -1 report totals of 8192, 16384,
            // 16484 and 16484, with done true only on the last call.
            body.listener.onResponseProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
        }
        return bytesRead;
    }
}

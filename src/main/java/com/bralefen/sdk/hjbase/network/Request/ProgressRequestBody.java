/*
 * Streams a file or an InputStream into an OkHttp request body in chunks of at most bufferSize
 * bytes. After each chunk it reports the running byte count to an optional listener. The length
 * OkHttp sees is totalLength, taken from the file or passed in by the caller.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.base.KeepProguard;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody implements KeepProguard {
    private File file;
    private long totalLength;
    private long bytesWritten;
    private MediaType mediaType;
    private InputStream inputStream;
    private ProgressRequestListener listener;
    private int bufferSize = 1024;
    /**
     * This constructor sets no listener, so no progress is reported.
     */
    public ProgressRequestBody(MediaType mediaType, File file) {
        this.mediaType = mediaType;
        this.file = file;
        if (file != null) {
            this.totalLength = file.length();
        }
    }

    public ProgressRequestBody(MediaType mediaType, File file, ProgressRequestListener listener) {
        this.mediaType = mediaType;
        this.file = file;
        if (file != null) {
            this.totalLength = file.length();
        }
        this.listener = listener;
    }

    public ProgressRequestBody(MediaType mediaType, InputStream inputStream,
            long totalLength, ProgressRequestListener listener) {
        this.mediaType = mediaType;
        this.inputStream = inputStream;
        this.listener = listener;
        this.totalLength = totalLength;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            Source source = null;
            // Reset on each call so that a body written again counts from zero.
            bytesWritten = 0;
            // A given stream takes precedence over the file, and a missing file is skipped. With
            // neither, writeTo writes no bytes.
            if (inputStream == null && file != null && file.exists()) {
                source = Okio.source(file);
            }
            if (inputStream != null) {
                source = Okio.source(inputStream);
            }
            if (source != null) {
                try {
                    Buffer buf = new Buffer();
                    for (long readCount; (readCount = source.read(buf, bufferSize)) != -1; ) {
                        sink.write(buf, readCount);
                        if (listener != null) {
                            bytesWritten += readCount;
                            // done is true only when the count equals contentLength exactly. For a
                            // 2500-byte file read in full 1024-byte chunks, the calls report 1024,
                            // then 2048, then 2500 with done true. A wrong totalLength means done
                            // never turns true.
                            listener.onRequestProgress(bytesWritten, contentLength(),
                                    bytesWritten == contentLength());
                        }
                    }
                } finally {
                    // Closed even when a read or write throws.
                    source.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is logged and rethrown, so OkHttp still sees the failure.
            throw e;
        }
    }

    @Override
    public long contentLength() throws IOException {
        return totalLength;
    }

    public static interface ProgressRequestListener extends KeepProguard {
        void onRequestProgress(long bytesWritten, long totalLength, boolean done);
    }
}

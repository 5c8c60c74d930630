/*
 * Accepts only an UploadFileRequest. The run inherited from ErrorCallback skips delivery when the
 * listener is null.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.ErrorCallback;
import com.bralefen.sdk.hjbase.network.HttpError;

/**
 * Delivers an UploadFileRequest's error to its listener on the main thread.
 */
public class UploadErrorCallback extends ErrorCallback {
    public UploadErrorCallback(UploadFileRequest request, HttpError error) {
        super(request, error);
    }
}

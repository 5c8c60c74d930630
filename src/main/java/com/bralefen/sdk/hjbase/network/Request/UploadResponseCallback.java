/*
 * Pairs an UploadFileRequest with its JSON result; the inherited run hands it to onResponse.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.ResponseCallback;

import org.json.JSONObject;

/**
 * Delivers an UploadFileRequest's result to its listener on the main thread.
 */
public class UploadResponseCallback extends ResponseCallback<JSONObject> {
    public UploadResponseCallback(UploadFileRequest request, JSONObject data) {
        super(request, data);
    }
}

/*
 * Adds nothing to ErrorCallback but narrows the request to HttpRequest<JSONObject>, so only JSON
 * requests can be paired with it.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.ErrorCallback;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpRequest;

import org.json.JSONObject;

/**
 * Delivers a JSON request's error to its listener on the main thread.
 */
public class JsonErrorCallback extends ErrorCallback {
    public JsonErrorCallback(HttpRequest<JSONObject> request, HttpError error) {
        super(request, error);
    }
}

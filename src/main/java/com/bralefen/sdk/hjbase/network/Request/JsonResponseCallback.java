/*
 * Only narrows the request type to JSONObject. run is inherited from ResponseCallback and calls
 * the listener's onResponse.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.HttpRequest;
import com.bralefen.sdk.hjbase.network.ResponseCallback;

import org.json.JSONObject;

/**
 * Delivers a JSON request's result to its listener on the main thread.
 */
public class JsonResponseCallback extends ResponseCallback<JSONObject> {
    public JsonResponseCallback(HttpRequest<JSONObject> request, JSONObject data) {
        super(request, data);
    }
}

package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.HttpListener;

import org.json.JSONObject;

/**
 * Receives a JsonRequest's reply as a JSON object, or its error.
 */
public interface JsonRequestListener extends HttpListener<JSONObject> {
}

/*
 * Narrows ResponseCallback to a StringRequest and a String result; delivery is inherited.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.ResponseCallback;

/**
 * Delivers a StringRequest's result to its listener on the main thread.
 */
public class StringResponseCallback extends ResponseCallback<String> {
    public StringResponseCallback(StringRequest request, String data) {
        super(request, data);
    }
}

/*
 * Narrows ErrorCallback to a StringRequest; run is inherited and calls the listener's onFailure.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.network.ErrorCallback;
import com.bralefen.sdk.hjbase.network.HttpError;

/**
 * Delivers a StringRequest's error to its listener on the main thread.
 */
public class StringErrorCallback extends ErrorCallback {
    public StringErrorCallback(StringRequest request, HttpError error) {
        super(request, error);
    }
}

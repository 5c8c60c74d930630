/*
 * Generic listener base; JsonRequestListener fixes T to JSONObject.
 */
package com.bralefen.sdk.hjbase.network;

import com.bralefen.sdk.hjbase.base.KeepProguard;

/**
 * Receives a request's result: its parsed reply, or the error.
 */
public interface HttpListener<T> extends KeepProguard {
    void onResponse(T data);

    void onFailure(HttpError error);
}

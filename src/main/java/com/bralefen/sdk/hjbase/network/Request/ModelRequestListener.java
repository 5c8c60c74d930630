/*
 * T is bounded by BaseBean, so every result carries errno, errmsg and the other envelope fields.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.hjbase.base.BaseBean;
import com.bralefen.sdk.hjbase.base.KeepProguard;
import com.bralefen.sdk.hjbase.network.HttpError;

/**
 * Receives a ModelRequest's reply parsed into T (the class named as this interface's argument), or
 * its error with the server's errno and errmsg.
 */
public interface ModelRequestListener<T extends BaseBean> extends KeepProguard {
    /**
     * Receives the parsed bean itself, typed as this listener's T.
     */
    void onSuccess(T result);

    void onFailure(HttpError error, int errno, String errmsg);
}

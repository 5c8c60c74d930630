/*
 * Generic over the result type T that onSuccess receives.
 */
package com.bralefen.sdk.hjbase.env;

/**
 * The result of a partner SDK call: onSuccess with the result, or onFailure with the error number and
 * message.
 */
public interface PartnerResultCallback<T> {
    void onSuccess(T result);

    void onFailure(int errno, String errmsg);
}

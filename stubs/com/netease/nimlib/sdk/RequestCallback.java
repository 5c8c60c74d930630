package com.netease.nimlib.sdk;

/**
 * Stand-in for NetEase IM's RequestCallback: the result of one request.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}

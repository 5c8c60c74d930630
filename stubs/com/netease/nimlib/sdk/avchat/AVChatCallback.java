package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * Stand-in for NetEase AVChat's AVChatCallback: the result of one call request.
 */
public interface AVChatCallback<T> extends RequestCallback<T> {
}

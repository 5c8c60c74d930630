package com.netease.nimlib.sdk.avchat.constant;

/**
 * Stand-in for NetEase AVChat's call type.
 */
public enum AVChatType {
    AUDIO, VIDEO
}

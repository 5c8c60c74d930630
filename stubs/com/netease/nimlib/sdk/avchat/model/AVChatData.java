package com.netease.nimlib.sdk.avchat.model;

/**
 * Stand-in for NetEase AVChat's AVChatData: the call a joinRoom entered. The app reads none of its members.
 */
public class AVChatData {
}

package com.netease.nimlib.sdk.avchat.model;

/**
 * Stand-in for NetEase AVChat's AVChatChannelInfo: the room a createRoom made. The app reads none of its members.
 */
public class AVChatChannelInfo {
}

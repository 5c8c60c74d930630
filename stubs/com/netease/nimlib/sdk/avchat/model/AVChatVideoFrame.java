package com.netease.nimlib.sdk.avchat.model;

/**
 * Stand-in for NetEase AVChat's AVChatVideoFrame: one captured video frame, offered to a frame filter. The app reads none of its members.
 */
public class AVChatVideoFrame {
}

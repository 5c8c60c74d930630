package com.netease.nimlib.sdk.avchat.model;

/**
 * Stand-in for NetEase AVChat's AVChatOptionalConfig: options for joining a room.
 */
public class AVChatOptionalConfig {
    int videoQuality;
    boolean audienceRole;
    boolean videoRotate;
    boolean audioHighQuality;

    public AVChatOptionalConfig setVideoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    public AVChatOptionalConfig enableAudienceRole(boolean enable) {
        audienceRole = enable;
        return this;
    }

    public AVChatOptionalConfig enableVideoRotate(boolean enable) {
        videoRotate = enable;
        return this;
    }

    public AVChatOptionalConfig enableAudioHighQuality(boolean enable) {
        audioHighQuality = enable;
        return this;
    }
}

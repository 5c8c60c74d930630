package com.netease.nimlib.sdk;

/**
 * Stand-in for NetEase IM's online status: only the two states the stand-in reports (the app reads
 * 7 and 8 as logged in elsewhere, which never happens here).
 */
public enum StatusCode {
    UNLOGIN, LOGINED;

    public int getValue() {
        return ordinal();
    }
}

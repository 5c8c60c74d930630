package com.qiyukf.unicorn.api;

/**
 * Stand-in for Qiyu customer service's user info: the user id and a JSON array of key/value data.
 */
public class YSFUserInfo {
    public String userId;
    public String data;
}

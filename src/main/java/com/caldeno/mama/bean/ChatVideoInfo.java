/*
 * Read-only pair of accid and token strings.
 */
package com.caldeno.mama.bean;

public class ChatVideoInfo extends BaseBean {
    private String accid;
    private String token;

    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }
}

/*
 * LoginResult keeps five private fields, each with a getter and setter and no logic or defaults,
 * so every value is null until set.
 */
package com.caldeno.mama.bean;

/**
 * 登录返回的信息
 */
public class LoginResult extends BaseBean {
    /**
     * A plain String with no format enforced here.
     */
    private String prefixChat;
    private SignDtoBean signDto;

    /**
     * app Token
     */
    private String appToken;

    /**
     * 用户信息
     */
    private UserInfos userInfo;

    /**
     * 过期时间
     */
    private Integer expiredIn;

    /**
     * These accessors read and write through this explicitly; they behave the same as the bare
     * field access used elsewhere.
     */
    public SignDtoBean getSignDto() {
        return this.signDto;
    }

    public void setSignDto(SignDtoBean signDto) {
        this.signDto = signDto;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getAppToken() {
        return this.appToken;
    }

    public void setUserInfo(UserInfos userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfos getUserInfo() {
        return this.userInfo;
    }

    public void setExpiredIn(Integer expiredIn) {
        this.expiredIn = expiredIn;
    }

    /**
     * Returns the boxed Integer, which may be null; unboxing it to int then throws
     * NullPointerException, and the unit is not fixed here.
     */
    public Integer getExpiredIn() {
        return this.expiredIn;
    }

    public String getPrefixChat() {
        return prefixChat;
    }

    public void setPrefixChat(String prefixChat) {
        this.prefixChat = prefixChat;
    }
}

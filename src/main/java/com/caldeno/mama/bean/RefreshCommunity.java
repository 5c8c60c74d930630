/*
 * Declares no state; an instance conveys nothing beyond its class.
 */
package com.caldeno.mama.bean;

/**
 * @文件描述：刷新社区-视频页面
 */
public class RefreshCommunity extends BaseBean {

    public RefreshCommunity() {

    }
}

/*
 * Fieldless bean whose empty constructor sets nothing; only its type matters.
 */
package com.caldeno.mama.bean;

/**
 * @文件描述：刷新社区-资讯页面
 */
public class RefreshInfomation extends BaseBean {

    public RefreshInfomation() {

    }
}

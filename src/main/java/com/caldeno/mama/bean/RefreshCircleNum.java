/*
 * Has no fields; the empty constructor means instances differ only by type.
 */
package com.caldeno.mama.bean;

/**
 * @文件描述：更新圈子子类中当前圈子内容的数量
 */
public class RefreshCircleNum extends BaseBean {

    public RefreshCircleNum() {

    }
}

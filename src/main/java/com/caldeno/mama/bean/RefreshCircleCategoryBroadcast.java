/*
 * Holds no fields of its own; only its type tells instances apart.
 */
package com.caldeno.mama.bean;

/**
 * @文件描述：圈子接受广播后刷新信息
 */
public class RefreshCircleCategoryBroadcast extends BaseBean {

    public RefreshCircleCategoryBroadcast() {

    }
}

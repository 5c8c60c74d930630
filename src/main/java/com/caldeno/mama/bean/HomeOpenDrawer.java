package com.caldeno.mama.bean;

/**
 * 开启左边的菜单栏
 */
public class HomeOpenDrawer extends BaseBean {
}

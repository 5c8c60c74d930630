/*
 * Serializable bean with no fields, so its type is its only content.
 */
package com.caldeno.mama.bean;

public class BroadcastRefreshUserCircle extends BaseBean {

    public BroadcastRefreshUserCircle() {
    }
}

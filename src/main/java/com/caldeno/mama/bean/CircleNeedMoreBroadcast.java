/*
 * Serializable bean carrying a single boolean, showCirclePage, which is false until set.
 */
package com.caldeno.mama.bean;

public class CircleNeedMoreBroadcast extends BaseBean {

    /**
     * 是转发给那些 可见不可见
     */
    private boolean showCirclePage;

    public boolean isShowCirclePage() { return showCirclePage; }

    public void setShowCirclePage(boolean showCirclePage) { this.showCirclePage = showCirclePage; }
}

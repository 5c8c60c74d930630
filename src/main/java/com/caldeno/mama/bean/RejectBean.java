/*
 * Carries one rejection notice. The no-argument constructor leaves notice null until setNotice is
 * called.
 */
package com.caldeno.mama.bean;

/**
 * 审核拒绝的原因
 */
public class RejectBean extends BaseBean {

    private String notice; // 拒绝的具体原因

    public RejectBean(String notice) {
        this.notice = notice;
    }

    public RejectBean() {

    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}

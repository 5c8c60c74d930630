package com.caldeno.mama.bean;

import java.util.ArrayList;

/**
 * Read-only refund record: an Integer id, a status, the refund amount as text, a reason, two
 * messages, a list of image strings, and creation and update times as strings.
 */
public class ServerOrderRefund extends BaseBean {
    private Integer id;
    private String status;
    /**
     * refund is a String, so any arithmetic on it needs parsing first, for example
     * Double.parseDouble("9.90") gives 9.9.
     */
    private String refund;
    private String refundReason;
    private String redundMsg;
    private String backMsg;
    /**
     * Declared as ArrayList rather than List, so whatever fills this field must supply an
     * ArrayList instance.
     */
    private ArrayList<String> imagesArrays;
    private String createTime;
    private String updateTime;

    public Integer getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getRefund() {
        return refund;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRedundMsg() {
        return redundMsg;
    }

    public String getBackMsg() {
        return backMsg;
    }

    public ArrayList<String> getImagesArrays() {
        return imagesArrays;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}

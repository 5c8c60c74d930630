package com.caldeno.mama.bean;

import java.util.ArrayList;

public class ServerOrderRefund extends BaseBean {
    private Integer id;
    private String status;
    private String refund;
    private String refundReason;
    private String redundMsg;
    private String backMsg;
    private ArrayList<String> imagesArrays;
    private String createTime;
    private String updateTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRedundMsg() {
        return redundMsg;
    }

    public void setRedundMsg(String redundMsg) {
        this.redundMsg = redundMsg;
    }

    public String getBackMsg() {
        return backMsg;
    }

    public void setBackMsg(String backMsg) {
        this.backMsg = backMsg;
    }

    public ArrayList<String> getImagesArrays() {
        return imagesArrays;
    }

    public void setImagesArrays(ArrayList<String> imagesArrays) {
        this.imagesArrays = imagesArrays;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

package com.caldeno.mama.bean;

public class WithdrawalDeatailBean extends BaseBean {
    private String price;
    private String account;
    private String createTime;
    private String orderNo;
    private String lastBalance;
    private String failReasion;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLastBalance() {
        return lastBalance;
    }

    public void setLastBalance(String lastBalance) {
        this.lastBalance = lastBalance;
    }

    public String getFailReasion() {
        return failReasion;
    }

    public void setFailReasion(String failReasion) {
        this.failReasion = failReasion;
    }
}

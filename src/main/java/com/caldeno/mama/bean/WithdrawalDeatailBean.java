/*
 * Read-only details of one withdrawal: amount, account, creation time, order number, prior balance
 * and failure reason. All are strings with getters only, so nothing is parsed, checked or
 * formatted here.
 */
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

    public String getAccount() {
        return account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getLastBalance() {
        return lastBalance;
    }

    public String getFailReasion() {
        return failReasion;
    }
}

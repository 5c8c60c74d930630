/*
 * Carries the state needed before a withdrawal: whether one is allowed, whether a withdrawal
 * password is set, a mobile number, a requested amount, a rule message and a total. Plain
 * accessors store and return these values with no checks.
 */
package com.caldeno.mama.bean;

public class WithdrawInitBean extends BaseBean {

    /**
     * Both flags are primitive booleans, so they read false until set.
     */
    private boolean ifCanWithdrawal;
    private boolean isSetWithdrawalPwd;

    private String mobile;

    /**
     * requestPrice is an Integer while totalPrice is a String, so any arithmetic between them
     * needs totalPrice parsed first.
     */
    private Integer requestPrice;

    private String ruleMsg;

    private String totalPrice;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getRequestPrice() {
        return requestPrice;
    }

    public void setRequestPrice(Integer requestPrice) {
        this.requestPrice = requestPrice;
    }

    public String getRuleMsg() {
        return ruleMsg;
    }

    public void setRuleMsg(String ruleMsg) {
        this.ruleMsg = ruleMsg;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isSetWithdrawalPwd() {
        return isSetWithdrawalPwd;
    }

    /**
     * Paired with isSetWithdrawalPwd above; the setter drops the leading "is" from the field name.
     */
    public void setSetWithdrawalPwd(boolean setWithdrawalPwd) {
        isSetWithdrawalPwd = setWithdrawalPwd;
    }

    public boolean isIfCanWithdrawal() {
        return ifCanWithdrawal;
    }

    public void setIfCanWithdrawal(boolean ifCanWithdrawal) {
        this.ifCanWithdrawal = ifCanWithdrawal;
    }

    @Override
    public String toString() {
        return "WIthdrawInitBean{" +
                "mobile" + mobile +
                "'requestPrice'" +
                "ruleMsg'" +
                "'totalPrice'" +
                "}";
    }
}

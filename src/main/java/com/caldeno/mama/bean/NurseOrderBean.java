/*
 * Read-only nurse order summary: order code, customer details, creation and hire period times, day
 * count, fees and status.
 */
package com.caldeno.mama.bean;

public class NurseOrderBean extends BaseBean {
    private int id;
    private String orderCode;
    private String userName;
    private String userMobile;
    private String userAddress;
    private String userIdentificationCode;
    private String createTime;
    private String realHireStartTime;
    private String realHireEndTime;
    /**
     * Primitive, so an absent value reads 0; nothing here checks it against the hire start and end
     * times.
     */
    private int days;
    /**
     * totalFee and needPay are strings, so any difference between them must be computed after
     * parsing.
     */
    private String totalFee;
    private String needPay;
    private String status;
    /**
     * statusDesc sits beside status as separate text; this class does not derive either from the
     * other.
     */
    private String statusDesc;

    public int getId() {
        return id;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserIdentificationCode() {
        return userIdentificationCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRealHireStartTime() {
        return realHireStartTime;
    }

    public String getRealHireEndTime() {
        return realHireEndTime;
    }

    public int getDays() {
        return days;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getNeedPay() {
        return needPay;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}

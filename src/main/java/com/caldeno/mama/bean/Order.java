/*
 * Read-only order result: order identifiers, status, payment message, price, nurse name, hire
 * period and a set of payment-request strings.
 */
package com.caldeno.mama.bean;

public class Order extends BaseBean {
    /**
     * orderId and orderNo are two separate strings; neither is derived from the other here.
     */
    private String orderId;
    private String orderNo;
    private String status;
    private String payMsg;
    /**
     * Primitive double, so it reads 0.0 when absent and cannot signal a missing price.
     */
    private double price;
    private String nurseName;
    private String realHireStartTime;
    private String realHireEndTime;
    /**
     * appid through sign are held as plain strings; this class neither builds, combines nor checks
     * any of them.
     */
    private String appid;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public double getPrice() {
        return price;
    }

    public String getNurseName() {
        return nurseName;
    }

    public String getRealHireStartTime() {
        return realHireStartTime;
    }

    public String getRealHireEndTime() {
        return realHireEndTime;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}

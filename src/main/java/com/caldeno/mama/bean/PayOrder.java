/*
 * Mutable payment order carrying type, job, order id and number, status, payment message, price,
 * service grade and a group of payment-request strings, each with its own getter and setter.
 */
package com.caldeno.mama.bean;

public class PayOrder extends BaseBean {
    private String type;
    private String job;
    /**
     * orderId and orderNo are separate strings with separate setters; setting one leaves the other
     * unchanged.
     */
    private String orderId;
    private String status;
    private String payMsg;
    /**
     * Primitive double defaulting to 0.0; setPrice accepts any value, negative included, with no
     * check.
     */
    private double price;
    /**
     * Primitive int, so an unset grade reads 0.
     */
    private int serveGrad;
    private String orderNo;
    /**
     * appid, partnerId, prepayId, nonceStr, timeStamp and sign are opaque strings here; setters
     * replace each independently, and nothing in this class generates, combines or checks that
     * they belong together.
     */
    private String appid;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * A string, not a number, so it is stored exactly as passed to setTimeStamp.
     */
    private String timeStamp;
    private String sign;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getServeGrad() {
        return serveGrad;
    }

    public void setServeGrad(int serveGrad) {
        this.serveGrad = serveGrad;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}

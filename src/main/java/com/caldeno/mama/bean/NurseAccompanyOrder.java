/*
 * Read-only record of one accompany order: customer contact, time span, day count, pricing, status
 * and refund details, exposed through getters with no setters.
 */
package com.caldeno.mama.bean;

public class NurseAccompanyOrder extends BaseBean {
    private int id;
    private String orderNo;
    private String name;
    private String mobile;
    private String address;
    private String createTime;
    private String startTime;
    private String endTime;
    /**
     * Primitive, so an absent day count reads 0 rather than null.
     */
    private int days;
    /**
     * Kept as a string while totalPrice is a Double, so the two cannot be combined in arithmetic
     * without parsing price first.
     */
    private String price;
    /**
     * Boxed Double; getTotalPrice returns null when unset, and unboxing that to double throws
     * NullPointerException.
     */
    private Double totalPrice;
    private String status;
    private String statusDesc;
    private String refundStatus;
    private Double refuseprize;
    private String refusepercent;
    private String orderInfo;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getDays() {
        return days;
    }

    public String getPrice() {
        return price;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public Double getRefuseprize() {
        return refuseprize;
    }

    public String getRefusepercent() {
        return refusepercent;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}

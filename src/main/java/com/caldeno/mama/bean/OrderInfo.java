/*
 * Order summary whose nine string values are set only by the constructor and then read back
 * through getters.
 */
package com.caldeno.mama.bean;

public class OrderInfo extends BaseBean {
    private String name;
    private String idCard;
    private String phone;
    private String startTime;
    private String endTime;
    private String duration;
    private String location;
    /**
     * Total price and duration are text, so any arithmetic on them needs parsing first.
     */
    private String totalPrice;
    private String orderId;

    /**
     * All nine parameters are String, so passing them in the wrong order still compiles; the order
     * is name, idCard, phone, startTime, endTime, duration, location, totalPrice, orderId.
     */
    public OrderInfo(String name, String idCard, String phone, String startTime, String endTime,
                     String duration, String location, String totalPrice, String orderId) {
        this.name = name;
        this.idCard = idCard;
        this.phone = phone;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.location = location;
        this.totalPrice = totalPrice;
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getPhone() {
        return phone;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getLocation() {
        return location;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getOrderId() {
        return orderId;
    }
}

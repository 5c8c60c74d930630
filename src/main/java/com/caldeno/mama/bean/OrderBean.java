/*
 * Bundles the result of placing an order: the payMethod string, one Order each under alipay and
 * weixin, a StewardAddOrderInfo and an orderId. Nothing here chooses which Order goes with
 * payMethod.
 */
package com.caldeno.mama.bean;

public class OrderBean extends BaseBean {

    private String payMethod;
    private Order alipay;
    private Order weixin;
    private StewardAddOrderInfo orderInfo;

    public StewardAddOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(StewardAddOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public Order getAlipay() {
        return alipay;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setAlipay(Order alipay) {
        this.alipay = alipay;
    }

    public Order getWeixin() {
        return weixin;
    }

    public void setWeixin(Order weixin) {
        this.weixin = weixin;
    }



    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * Public as well as having accessors, so code can change it without calling setOrderId; it is
     * null until set.
     */
    public Integer orderId;
}

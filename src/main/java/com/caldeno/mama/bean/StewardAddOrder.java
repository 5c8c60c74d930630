/*
 * Holds the data for creating a service order: codes for service, package, purchase and choice
 * type, a coupon amount, a price and several text fields shown with the service. Each field is
 * stored and returned as given, with no checks, so a code outside the values listed beside it is
 * kept unchanged. All numeric fields are primitives, so on an unset instance each code reads 0,
 * the first value in its listed set, and the price reads 0.0.
 */
package com.caldeno.mama.bean;

/**
 * 生成订单
 */
public class StewardAddOrder extends BaseBean {
    private int serviceType;//服务类型 0=月嫂 ,1=保姆 ,2=护婴师
    private int serveGrad;//套餐类型 0:普通　1:高级
    private int buyType;//购买类型  0:外购 1:预约
    private int chooseType;//选择类型  0:整套 1:拆订
    /**
     * An int, so only whole amounts can be held; fractional coupon values cannot be stored here.
     */
    private int couponAmount;//优惠券金额  0无
    private String introduce;//介绍
    private String name;
    /**
     * A double while couponAmount is an int, so arithmetic that combines the two yields a double.
     */
    private double reservePrice;//servePrice服务价格
    private String reserveWaring;
    private String serveWaring;//服务注意事项
    private String serverSuperiority;
    private String unit;//单位如小时，套

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getServeGrad() {
        return serveGrad;
    }

    public void setServeGrad(int serveGrad) {
        this.serveGrad = serveGrad;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(double reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getReserveWaring() {
        return reserveWaring;
    }

    public void setReserveWaring(String reserveWaring) {
        this.reserveWaring = reserveWaring;
    }

    public String getServeWaring() {
        return serveWaring;
    }

    public void setServeWaring(String serveWaring) {
        this.serveWaring = serveWaring;
    }

    public String getServerSuperiority() {
        return serverSuperiority;
    }

    public void setServerSuperiority(String serverSuperiority) {
        this.serverSuperiority = serverSuperiority;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

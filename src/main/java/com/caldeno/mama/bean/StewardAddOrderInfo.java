/*
 * Holds the confirmation data for a service order: service type, coupon availability and amounts,
 * daily prices, service time, address, phone, a title and a list of named items with count and
 * money. Values are only stored and returned; no total is computed here from the prices or the
 * item list. The Double prices stay null until set, while the int codes default to 0.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class StewardAddOrderInfo extends BaseBean {
    private int serviceType;//服务类型 -1=其他 0=月嫂 ,1=保姆 ,2=护婴师
    private int eCoupon;//0不能使用优惠券，1可用优惠券
    private Double price;//日不含配饰的单价（含优惠券）
    private Double suitPrice;//配饰日单价
    private Double couponPrice;//优惠券金额
    private String serviceTime;
    private String userAdress;
    private String couponStr;//优惠券
    private String mobile;
    /**
     * The element type is the nested class named list declared below, while the outer List is
     * java.util.List from the import.
     */
    private List<list> list;
    private String titile;

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * geteCoupon and getECoupon read the same field, and seteCoupon and setECoupon write it, so
     * either spelling may be used and the two always agree.
     */
    public int geteCoupon() {
        return eCoupon;
    }

    public void seteCoupon(int eCoupon) {
        this.eCoupon = eCoupon;
    }

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getSuitPrice() {
        return suitPrice;
    }

    public void setSuitPrice(Double suitPrice) {
        this.suitPrice = suitPrice;
    }

    public int getECoupon() {
        return eCoupon;
    }

    public void setECoupon(int eCoupon) {
        this.eCoupon = eCoupon;
    }

    public String getCouponStr() {
        return couponStr;
    }

    public void setCouponStr(String couponStr) {
        this.couponStr = couponStr;
    }

    public Double getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(Double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getUserAdress() {
        return userAdress;
    }

    public void setUserAdress(String userAdress) {
        this.userAdress = userAdress;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<StewardAddOrderInfo.list> getList() {
        return list;
    }

    public void setList(List<StewardAddOrderInfo.list> list) {
        this.list = list;
    }

    /**
     * An inner, non-static class, so in Java each instance is tied to an enclosing
     * StewardAddOrderInfo, and code outside must create it through an existing outer object.
     */
    public class list extends BaseBean{
        private int count;
        /**
         * An int, so the item amount holds whole units only; count and money are kept separately
         * and are not multiplied here.
         */
        private int money;
        private String name;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

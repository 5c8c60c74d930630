/*
 * Read-only set of pricing strings: original price, price, unit, count, total service money, paid
 * money and money still owed.
 */
package com.caldeno.mama.bean;

public class EasyStewardOrderModifyAmount extends BaseBean {
    /**
     * Every amount, including count, is a String; any arithmetic needs parsing by the caller, and
     * a null or non-numeric value would fail there.
     */
    private String originalPrice;
    private String price;
    private String unit;
    private String count;
    private String allServiceMony;
    private String payMoney;
    private String shouldPayMoney;

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getCount() {
        return count;
    }

    public String getAllServiceMony() {
        return allServiceMony;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getShouldPayMoney() {
        return shouldPayMoney;
    }
}

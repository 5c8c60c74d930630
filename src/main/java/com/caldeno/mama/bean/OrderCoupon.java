/*
 * Read-only coupon amount, held as a string.
 */
package com.caldeno.mama.bean;

public class OrderCoupon extends BaseBean {
    private String subtractMoney;

    public String getSubtractMoney() {
        return subtractMoney;
    }
}

/*
 * Wraps one list of Coupon objects; the getter returns that list itself, or null until it is set.
 */
package com.caldeno.mama.bean;

import java.util.List;

/**
 * 我的优惠券
 */

public class CouponModel extends BaseBean {
    private List<Coupon> myCoupon;

    public List<Coupon> getMyCoupon() {
        return myCoupon;
    }

    public void setMyCoupon(List<Coupon> myCoupon) {
        this.myCoupon = myCoupon;
    }
}

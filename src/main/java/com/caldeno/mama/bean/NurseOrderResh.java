/*
 * Bundles the result of placing an order: the order itself, a job record, package entries, holiday
 * entries and a coupon, each as a property with a getter and setter.
 */
package com.caldeno.mama.bean;

import java.util.List;

/*
 *类描述：订单下单请求返回参数
 */

public class NurseOrderResh extends BaseBean
{
    /**
     * Returned as stored; it is null when never set, so iterate only after a check.
     */
    private List<NurseHolidays> chineseHolidaysDtoes;//节假日

    /**
     * Null means no coupon object was set; read its fields only after a null check.
     */
    private OrderCoupon coupon; //返回的优惠券

    private NurseOrderBean order;//订单

    private OrderNurseJob orderNurseJob;

    private List<OrderTaoCanDtoes> orderTaoCanDtoes;

    /**
     * Leaves all five fields null until their setters run.
     */
    public NurseOrderResh() {
    }

    public List<NurseHolidays> getChineseHolidaysDtoes() {
        return chineseHolidaysDtoes;
    }

    public void setChineseHolidaysDtoes(List<NurseHolidays> chineseHolidaysDtoes) {
        this.chineseHolidaysDtoes = chineseHolidaysDtoes;
    }

    public NurseOrderBean getOrder() {
        return order;
    }

    public void setOrder(NurseOrderBean order) {
        this.order = order;
    }

    public OrderNurseJob getOrderNurseJob() {
        return orderNurseJob;
    }

    public void setOrderNurseJob(OrderNurseJob orderNurseJob) {
        this.orderNurseJob = orderNurseJob;
    }

    public List<OrderTaoCanDtoes> getOrderTaoCanDtoes() {
        return orderTaoCanDtoes;
    }

    public void setOrderTaoCanDtoes(List<OrderTaoCanDtoes> orderTaoCanDtoes) {
        this.orderTaoCanDtoes = orderTaoCanDtoes;
    }

    public OrderCoupon getCoupon()
    {
        return coupon;
    }

    public void setCoupon(OrderCoupon coupon) {
        this.coupon = coupon;
    }

    /**
     * Prints coupon last although it is declared second; each part prints through its own
     * toString.
     */
    @Override
    public String toString() {
        return "NurseOrderResh{" +
                "chineseHolidaysDtoes=" + chineseHolidaysDtoes +
                ", order=" + order +
                ", orderNurseJob=" + orderNurseJob +
                ", orderTaoCanDtoes=" + orderTaoCanDtoes +
                ", coupon=" + coupon +
                '}';
    }
}

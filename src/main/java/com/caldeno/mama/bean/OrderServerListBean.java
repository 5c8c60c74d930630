/*
 * Holds one order for an order list: store, buyer contact and address, order number and status,
 * the cart goods, and a price breakdown of total, shipping, coupon, score and the amount actually
 * paid. It only stores values, and no field is computed from another, so actualPayment, totalPrice
 * and the discount fields agree only if the values put into them already do. Unset primitive
 * fields read as 0 or false, and unset boxed fields stay null.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class OrderServerListBean extends BaseBean {

    /**
     * address and userAddress are separate strings, as are mobileStr and userMobile, and nothing
     * here copies one into the other.
     */
    private String address;
    private String createTime;
    /**
     * id and orderId are separate Integers, so setting one leaves the other null.
     */
    private Integer id;
    private String mobileStr;
    private String orderNo;
    private String remindDelivery;
    private String stroreHuanxId;
    /**
     * totalPrice and shipPrice are Float while the other money fields are Double or double;
     * arithmetic that mixes them widens the Float to double, and unboxing a null Float throws
     * NullPointerException.
     */
    private Float totalPrice;
    private String type;
    private String userAddress;
    private String userMobile;
    private String userReciveName;
    /**
     * setCartGoods stores the list reference itself, and goodsCounts is set separately, so
     * goodsCounts need not equal cartGoods.size().
     */
    private List<ShoppingCartGoods> cartGoods;
    private Float shipPrice;
    /**
     * Primitive double, so it reads 0.0 when never set, whereas couponMoney is null in that case.
     */
    private double couponFree;
    private Integer orderId;
    /**
     * orderInfo is a plain String here, not a structured object.
     */
    private String orderInfo;
    /**
     * orderStatus holds a numeric code and orderStatusDesc holds text, and the class does not keep
     * the two in step.
     */
    private Integer orderStatus;
    private String goodclassKey;

    /**
     * Defaults to false, and couponId and couponMoney can be set whatever this flag holds.
     */
    private boolean eCoupon;//是否使用优惠券
    private String orderStatusDesc;
    private boolean eHaveParentPay;
    private Double subtractMoney;
    private boolean eScore;
    private Integer goodsCounts;
    private Integer score;
    private Double scoreMoney;
    private Integer couponId;
    private Double scoreSubtractMoney;
    private Double couponMoney;
    /**
     * payProportion is stored as given, with no range check.
     */
    private Double payProportion;
    private Double actualPayment;//实际付款
    private Integer storeId;
    private String storeName;

    /**
     * The e-prefixed booleans use ise/sete accessor names, such as iseScore and seteScore.
     */
    public boolean iseCoupon() {
        return eCoupon;
    }

    public void seteCoupon(boolean eCoupon) {
        this.eCoupon = eCoupon;
    }

    /**
     * Can never return null because its field is primitive, so a missing value and a real zero
     * both read as 0.0.
     */
    public double getCouponFree() {
        return couponFree;
    }

    public void setCouponFree(double couponFree) {
        this.couponFree = couponFree;
    }



    public List<ShoppingCartGoods> getCartGoods() {
        return cartGoods;
    }

    public void setCartGoods(List<ShoppingCartGoods> cartGoods) {
        this.cartGoods = cartGoods;
    }

    public Integer getGoodsCounts() {
        return goodsCounts;
    }

    public void setGoodsCounts(Integer goodsCounts) {
        this.goodsCounts = goodsCounts;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }


    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Float getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(Float shipPrice) {
        this.shipPrice = shipPrice;
    }
    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMobileStr() {
        return mobileStr;
    }

    public void setMobileStr(String mobileStr) {
        this.mobileStr = mobileStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemindDelivery() {
        return remindDelivery;
    }

    public void setRemindDelivery(String remindDelivery) {
        this.remindDelivery = remindDelivery;
    }

    public String getStroreHuanxId() {
        return stroreHuanxId;
    }

    public void setStroreHuanxId(String stroreHuanxId) {
        this.stroreHuanxId = stroreHuanxId;
    }


    public Float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserReciveName() {
        return userReciveName;
    }

    public void setUserReciveName(String userReciveName) {
        this.userReciveName = userReciveName;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getGoodclassKey() {
        return goodclassKey;
    }

    public void setGoodclassKey(String goodclassKey) {
        this.goodclassKey = goodclassKey;
    }

    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
    }

    public boolean iseHaveParentPay() {
        return eHaveParentPay;
    }

    public void seteHaveParentPay(boolean eHaveParentPay) {
        this.eHaveParentPay = eHaveParentPay;
    }
    public Double getSubtractMoney() {
        return subtractMoney;
    }

    public void setSubtractMoney(Double subtractMoney) {
        this.subtractMoney = subtractMoney;
    }

    public boolean iseScore() {
        return eScore;
    }

    public void seteScore(boolean eScore) {
        this.eScore = eScore;
    }
    /**
     * score is held as an Integer count while scoreMoney and scoreSubtractMoney hold amounts, and
     * the class does no conversion between them.
     */
    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Double getScoreMoney() {
        return scoreMoney;
    }

    public void setScoreMoney(Double scoreMoney) {
        this.scoreMoney = scoreMoney;
    }
    public Integer getCouponId() {
        return couponId;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }
    public Double getScoreSubtractMoney() {
        return scoreSubtractMoney;
    }

    public void setScoreSubtractMoney(Double scoreSubtractMoney) {
        this.scoreSubtractMoney = scoreSubtractMoney;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(Double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public Double getPayProportion() {
        return payProportion;
    }

    public void setPayProportion(Double payProportion) {
        this.payProportion = payProportion;
    }
    /**
     * Returns the stored value unchanged; it is not worked out from totalPrice minus discounts, so
     * null means it was never set.
     */
    public Double getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(Double actualPayment) {
        this.actualPayment = actualPayment;
    }
}

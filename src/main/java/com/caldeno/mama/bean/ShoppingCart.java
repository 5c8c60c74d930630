/*
 * Holds one store's group of goods in the shopping cart, with that store's coupon, shipping and
 * price data and two flags for selection and edit mode. The object only stores values: none of its
 * prices is computed here, so any total, ship price or free-shipping threshold must be set by
 * whoever fills it. Each getter returns exactly what was last set.
 */
package com.caldeno.mama.bean;

import java.util.List;

/**购物车实体类**/
public class ShoppingCart extends BaseBean{

    /**
     * The coupon for this store group; toString does not print it.
     */
    private Coupon coupon;
    /**
     * Primitive, so it reads false until set, while the Double prices beside it stay null until
     * set; callers that unbox those must handle null.
     */
    private boolean haveShipPrice;
    private Double shipPrice;
    private Integer storeId;
    private String storeMsg;
    private String storeName;
    private Double storeTotalPrice;
    /**
     * Not derived from storeTotalPrice and shipPrice here, and setting either of them does not
     * update it, so keep all three in step when one changes.
     */
    private Double storeTotalPriceAndShipPrice;
    /**
     * The list reference is stored and returned as given, so adding or removing goods through the
     * getter changes this cart's contents directly.
     */
    private List<ShoppingCartGoods> cartGoods;
    // 是否被选中
    protected boolean isChoosed;
    // 是否是编辑状态
    private boolean isEdtor;
    private String logo;
    /**
     * Held as a Double, so it is null until set; no comparison with storeTotalPrice is made in
     * this class.
     */
    private Double shipPriceRequest;//满多少金额免费配送

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public boolean isHaveShipPrice() {
        return haveShipPrice;
    }

    public void setHaveShipPrice(boolean haveShipPrice) {
        this.haveShipPrice = haveShipPrice;
    }

    public Double getShipPrice() {
        return shipPrice;
    }

    public void setShipPrice(Double shipPrice) {
        this.shipPrice = shipPrice;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getStoreMsg() {
        return storeMsg;
    }

    public void setStoreMsg(String storeMsg) {
        this.storeMsg = storeMsg;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Double getStoreTotalPrice() {
        return storeTotalPrice;
    }

    public void setStoreTotalPrice(Double storeTotalPrice) {
        this.storeTotalPrice = storeTotalPrice;
    }

    public Double getStoreTotalPriceAndShipPrice() {
        return storeTotalPriceAndShipPrice;
    }

    public void setStoreTotalPriceAndShipPrice(Double storeTotalPriceAndShipPrice) {
        this.storeTotalPriceAndShipPrice = storeTotalPriceAndShipPrice;
    }

    public List<ShoppingCartGoods> getCartGoods() {
        return cartGoods;
    }

    public void setCartGoods(List<ShoppingCartGoods> cartGoods) {
        this.cartGoods = cartGoods;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public boolean isEdtor() {
        return isEdtor;
    }

    public void setEdtor(boolean edtor) {
        isEdtor = edtor;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Double getShipPriceRequest() {
        return shipPriceRequest;
    }

    public void setShipPriceRequest(Double shipPriceRequest) {
        this.shipPriceRequest = shipPriceRequest;
    }

    @Override
    public String toString() {
        // Prints every field except coupon; cartGoods is printed through the list's toString,
        // which calls each ShoppingCartGoods.toString in turn.
        return "ShoppingCart{" +
                "haveShipPrice=" + haveShipPrice +
                ", logo='" + logo + '\'' +
                ", shipPrice=" + shipPrice +
                ", shipPriceRequest=" + shipPriceRequest +
                ", storeId=" + storeId +
                ", storeMsg='" + storeMsg + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeTotalPrice=" + storeTotalPrice +
                ", storeTotalPriceAndShipPrice=" + storeTotalPriceAndShipPrice +
                ", cartGoods=" + cartGoods +
                ", isChoosed=" + isChoosed +
                ", isEdtor=" + isEdtor +
                '}';
    }
}

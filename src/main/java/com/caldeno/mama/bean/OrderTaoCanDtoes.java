/*
 * Describes one package product in an order: product id and name, imageNum, a string marketPrice
 * and a Double preferentialPrice. Beyond plain accessors, the only method is a quoting toString.
 */
package com.caldeno.mama.bean;

public class OrderTaoCanDtoes extends BaseBean {

    private String imageNum;
    /**
     * marketPrice is text while preferentialPrice is a boxed Double, so both need converting to
     * one type before they can be compared; preferentialPrice is null when unset.
     */
    private String marketPrice;
    private Double preferentialPrice;
    private String productId;
    private String productName;

    public String getImageNum() {
        return imageNum;
    }

    public void setImageNum(String imageNum) {
        this.imageNum = imageNum;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Double getPreferentialPrice() {
        return preferentialPrice;
    }

    public void setPreferentialPrice(Double preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Quotes every value, the Double included, so a preferentialPrice of 99 prints as
     * preferentialPrice='99.0'.
     */
    @Override
    public String toString() {
        return "OrderTaoCanDtoes{" +
                "imageNum='" + imageNum + '\'' +
                ", marketPrice='" + marketPrice + '\'' +
                ", preferentialPrice='" + preferentialPrice + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                '}';
    }
}

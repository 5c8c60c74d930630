/*
 * Holds one package or product entry as plain data: ids and names, two kinds of price, image
 * fields, a like count, a job and a nurse id, plus a local selection flag. Each field is reached
 * only through its getter and setter, which do no checks and derive nothing, so a caller reads
 * back exactly what was stored. toString prints the product, price, image, like, type and
 * selection fields but not job or nurseId.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class TaoCan extends BaseBean {

    /**
     * Integer, so it stays null until set; unboxing it into an int without a check throws
     * NullPointerException.
     */
    private Integer allLikeCount;//点赞数量

    /**
     * The single imageNum string and the imageNumArrays list are stored separately; nothing here
     * builds one from the other, so both must be set.
     */
    private String imageNum;

    private List<String> imageNumArrays;

    /**
     * marketPrice is text while preferentialPrice is a Double, so comparing them needs marketPrice
     * parsed first.
     */
    private String marketPrice;

    private Double preferentialPrice;

    private String productEname;

    private Integer productId;

    private String productName;

    private String job;

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Primitive boolean, so it defaults to false and is never null, unlike the Integer fields; its
     * setter is named setIsSelected.
     */
    private boolean isSelected;

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public Integer getNurseId() {
        return nurseId;
    }

    public void setNurseId(Integer nurseId) {
        this.nurseId = nurseId;
    }

    private Integer nurseId;

    /**
     * price and type are plain strings kept apart from marketPrice and preferentialPrice; no
     * accessor relates them.
     */
    private String price;

    private String type;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getAllLikeCount() {
        return allLikeCount;
    }

    public void setAllLikeCount(Integer allLikeCount) {
        this.allLikeCount = allLikeCount;
    }

    public String getImageNum() {
        return imageNum;
    }

    public void setImageNum(String imageNum) {
        this.imageNum = imageNum;
    }

    public List<String> getImageNumArrays() {
        return imageNumArrays;
    }

    public void setImageNumArrays(List<String> imageNumArrays) {
        this.imageNumArrays = imageNumArrays;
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

    public String getProductEname() {
        return productEname;
    }

    public void setProductEname(String productEname) {
        this.productEname = productEname;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public String toString() {
        return "TaoCan{" +
                "allLikeCount=" + allLikeCount +
                ", imageNum='" + imageNum + '\'' +
                ", imageNumArrays=" + imageNumArrays +
                ", marketPrice=" + marketPrice +
                ", preferentialPrice=" + preferentialPrice +
                ", productEname='" + productEname + '\'' +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", isSelected=" + isSelected +
                ", type='" + type + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}

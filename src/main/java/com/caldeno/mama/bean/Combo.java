/*
 * Read-only product record: id, names, keyword, prices, notice, description and image URLs.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class Combo extends BaseBean {
    private Integer productId;
    private String productName;
    private String productEname;
    private String keyword;
    /**
     * marketPrice is a String while preferentialPrice is a Double, so comparing them needs a parse
     * on one side.
     */
    private String marketPrice;
    /**
     * Boxed Double; getPreferentialPrice may return null, and unboxing it into a double would
     * throw.
     */
    private Double preferentialPrice;
    private String notice;
    private String productDesc;
    private List<String> images;

    public Integer getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductEname() {
        return productEname;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public Double getPreferentialPrice() {
        return preferentialPrice;
    }

    public String getNotice() {
        return notice;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public List<String> getImages() {
        return images;
    }
}

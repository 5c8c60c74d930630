/*
 * Describes one recommended goods entry together with the store that sells it, as fourteen private
 * fields with matching getters and setters and a toString. The goods part holds an id, a name, two
 * prices and an image; the store part holds an id, logo, name, description, type and an example
 * entry, plus a flag and a list of labels. No method computes or checks anything: setters replace
 * a field and getters return it as stored.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class NewHomeTuijian extends BaseBean{

    private Integer goodsId;//商品id
    /**
     * Both prices are Double, so either may be null, and any difference taken between them carries
     * binary rounding: 0.3 minus 0.1 gives 0.19999999999999998.
     */
    private Double goodsMarketPrice;//商品市场价格
    private String goodsName;//商品名称
    private Double goodsPrice;//商品价格
    private List<ShopStoreLabel> lableImages;//标签说明
    private String showImage;//商品样示图
    /**
     * A primitive boolean, so a bean whose setter is never called reads false, not null.
     */
    private boolean storeCollection;//是否收藏
    private Integer storeExampleId; //  商家示例ID
    private String storeExampleTitle;//商家示例标题
    private Integer storeId;//原产地id
    private String storeLogo;//原产地logo
    private String storeName;//原产地名称
    private String storeSimpleDesc;//    店铺简约描述
    private String type;//           店铺类型

    public NewHomeTuijian() {
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Double getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public void setGoodsMarketPrice(Double goodsMarketPrice) {
        this.goodsMarketPrice = goodsMarketPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Hands back the stored list itself; adding to or removing from it changes this bean.
     */
    public List<ShopStoreLabel> getLableImages() {
        return lableImages;
    }

    public void setLableImages(List<ShopStoreLabel> lableImages) {
        this.lableImages = lableImages;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    /**
     * The is- prefix instead of get- is the JavaBeans form for a boolean getter, so the property
     * name stays storeCollection.
     */
    public boolean isStoreCollection() {
        return storeCollection;
    }

    public void setStoreCollection(boolean storeCollection) {
        this.storeCollection = storeCollection;
    }

    public Integer getStoreExampleId() {
        return storeExampleId;
    }

    public void setStoreExampleId(Integer storeExampleId) {
        this.storeExampleId = storeExampleId;
    }

    public String getStoreExampleTitle() {
        return storeExampleTitle;
    }

    public void setStoreExampleTitle(String storeExampleTitle) {
        this.storeExampleTitle = storeExampleTitle;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreSimpleDesc() {
        return storeSimpleDesc;
    }

    public void setStoreSimpleDesc(String storeSimpleDesc) {
        this.storeSimpleDesc = storeSimpleDesc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * String fields and lableImages appear in single quotes, while the numbers and the flag print
     * bare; a null string prints as null inside the quotes, the same as the text null would.
     */
    @Override
    public String toString() {
        return "NewHomeTuijian{" +
                "goodsId=" + goodsId +
                ", goodsMarketPrice=" + goodsMarketPrice +
                ", goodsName='" + goodsName + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", lableImages='" + lableImages + '\'' +
                ", showImage='" + showImage + '\'' +
                ", storeCollection=" + storeCollection +
                ", storeExampleId=" + storeExampleId +
                ", storeExampleTitle='" + storeExampleTitle + '\'' +
                ", storeId=" + storeId +
                ", storeLogo='" + storeLogo + '\'' +
                ", storeName='" + storeName + '\'' +
                ", storeSimpleDesc='" + storeSimpleDesc + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}

/*
 * Holds the data for one home screen as eleven plain properties, each with a getter that hands
 * back the stored reference and a setter that replaces it, plus a toString that joins the fields
 * into one line. Nothing here checks, copies or derives a value, so whatever fills the bean
 * decides which sections are present, and any field never set stays null.
 */
package com.caldeno.mama.bean;

import java.util.List;

/*
 *类描述：新首页集合类
 */

public class NewHomeResult extends BaseBean
{

    private List<NurseHomeMsgBean> messageInfoList;//置底滚动消息

    /**
     * Boxed, so a missing count stays null rather than 0; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer shopGoodsCartCount;

    /**
     * A single Banners object, unlike the banners list below, so callers read it directly without
     * indexing and must check it for null first.
     */
    private Banners banners_2postion;//第2个banner位置

    private List<Banners> banners;//广告Banner

    private List<NewHomeNurse> fuWuZhiXins;

    private IndexIcnos index_icnos;//首页功能图标

    private List<Banners> serverDetail_banners;//服务详情

    private List<ShoppingRecommend> shoppingClasses;//购物推荐

    private List<ShoppingRecommend> shoppingSpcials;//首页专区

    private List<NewHomeTuijian> youXuanTuiJian;//精选推荐

    private List<CommunityPost> post2ListDtos; //妈妈社区

    /**
     * A no-argument constructor lets a reflection-based mapper create the bean before calling its
     * setters; every field starts null.
     */
    public NewHomeResult()
    {
    }

    /**
     * Returns the list itself, not a copy, so changes made through the result show up in this
     * bean.
     */
    public List<NurseHomeMsgBean> getMessageInfoList() {
        return messageInfoList;
    }

    public void setMessageInfoList(List<NurseHomeMsgBean> messageInfoList) {
        this.messageInfoList = messageInfoList;
    }

    public Integer getShopGoodsCartCount()
    {
        return shopGoodsCartCount;
    }

    public void setShopGoodsCartCount(Integer shopGoodsCartCount)
    {
        this.shopGoodsCartCount = shopGoodsCartCount;
    }

    public Banners getBanners_2postion()
    {
        return banners_2postion;
    }

    public void setBanners_2postion(Banners banners_2postion)
    {
        this.banners_2postion = banners_2postion;
    }

    public List<Banners> getBanners()
    {
        return banners;
    }

    public void setBanners(List<Banners> banners)
    {
        this.banners = banners;
    }

    /**
     * Returns null when the list was never set; check before iterating, since a for-each over null
     * throws NullPointerException.
     */
    public List<NewHomeNurse> getFuWuZhiXins()
    {
        return fuWuZhiXins;
    }

    public void setFuWuZhiXins(List<NewHomeNurse> fuWuZhiXins)
    {
        this.fuWuZhiXins = fuWuZhiXins;
    }

    public IndexIcnos getIndex_icnos()
    {
        return index_icnos;
    }

    public void setIndex_icnos(IndexIcnos index_icnos)
    {
        this.index_icnos = index_icnos;
    }

    public List<Banners> getServerDetail_banners()
    {
        return serverDetail_banners;
    }

    public void setServerDetail_banners(List<Banners> serverDetail_banners)
    {
        this.serverDetail_banners = serverDetail_banners;
    }

    public List<ShoppingRecommend> getShoppingClasses() {
        return shoppingClasses;
    }

    public void setShoppingClasses(List<ShoppingRecommend> shoppingClasses) {
        this.shoppingClasses = shoppingClasses;
    }

    public List<ShoppingRecommend> getShoppingSpcials()
    {
        return shoppingSpcials;
    }

    public void setShoppingSpcials(List<ShoppingRecommend> shoppingSpcials)
    {
        this.shoppingSpcials = shoppingSpcials;
    }

    public List<NewHomeTuijian> getYouXuanTuiJian() {
        return youXuanTuiJian;
    }

    public void setYouXuanTuiJian(List<NewHomeTuijian> youXuanTuiJian) {
        this.youXuanTuiJian = youXuanTuiJian;
    }

    public List<CommunityPost> getPost2ListDtos() {
        return post2ListDtos;
    }

    public void setPost2ListDtos(List<CommunityPost> post2ListDtos) {
        this.post2ListDtos = post2ListDtos;
    }

    /**
     * Fields print in the order written here, not in declaration order, with shopGoodsCartCount
     * last; null values print as the word null.
     */
    @Override
    public String toString() {
        return "NewHomeResult{" +
                "banners_2postion=" + banners_2postion +
                ", banners=" + banners +
                ", fuWuZhiXins=" + fuWuZhiXins +
                ", index_icnos=" + index_icnos +
                ", serverDetail_banners=" + serverDetail_banners +
                ", shoppingClasses=" + shoppingClasses +
                ", shoppingSpcials=" + shoppingSpcials +
                ", youXuanTuiJian=" + youXuanTuiJian +
                ", post2ListDtos=" + post2ListDtos +
                ", shopGoodsCartCount=" + shopGoodsCartCount +
                '}';
    }
}

/*
 * Collects many separate lists of goods, banners, trial items and category entries, plus one text
 * introduction and one cart count, into a single response object. The getters and setters store
 * and return references unchanged, and the only other logic is toString. The foursLables list is
 * reached through the accessor name qsmmEnsureDtos rather than its field name.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class OptimizingResult extends BaseBean {


    /**
     * goodsLimit, newTops, haowutuijian and jingxuan all hold ShopGoodsList elements, so only the
     * field names keep these sections apart, and a wrong setter call still compiles.
     */
    private List<ShopGoodsList> goodsLimit;

    private List<StewardIndexMeals> yanxuan;
    private String shoppingIntroduction;
    /**
     * indexAdvertisingBanner holds a single Banners object, while indexBanner holds a list of
     * them.
     */
    private Banners indexAdvertisingBanner;
    private List<ShopGoodsList> newTops;
    private List<ProbationNow> tryGoods;
    private List<Banners> indexBanner;
    private List<ShopGoodsList> haowutuijian;
    private List<OptimizingFoursLables> foursLables;
    private List<OptimizinggoodsClassOne> goodsClassOne;
    private List<ShopGoodsList> jingxuan;
    /**
     * Primitive int, so it reads as 0 when not set.
     */
    private int shopGoodsCartCount;

    public List<ShopGoodsList> getGoodsLimit() {
        return goodsLimit;
    }

    public void setGoodsLimit(List<ShopGoodsList> goodsLimit) {
        this.goodsLimit = goodsLimit;
    }
    public List<StewardIndexMeals> getYanxuan() {
        return yanxuan;
    }

    public void setYanxuan(List<StewardIndexMeals> yanxuan) {
        this.yanxuan = yanxuan;
    }

    public String getShoppingIntroduction() {
        return shoppingIntroduction;
    }

    public void setShoppingIntroduction(String shoppingIntroduction) {
        this.shoppingIntroduction = shoppingIntroduction;
    }

    public Banners getIndexAdvertisingBanner() {
        return indexAdvertisingBanner;
    }

    public void setIndexAdvertisingBanner(Banners indexAdvertisingBanner) {
        this.indexAdvertisingBanner = indexAdvertisingBanner;
    }

    public List<ShopGoodsList> getNewTops() {
        return newTops;
    }

    public void setNewTops(List<ShopGoodsList> newTops) {
        this.newTops = newTops;
    }

    public List<ProbationNow> getTryGoods() {
        return tryGoods;
    }

    public void setTryGoods(List<ProbationNow> tryGoods) {
        this.tryGoods = tryGoods;
    }

    public List<Banners> getIndexBanner() {
        return indexBanner;
    }

    public void setIndexBanner(List<Banners> indexBanner) {
        this.indexBanner = indexBanner;
    }

    public List<ShopGoodsList> getJingxuan() {
        return jingxuan;
    }

    public void setJingxuan(List<ShopGoodsList> jingxuan) {
        this.jingxuan = jingxuan;
    }

    public List<ShopGoodsList> getHaowutuijian() {
        return haowutuijian;
    }

    public void setHaowutuijian(List<ShopGoodsList> haowutuijian) {
        this.haowutuijian = haowutuijian;
    }

    public List<OptimizinggoodsClassOne> getGoodsClassOne() {
        return goodsClassOne;
    }

    public void setGoodsClassOne(List<OptimizinggoodsClassOne> goodsClassOne) {
        this.goodsClassOne = goodsClassOne;
    }

    /**
     * Reads and writes foursLables under the property name qsmmEnsureDtos, and toString uses the
     * same label.
     */
    public List<OptimizingFoursLables> getQsmmEnsureDtos() {
        return foursLables;
    }

    public void setQsmmEnsureDtos(List<OptimizingFoursLables> foursLables) {
        this.foursLables = foursLables;
    }

    /**
     * Prints ten of the fields but leaves out haowutuijian and shopGoodsCartCount, so those two
     * never appear in logged output.
     */
    @Override
    public String toString() {
        return "OptimizingResult{" +
                "goodsLimit=" + goodsLimit +
                ", yanxuan=" + yanxuan +
                ", shoppingIntroduction='" + shoppingIntroduction + '\'' +
                ", indexAdvertisingBanner=" + indexAdvertisingBanner +
                ", newTops=" + newTops +
                ", tryGoods=" + tryGoods +
                ", indexBanner=" + indexBanner +
                ", jingxuan=" + jingxuan +
                ", goodsClassOne=" + goodsClassOne +
                ", qsmmEnsureDtos=" + foursLables +
                '}';
    }
}

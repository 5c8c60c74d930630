/*
 * Groups three lists of ShoppingRecommend entries with a cart goods count. Each value is stored
 * and returned as given. The lists and the Integer count stay null until set, so callers showing
 * them must allow for null.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ShoppingResult extends BaseBean{

    private List<ShoppingRecommend> shoppingSpcials; // 专场推荐
    private List<ShoppingRecommend> modules; // 模块推荐
    private Integer shopGoodsCartCount; // 购物车数量
    private List<ShoppingRecommend> tuijinas; //你可能想要的


    public List<ShoppingRecommend> getShoppingSpcials() {
        return shoppingSpcials;
    }

    public void setShoppingSpcials(List<ShoppingRecommend> shoppingSpcials) {
        this.shoppingSpcials = shoppingSpcials;
    }

    public List<ShoppingRecommend> getModules() {
        return modules;
    }

    public void setModules(List<ShoppingRecommend> modules) {
        this.modules = modules;
    }

    public Integer getShopGoodsCartCount() {
        return shopGoodsCartCount;
    }

    public void setShopGoodsCartCount(Integer shopGoodsCartCount) {
        this.shopGoodsCartCount = shopGoodsCartCount;
    }

    public List<ShoppingRecommend> getTuijinas() {
        return tuijinas;
    }

    public void setTuijinas(List<ShoppingRecommend> tuijinas) {
        this.tuijinas = tuijinas;
    }

    @Override
    public String toString() {
        // Each list is printed through its elements' own toString, so the output grows with the
        // number of entries.
        return "ShoppingResult{" +
                "shoppingSpcials=" + shoppingSpcials +
                ", modules=" + modules +
                ", shopGoodsCartCount=" + shopGoodsCartCount +
                ", tuijinas=" + tuijinas +
                '}';
    }
}

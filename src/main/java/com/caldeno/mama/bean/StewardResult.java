/*
 * Groups two lists of Banners and one list of StewardIndexMeals into one result. Each list is
 * stored and returned as given and stays null until set, so callers must check for null before
 * iterating.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class StewardResult extends BaseBean{

    private List<Banners> banners;
    private List<Banners> index_easymanages_icon;
    private List<StewardIndexMeals> index_meals;

    public List<Banners> getBanners() {
        return banners;
    }

    public void setBanners(List<Banners> banners) {
        this.banners = banners;
    }

    public List<Banners> getIndex_easymanages_icon() {
        return index_easymanages_icon;
    }

    public void setIndex_easymanages_icon(List<Banners> index_easymanages_icon) {
        this.index_easymanages_icon = index_easymanages_icon;
    }

    public List<StewardIndexMeals> getIndex_meals() {
        return index_meals;
    }

    public void setIndex_meals(List<StewardIndexMeals> index_meals) {
        this.index_meals = index_meals;
    }
}

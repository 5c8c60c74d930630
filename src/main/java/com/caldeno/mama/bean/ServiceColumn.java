/*
 * Holds the values for one service column: a list of NewHomeNurse items, two separate lists of
 * Banners, one IndexIcnosBean of image strings and a list of StewardIndexMeals. It has no logic.
 * Every member is a plain getter or setter that reads or replaces a field, and each field stays
 * null until its setter is called. The nested IndexIcnosBean is static, so it can be built and
 * filled on its own and then attached with setIndex_icnos.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ServiceColumn extends BaseBean {

    /**
     * Null until set; callers that iterate it must check for null, because no empty list is
     * created here.
     */
    private List<NewHomeNurse> fuWuZhiXins;
    /**
     * Has the same element type as banners, so the two lists can only be told apart by which field
     * holds them; passing a list to the wrong setter still compiles.
     */
    private List<Banners> carefullyGroup;
    private List<Banners> banners;
    /**
     * A single object rather than a list; its twelve image strings are read through its own
     * getters after getIndex_icnos returns it.
     */
    private IndexIcnosBean index_icnos;
    private List<StewardIndexMeals> index_meals;

    public List<NewHomeNurse> getFuWuZhiXins() {
        return fuWuZhiXins;
    }

    public void setFuWuZhiXins(List<NewHomeNurse> fuWuZhiXins) {
        this.fuWuZhiXins = fuWuZhiXins;
    }

    public List<Banners> getCarefullyGroup() {
        return carefullyGroup;
    }

    public void setCarefullyGroup(List<Banners> carefullyGroup) {
        this.carefullyGroup = carefullyGroup;
    }

    public List<Banners> getBanners() {
        return banners;
    }

    public void setBanners(List<Banners> banners) {
        this.banners = banners;
    }

    /**
     * Returns the held object itself, so calling its setters afterwards changes what this
     * ServiceColumn holds.
     */
    public IndexIcnosBean getIndex_icnos() {
        return index_icnos;
    }

    public void setIndex_icnos(IndexIcnosBean index_icnos) {
        this.index_icnos = index_icnos;
    }

    public List<StewardIndexMeals> getIndex_meals() {
        return index_meals;
    }

    public void setIndex_meals(List<StewardIndexMeals> index_meals) {
        this.index_meals = index_meals;
    }

    /**
     * Unlike the outer class it extends only Object; each of its twelve String fields starts null
     * and is changed only by its matching setter.
     */
    public static class IndexIcnosBean {

        /**
         * All twelve fields are independent strings; none is derived from another, and the
         * accessors below do not follow this declaration order.
         */
        private String index_findSHORT_HLSImage;
        private String index_findYSImage;
        private String index_findYYSImage;
        private String index_safeImage;
        private String index_jinPaiDingZhiImage;
        private String index_findCRSImage ;
        private String hospitalOrder_Image;
        private String index_privateOrderImage;
        private String sign_Image;
        private String index_quickOrderImage;
        private String shoppingLive_Image;
        private String scoreShopping_Image;


        public String getIndex_quickOrderImage() {
            return index_quickOrderImage;
        }

        public void setIndex_quickOrderImage(String index_quickOrderImage) {
            this.index_quickOrderImage = index_quickOrderImage;
        }

        public String getSign_Image() {
            return sign_Image;
        }

        public void setSign_Image(String sign_Image) {
            this.sign_Image = sign_Image;
        }

        public String getIndex_privateOrderImage() {
            return index_privateOrderImage;
        }

        public void setIndex_privateOrderImage(String index_privateOrderImage) {
            this.index_privateOrderImage = index_privateOrderImage;
        }

        public String getHospitalOrder_Image() {
            return hospitalOrder_Image;
        }

        public void setHospitalOrder_Image(String hospitalOrder_Image) {
            this.hospitalOrder_Image = hospitalOrder_Image;
        }

        public String getIndex_jinPaiDingZhiImage() {
            return index_jinPaiDingZhiImage;
        }

        public void setIndex_jinPaiDingZhiImage(String index_jinPaiDingZhiImage) {
            this.index_jinPaiDingZhiImage = index_jinPaiDingZhiImage;
        }

        public String getIndex_findCRSImage() {
            return index_findCRSImage;
        }

        public void setIndex_findCRSImage(String index_findCRSImage) {
            this.index_findCRSImage = index_findCRSImage;
        }

        public String getIndex_findYYSImage() {
            return index_findYYSImage;
        }

        public void setIndex_findYYSImage(String index_findYYSImage) {
            this.index_findYYSImage = index_findYYSImage;
        }

        public String getIndex_safeImage() {
            return index_safeImage;
        }

        public void setIndex_safeImage(String index_safeImage) {
            this.index_safeImage = index_safeImage;
        }

        public String getScoreShopping_Image() {
            return scoreShopping_Image;
        }

        public void setScoreShopping_Image(String scoreShopping_Image) {
            this.scoreShopping_Image = scoreShopping_Image;
        }

        public String getShoppingLive_Image() {
            return shoppingLive_Image;
        }

        public void setShoppingLive_Image(String shoppingLive_Image) {
            this.shoppingLive_Image = shoppingLive_Image;
        }

        public String getIndex_findSHORT_HLSImage() {
            return index_findSHORT_HLSImage;
        }

        public void setIndex_findSHORT_HLSImage(String index_findSHORT_HLSImage) {
            this.index_findSHORT_HLSImage = index_findSHORT_HLSImage;
        }

        public String getIndex_findYSImage() {
            return index_findYSImage;
        }

        public void setIndex_findYSImage(String index_findYSImage) {
            this.index_findYSImage = index_findYSImage;
        }

    }
}

package com.caldeno.mama.bean;

import java.util.List;

public class OptimizinggoodsClassTwo extends BaseBean {
    private BannerBean banner;
    private List<OptimizingClassTwoBean> classTwo;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<OptimizingClassTwoBean> getClassTwo() {
        return classTwo;
    }

    public void setClassTwo(List<OptimizingClassTwoBean> classTwo) {
        this.classTwo = classTwo;
    }

    public static class BannerBean extends BaseBean {
        private String bannerImage;
        private String bannerTitle;
        private String bannerType;
        private String bannerValue;

        public String getBannerImage() {
            return bannerImage;
        }

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        public String getBannerTitle() {
            return bannerTitle;
        }

        public void setBannerTitle(String bannerTitle) {
            this.bannerTitle = bannerTitle;
        }

        public String getBannerType() {
            return bannerType;
        }

        public void setBannerType(String bannerType) {
            this.bannerType = bannerType;
        }

        public String getBannerValue() {
            return bannerValue;
        }

        public void setBannerValue(String bannerValue) {
            this.bannerValue = bannerValue;
        }
    }
}

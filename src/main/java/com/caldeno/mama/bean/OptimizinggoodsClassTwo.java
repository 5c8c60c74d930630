/*
 * Combines one banner with a list of OptimizingClassTwoBean categories; the nested BannerBean
 * holds the banner's image, title, type and value as strings.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class OptimizinggoodsClassTwo extends BaseBean {
    private BannerBean banner;
    /**
     * getClassTwo returns this list itself, so selection changes made on its elements stay visible
     * through the bean.
     */
    private List<OptimizingClassTwoBean> classTwo;

    public BannerBean getBanner() {
        return banner;
    }

    public List<OptimizingClassTwoBean> getClassTwo() {
        return classTwo;
    }

    public static class BannerBean extends BaseBean {
        private String bannerImage;
        private String bannerTitle;
        private String bannerType;
        private String bannerValue;

        public String getBannerImage() {
            return bannerImage;
        }

        public String getBannerTitle() {
            return bannerTitle;
        }

        public String getBannerType() {
            return bannerType;
        }

        public String getBannerValue() {
            return bannerValue;
        }
    }
}

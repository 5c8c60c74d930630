/*
 * HomeTopInfo holds a header: one nested icon bean with four strings and a list of VipHome.Banner
 * entries. Both fields start null and change only through their setters, with no validation.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class HomeTopInfo extends BaseBean {

    private IndexIcnosBean index_icnos;
    /**
     * Element type is the Banner nested in VipHome, not the Banners class that Home3Result uses,
     * so the two lists cannot be swapped.
     */
    private List<VipHome.Banner> banners;

    public IndexIcnosBean getIndex_icnos() {
        return index_icnos;
    }

    public void setIndex_icnos(IndexIcnosBean index_icnos) {
        this.index_icnos = index_icnos;
    }

    public List<VipHome.Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<VipHome.Banner> banners) {
        this.banners = banners;
    }


    /**
     * Distinct from Home3Result.IndexIcnosBean despite the same simple name; this one extends
     * BaseBean and has a different set of four fields, so code importing both must qualify them.
     */
    public static class IndexIcnosBean extends BaseBean {
        private String index_findCRSImage;
        private String index_findYYSImage;
        private String index_findYSImage;
        /**
         * The only field here without the Image suffix; it is still a plain String with no
         * default.
         */
        private String index_serviceMeal;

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

        public String getIndex_serviceMeal() {
            return index_serviceMeal;
        }

        public void setIndex_serviceMeal(String index_serviceMeal) {
            this.index_serviceMeal = index_serviceMeal;
        }

        public String getIndex_findYSImage() {
            return index_findYSImage;
        }

        public void setIndex_findYSImage(String index_findYSImage) {
            this.index_findYSImage = index_findYSImage;
        }
    }
}

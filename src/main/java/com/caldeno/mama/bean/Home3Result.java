/*
 * Home3Result holds the sections of one home result in a single object: several lists, two single
 * Banners entries and two nested beans that each hold a few image strings. It has no logic, only a
 * private field with a public getter and setter for each section. No field has an initializer and
 * no constructor is declared, so every getter returns null until its setter has run, and callers
 * must handle a missing section themselves. The two nested classes are static, so they can be
 * built and filled on their own before being passed to setIndex_icnos or
 * setIndex_icnos_nurseservice.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class Home3Result extends BaseBean {

    /**
     * A list of Banners, unlike banners_activity_h5 and banners_children_activity below, which
     * each hold a single Banners object.
     */
    private List<Banners> banners;//广告
    private List<HotEvents> hotActivtes;//活动
    /**
     * Uses the IndexIcnosBean nested in this class, not the top-level IndexIcnos or
     * HomeTopInfo.IndexIcnosBean, which have other fields.
     */
    private IndexIcnosBean index_icnos;
    /**
     * Holds the four image strings of the nested IndexIcnosNurseserviceBean below; null until set
     * like every other section.
     */
    private IndexIcnosNurseserviceBean index_icnos_nurseservice;
    /**
     * A single Banners rather than a list, so a caller gets one entry or null, never an empty
     * collection.
     */
    private Banners banners_activity_h5;//月子活动列表
    private List<CategoryList> carefullyGroup;//您可能还需要的新的商品
    /**
     * Also a single Banners with the same null rule; it has no description of its own.
     */
    private Banners banners_children_activity;
    private List<Home3MotherClass> index_monther_classes;//宝宝蒙氏启蒙
    /**
     * Element type is ToolsUrlBean, shared with other code; this class only stores the list
     * reference it is given.
     */
    private List<ToolsUrlBean> index_children_arts;
    private List<StewardIndexMeals> index_meals;//首页套餐
    private List<CommunityCircleBean> index_blocks_hot;//热门圈子

    /**
     * The accessor keeps the field's spelling, so callers must use getHotActivtes and
     * setHotActivtes exactly as written.
     */
    public List<HotEvents> getHotActivtes() {
        return hotActivtes;
    }

    public void setHotActivtes(List<HotEvents> hotActivtes) {
        this.hotActivtes = hotActivtes;
    }

    /**
     * The getter and setter for banners_activity_h5 are split by the carefullyGroup pair; the
     * order of methods has no effect.
     */
    public Banners getBanners_activity_h5() {
        return banners_activity_h5;
    }

    public List<CategoryList> getCarefullyGroup() {
        return carefullyGroup;
    }

    public void setCarefullyGroup(List<CategoryList> carefullyGroup) {
        this.carefullyGroup = carefullyGroup;
    }

    public void setBanners_activity_h5(Banners banners_activity_h5) {
        this.banners_activity_h5 = banners_activity_h5;
    }

    public Banners getBanners_children_activity() {
        return banners_children_activity;
    }

    public void setBanners_children_activity(Banners banners_children_activity) {
        this.banners_children_activity = banners_children_activity;
    }

    public IndexIcnosBean getIndex_icnos() {
        return index_icnos;
    }

    public void setIndex_icnos(IndexIcnosBean index_icnos) {
        this.index_icnos = index_icnos;
    }

    public IndexIcnosNurseserviceBean getIndex_icnos_nurseservice() {
        return index_icnos_nurseservice;
    }

    public void setIndex_icnos_nurseservice(IndexIcnosNurseserviceBean index_icnos_nurseservice) {
        this.index_icnos_nurseservice = index_icnos_nurseservice;
    }

    public List<Banners> getBanners() {
        return banners;
    }

    public void setBanners(List<Banners> banners) {
        this.banners = banners;
    }

    public List<CommunityCircleBean> getIndex_blocks_hot() {
        return index_blocks_hot;
    }

    public void setIndex_blocks_hot(List<CommunityCircleBean> index_blocks_hot) {
        this.index_blocks_hot = index_blocks_hot;
    }

    public List<ToolsUrlBean> getIndex_children_arts() {
        return index_children_arts;
    }

    public void setIndex_children_arts(List<ToolsUrlBean> index_children_arts) {
        this.index_children_arts = index_children_arts;
    }

    public List<StewardIndexMeals> getIndex_meals() {
        return index_meals;
    }

    public void setIndex_meals(List<StewardIndexMeals> index_meals) {
        this.index_meals = index_meals;
    }

    public List<Home3MotherClass> getIndex_monther_classes() {
        return index_monther_classes;
    }

    public void setIndex_monther_classes(List<Home3MotherClass> index_monther_classes) {
        this.index_monther_classes = index_monther_classes;
    }

    /**
     * Static nested holder of six strings with no defaults. Unlike HomeTopInfo.IndexIcnosBean it
     * does not extend BaseBean, so code importing both must qualify the two same-named types.
     */
    public static class IndexIcnosBean {
        private String index_findNursesImage;
        private String index_findQuickallImage;
        private String index_findEasyHousImage;
        private String index_findPreMontherImage;
        private String index_findPreMontherArtImage;
        /**
         * The only field here without the Image suffix, but it is still a plain String read and
         * written the same way.
         */
        private String index_try_goods;

        public String getIndex_try_goods() {
            return index_try_goods;
        }

        public void setIndex_try_goods(String index_try_goods) {
            this.index_try_goods = index_try_goods;
        }

        public String getIndex_findEasyHousImage() {
            return index_findEasyHousImage;
        }

        public void setIndex_findEasyHousImage(String index_findEasyHousImage) {
            this.index_findEasyHousImage = index_findEasyHousImage;
        }

        public String getIndex_findNursesImage() {
            return index_findNursesImage;
        }

        public void setIndex_findNursesImage(String index_findNursesImage) {
            this.index_findNursesImage = index_findNursesImage;
        }

        public String getIndex_findPreMontherArtImage() {
            return index_findPreMontherArtImage;
        }

        public void setIndex_findPreMontherArtImage(String index_findPreMontherArtImage) {
            this.index_findPreMontherArtImage = index_findPreMontherArtImage;
        }

        public String getIndex_findPreMontherImage() {
            return index_findPreMontherImage;
        }

        public void setIndex_findPreMontherImage(String index_findPreMontherImage) {
            this.index_findPreMontherImage = index_findPreMontherImage;
        }

        public String getIndex_findQuickallImage() {
            return index_findQuickallImage;
        }

        public void setIndex_findQuickallImage(String index_findQuickallImage) {
            this.index_findQuickallImage = index_findQuickallImage;
        }
    }

    /**
     * Static nested holder of four image strings; it does not extend BaseBean and has no logic, so
     * each getter returns null until its setter is called.
     */
    public static class IndexIcnosNurseserviceBean {
        private String index_NurseCommentsImage;
        private String index_NurseServiceCRSImage;
        private String index_NurseServiceYSImage;
        private String index_NurseServiceYYSImage;

        public String getIndex_NurseCommentsImage() {
            return index_NurseCommentsImage;
        }

        public void setIndex_NurseCommentsImage(String index_NurseCommentsImage) {
            this.index_NurseCommentsImage = index_NurseCommentsImage;
        }

        public String getIndex_NurseServiceCRSImage() {
            return index_NurseServiceCRSImage;
        }

        public void setIndex_NurseServiceCRSImage(String index_NurseServiceCRSImage) {
            this.index_NurseServiceCRSImage = index_NurseServiceCRSImage;
        }

        public String getIndex_NurseServiceYSImage() {
            return index_NurseServiceYSImage;
        }

        public void setIndex_NurseServiceYSImage(String index_NurseServiceYSImage) {
            this.index_NurseServiceYSImage = index_NurseServiceYSImage;
        }

        public String getIndex_NurseServiceYYSImage() {
            return index_NurseServiceYYSImage;
        }

        public void setIndex_NurseServiceYYSImage(String index_NurseServiceYYSImage) {
            this.index_NurseServiceYYSImage = index_NurseServiceYYSImage;
        }
    }
}

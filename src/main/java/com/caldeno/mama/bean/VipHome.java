/*
 * Data for a VIP home screen: a score shopping logo, lists of Banner, Suit and Coupon entries, and
 * two flags. refreshHead is fixed at construction, while normal can be changed later.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class VipHome extends BaseBean {
    private String scoreShoppingLogo;
    private List<Banner> banners;
    private List<Suit> suit;
    private List<Coupon> coupon;
    private boolean refreshHead;
    private boolean normal;

    /**
     * Leaves refreshHead false and all lists null.
     */
    public VipHome() {
    }

    /**
     * Sets only refreshHead; the lists stay null, so an instance built this way carries just the
     * flag.
     */
    public VipHome(boolean refreshHead) {
        this.refreshHead = refreshHead;
    }

    public String getScoreShoppingLogo() {
        return scoreShoppingLogo;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<Suit> getSuit() {
        return suit;
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }

    public boolean isRefreshHead() {
        return refreshHead;
    }

    public boolean isNormal() {
        return normal;
    }

    /**
     * normal is the only top-level field with a setter.
     */
    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    /**
     * Banner entry with a title, a logo, and a urlType and urlValue pair; only the title is
     * writable.
     */
    public static class Banner extends BaseBean {
        private String title;
        private String logo;
        private String urlType;
        private String urlValue;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public String getUrlType() {
            return urlType;
        }

        public String getUrlValue() {
            return urlValue;
        }
    }

    /**
     * Suit entry with an Integer id, a title, a name and an image; id and title are writable,
     * while name and image are read-only.
     */
    public static class Suit extends BaseBean {
        private Integer id;
        private String title;
        private String name;
        private String image;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}

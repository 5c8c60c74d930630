package com.caldeno.mama.bean;

import java.util.List;

public class VipHome extends BaseBean {
    private String scoreShoppingLogo;
    private List<Banner> banners;
    private List<Suit> suit;
    private List<Coupon> coupon;
    private boolean refreshHead;
    private boolean normal;

    public VipHome() {
    }

    public VipHome(boolean refreshHead) {
        this.refreshHead = refreshHead;
    }

    public String getScoreShoppingLogo() {
        return scoreShoppingLogo;
    }

    public void setScoreShoppingLogo(String scoreShoppingLogo) {
        this.scoreShoppingLogo = scoreShoppingLogo;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<Suit> getSuit() {
        return suit;
    }

    public void setSuit(List<Suit> suit) {
        this.suit = suit;
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<Coupon> coupon) {
        this.coupon = coupon;
    }

    public boolean isRefreshHead() {
        return refreshHead;
    }

    public void setRefreshHead(boolean refreshHead) {
        this.refreshHead = refreshHead;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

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

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getUrlType() {
            return urlType;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }

        public String getUrlValue() {
            return urlValue;
        }

        public void setUrlValue(String urlValue) {
            this.urlValue = urlValue;
        }
    }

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

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}

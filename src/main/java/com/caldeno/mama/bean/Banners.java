/*
 * Describes one banner: id, title, logo, a link given as a type plus a value, base and share URLs,
 * and two optional nested objects, a CourseDtoBean defined below and a ProbationNow. Most scalar
 * fields have setters, while baseUrl and both nested objects are read-only here.
 */
package com.caldeno.mama.bean;

public class Banners extends BaseBean {
    /**
     * Integer rather than int, so getId returns null when no id was assigned.
     */
    private Integer id;
    private String title;
    private String logo;
    private String urlType;
    private String urlValue;
    private String baseUrl;
    private String shareurl;
    /**
     * Either nested object may be null; nothing here requires one to be present.
     */
    private CourseDtoBean courseDto;
    private ProbationNow goodsTryDto;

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

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public CourseDtoBean getCourseDto() {
        return courseDto;
    }

    public ProbationNow getGoodsTryDto() {
        return goodsTryDto;
    }

    /**
     * Read-only course record; type is an Integer and may be null, while id and liveStart are
     * primitives that read 0 when unset.
     */
    public static class CourseDtoBean extends BaseBean {
        private int id;
        private String title;
        private String coursenomajorDesc;
        private String image;
        private Integer type;
        private int liveStart;
        private String liveUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoursenomajorDesc() {
            return coursenomajorDesc;
        }

        public String getImage() {
            return image;
        }

        public Integer getType() {
            return type;
        }

        public int getLiveStart() {
            return liveStart;
        }

        public String getLiveUrl() {
            return liveUrl;
        }
    }
}

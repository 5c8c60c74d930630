/*
 * Meal package entry with id, titles, details, image, two money-like strings, and url and shareurl
 * links. Only id, titles, url and shareurl have setters.
 */
package com.caldeno.mama.bean;

public class StewardIndexMeals extends BaseBean {
    private Integer id;
    private String titles;
    private String details;
    private String image;
    /**
     * price and prize are separate String fields; nothing here relates them to each other or
     * converts them.
     */
    private String price;
    private String prize;
    /**
     * url and shareurl are each writable, so one link can be changed without touching the other.
     */
    private String url;
    private String shareurl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getDetails() {
        return details;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getPrize() {
        return prize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}

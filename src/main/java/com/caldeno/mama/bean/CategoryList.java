/*
 * Category entry with id, title, logo and introduce text; only id and title have setters.
 */
package com.caldeno.mama.bean;

public class CategoryList extends BaseBean {
    private int id;
    private String title;
    private String logo;
    private String introduce;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getIntroduce() {
        return introduce;
    }
}

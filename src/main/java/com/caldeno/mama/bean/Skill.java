/*
 * Read-only skill entry with an Integer id and name, title, logo, image and msg strings. id is
 * null when it is not supplied.
 */
package com.caldeno.mama.bean;

public class Skill extends BaseBean {
    private Integer id;
    private String name;
    private String title;
    private String logo;
    private String image;
    private String msg;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getImage() {
        return image;
    }

    public String getMsg() {
        return msg;
    }
}

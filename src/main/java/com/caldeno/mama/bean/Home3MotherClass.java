package com.caldeno.mama.bean;

/**
 * Read-only class entry with id, title, image, type, live start and live URL.
 */
public class Home3MotherClass extends BaseBean {
    private int id;
    private String title;
    private String image;
    /**
     * type may be null, while liveStart is an int that reads 0 when unset.
     */
    private Integer type;
    private int liveStart;
    private String liveUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

/*
 * Collects one hot-event entry of seven values (text fields, an image, a time string and a numeric
 * state) through setters only; this class offers no getter for any of them.
 */
package com.caldeno.mama.bean;

public class MyHotEventsH5 extends BaseBean {
    private String name;
    private String image;
    private String mobile;
    private String address;
    private String title;
    private String time;
    /**
     * Primitive, so it reads 0 until setState is called, and an unset state cannot be told from a
     * state of 0.
     */
    private int state;

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setState(int state) {
        this.state = state;
    }
}

/*
 * Serializable photo tag: a title and type fixed at construction, plus a direction and an x, y
 * position that stay 0 until they are set.
 */
package com.caldeno.mama.picture.pojo;

import java.io.Serializable;

public class Tag implements Serializable {
    private String title;
    private int type;
    private int direct;
    /**
     * x and y are fractions of the tag layer's size, because TagLayout multiplies them by its
     * width and height; 0.5 places the tag in the middle.
     */
    private float x;
    private float y;

    public Tag(String title, int type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getDirect() {
        return direct;
    }

    public void setDirect(int direct) {
        this.direct = direct;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}

package com.caldeno.mama.bean;

/**
 * Read-only pair of an image string and an int length.
 */
public class ImageLengthBean extends BaseBean {
    private String image;
    private int length;

    public String getImage() {
        return image;
    }

    public int getLength() {
        return length;
    }
}

package com.caldeno.mama.bean;

/**
 * Read-only image entry with name, image and nullable Double width and height.
 */
public class ImageWidthHeight extends BaseBean {
    private String name;
    private String image;
    private Double width;
    private Double height;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Double getWidth() {
        return width;
    }

    public Double getHeight() {
        return height;
    }
}

/*
 * Read-only holiday entry with an id, a name, an image, a time string and a price.
 */
package com.caldeno.mama.bean;

public class NurseHolidays extends BaseBean {
    private Integer id;
    private String name;
    private String image;
    private String time;
    /**
     * Boxed Double, so getPrice may return null; unbox only after a null check.
     */
    private Double price;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public Double getPrice() {
        return price;
    }
}

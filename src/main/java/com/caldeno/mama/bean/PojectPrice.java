/*
 * Read-only priced item with an Integer id, a name and a Float price that may be null.
 */
package com.caldeno.mama.bean;

public class PojectPrice extends BaseBean {
    private Integer id;
    private String name;
    private Float price;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Float getPrice() {
        return price;
    }
}

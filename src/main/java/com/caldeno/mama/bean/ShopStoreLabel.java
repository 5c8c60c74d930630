/*
 * Read-only store label: a name, a logo and an rgb colour value kept as a string.
 */
package com.caldeno.mama.bean;

public class ShopStoreLabel extends BaseBean {
    private String name;
    private String logo;
    private String rgb;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getRgb() {
        return rgb;
    }
}

/*
 * Read-only store sample: a primitive id that reads 0 when unset, a name, a logo, and
 * scannerAmount kept as a string rather than a number.
 */
package com.caldeno.mama.bean;

public class ShopStoreExamples extends BaseBean {
    private int id;
    private String name;
    private String logo;
    private String scannerAmount;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getScannerAmount() {
        return scannerAmount;
    }
}

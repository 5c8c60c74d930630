/*
 * Read-only holder of a certificate's name, logo, image and remarks strings.
 */
package com.caldeno.mama.bean;

public class Certificate extends BaseBean {
    private String name;
    private String logo;
    private String image;
    private String remarks;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getImage() {
        return image;
    }

    public String getRemarks() {
        return remarks;
    }
}

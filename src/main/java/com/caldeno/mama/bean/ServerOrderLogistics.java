/*
 * Logistics summary for an order: an image, a state, company name, shipment code and phone, plus a
 * list of OrderLogistics tracking entries in data.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ServerOrderLogistics extends BaseBean {
    private String image;
    private String state;
    private String compayName;
    private String shipCode;
    private String companyTel;
    private List<OrderLogistics> data;

    public String getImage() {
        return image;
    }

    /**
     * image is the only field with a setter, so it is the one value callers can replace after the
     * object is filled.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getState() {
        return state;
    }

    public String getCompayName() {
        return compayName;
    }

    public String getShipCode() {
        return shipCode;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public List<OrderLogistics> getData() {
        return data;
    }
}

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

    public void setImage(String image) {
        this.image = image;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCompayName() {
        return compayName;
    }

    public void setCompayName(String compayName) {
        this.compayName = compayName;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public List<OrderLogistics> getData() {
        return data;
    }

    public void setData(List<OrderLogistics> data) {
        this.data = data;
    }
}

package com.caldeno.mama.bean;

public class ShopStoreExamples extends BaseBean {
    private int id;
    private String name;
    private String logo;
    private String scannerAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getScannerAmount() {
        return scannerAmount;
    }

    public void setScannerAmount(String scannerAmount) {
        this.scannerAmount = scannerAmount;
    }
}

/*
 * Holds basic store data: address string, logo, name, phone, a numeric store id and a huanxinId
 * string. Every field is plain storage with no checks. storeId is an Integer and stays null until
 * set, so unboxing it before a value arrives throws a NullPointerException. toString prints all
 * six fields.
 */
package com.caldeno.mama.bean;

public class StoreBaseOn extends BaseBean{

    private String addressStr; // 地址与详情分割
    private String logo;  // 店铺logo
    private String name; // 店铺名称
    private String storeMobile;
    private Integer storeId; // 店铺id用用查看店铺详情
    private String huanxinId;

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public String getStoreMobile() {
        return storeMobile;
    }

    public void setStoreMobile(String storeMobile) {
        this.storeMobile = storeMobile;
    }

    @Override
    public String toString() {
        return "StoreBaseOn{" +
                "addressStr='" + addressStr + '\'' +
                ", logo='" + logo + '\'' +
                ", name='" + name + '\'' +
                ", storeMobile='" + storeMobile + '\'' +
                ", storeId=" + storeId +
                ", huanxinId='" + huanxinId + '\'' +
                '}';
    }
}

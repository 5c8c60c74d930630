/*
 * Mutable address record holding contact name, mobile, an address line, and province, city and
 * area each as an id plus a name. Getters and setters pair one-to-one except for the ischose flag,
 * which has only a getter.
 */
package com.caldeno.mama.bean;

public class AddressBean extends BaseBean {
    /**
     * Primitive int, so an unset id reads as 0, while the boxed Integer ids below can be null.
     */
    private int id;
    private Integer userId;
    private String name;
    private String mobile;
    /**
     * Each region is stored twice, as a numeric id and a display string, and nothing here keeps
     * the two consistent.
     */
    private Integer provinceId;
    private String province;
    private Integer cityId;
    private String city;
    private Integer areaId;
    private String area;
    private String address;
    private boolean isDefault;
    private boolean ischose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The getter is isDefault and the setter is setIsDefault; both read and write the isDefault
     * field.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * No method in this class sets ischose, so it keeps the default false unless assigned outside
     * these methods.
     */
    public boolean isIschose() {
        return ischose;
    }
}

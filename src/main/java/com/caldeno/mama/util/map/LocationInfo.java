/*
 * Mutable holder that location code fills through setters and screens read back. Only the
 * coordinates, province, city and district have getters. moshi, the cell fields and describe can
 * be written but not read through this class.
 */
package com.caldeno.mama.util.map;

/**
 * A location fix as the app keeps it: coordinates and address parts as text, the fix type in
 * moshi ("0" GPS, "1" other) and the cell fields lac, mnc and cid.
 */
public class LocationInfo {

    private String moshi;
    /**
     * Coordinates are kept as the strings given; nothing here parses or range-checks them, so
     * readers convert them before any arithmetic.
     */
    private String longitude;
    private String latitude;
    private String lac;
    private String mnc;
    private String cid;
    /**
     * Each address part stays null until its own setter runs.
     */
    private String province;
    private String city;
    private String district;
    private String describe;

    public void setMoshi(String moshi) {
        this.moshi = moshi;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}

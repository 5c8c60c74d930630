/*
 * Serializable container for three address lists, provinces, cities and areans. Each getter and
 * setter stores or returns the list reference exactly as given.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class AddressAreas extends BaseBean {
    /**
     * These fields are package-private and stay null until a setter or deserializer fills them.
     */
    List<AddressProvinceBean> provinces;
    List<AddressCityBean> cities;
    List<AddressAreaBean> areans;

    public List<AddressProvinceBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<AddressProvinceBean> provinces) {
        this.provinces = provinces;
    }

    public List<AddressCityBean> getCities() {
        return cities;
    }

    public void setCities(List<AddressCityBean> cities) {
        this.cities = cities;
    }

    public List<AddressAreaBean> getAreans() {
        return areans;
    }

    public void setAreans(List<AddressAreaBean> areans) {
        this.areans = areans;
    }
}

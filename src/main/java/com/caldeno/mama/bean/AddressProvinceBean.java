/*
 * Holds a province name and its provinceid string, readable only through getters.
 */
package com.caldeno.mama.bean;

public class AddressProvinceBean extends BaseBean {
    private String province;
    private String provinceid;

    public String getProvince() {
        return province;
    }

    public String getProvinceid() {
        return provinceid;
    }
}

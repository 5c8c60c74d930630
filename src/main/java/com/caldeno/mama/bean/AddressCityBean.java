/*
 * Holds a city name, its cityid and a father string, readable through getters only.
 */
package com.caldeno.mama.bean;

public class AddressCityBean extends BaseBean {
    private String city;
    private String cityid;
    private String father;

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getFather() {
        return father;
    }
}

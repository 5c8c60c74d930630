/*
 * Holds an area string and its father string, exposed through getters only.
 */
package com.caldeno.mama.bean;

public class AddressAreaBean extends BaseBean {
    private String area;
    private String father;

    public String getArea() {
        return area;
    }

    public String getFather() {
        return father;
    }
}

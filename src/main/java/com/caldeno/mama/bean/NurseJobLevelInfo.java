/*
 * Read-only trio of name, service message and url strings for one job level.
 */
package com.caldeno.mama.bean;

public class NurseJobLevelInfo extends BaseBean {
    private String name;
    private String serviceMsg;
    private String url;

    public String getName() {
        return name;
    }

    public String getServiceMsg() {
        return serviceMsg;
    }

    public String getUrl() {
        return url;
    }
}

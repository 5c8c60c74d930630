package com.caldeno.mama.bean;

/**
 * Read-only shop order entry: a store name, a mobile number, a receive time as text and a need
 * string.
 */
public class ShopOrderBean extends BaseBean {
    /**
     * Boxed Integer, so id is null when not supplied.
     */
    private Integer id;
    private String storeName;
    private String mobile;
    private String receiveTime;
    private String need;

    public Integer getId() {
        return id;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getNeed() {
        return need;
    }
}

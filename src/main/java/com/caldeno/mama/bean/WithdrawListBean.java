/*
 * Read-only record of one withdrawal: an Integer id plus a creation time, price and status, all
 * kept as strings exactly as they arrive.
 */
package com.caldeno.mama.bean;

public class WithdrawListBean extends BaseBean {
    private Integer id;
    private String createTime;
    private String price;
    private String status;

    public Integer getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }
}

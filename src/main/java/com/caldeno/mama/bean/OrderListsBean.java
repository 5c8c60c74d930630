/*
 * Read-only row of an order list: order id and status, nurse and job details, prices and payment
 * amounts, the employment period and the customer's contact details.
 */
package com.caldeno.mama.bean;

public class OrderListsBean extends BaseBean {
    /**
     * Integer ids may be null; unboxing orderId, nurseId or nurseJobId without a check throws
     * NullPointerException.
     */
    private Integer orderId;
    private String status;
    private String createTime;
    private Integer nurseId;
    private Integer nurseJobId;
    /**
     * nurseName and realName are separate fields; this class keeps both and never picks between
     * them.
     */
    private String nurseName;
    private String realName;
    private String hometown;
    private String image;
    private String job;
    private String jobTitle;
    /**
     * All money values, showPrice through totalFee, are strings; computing an outstanding amount
     * means parsing payMoney, toPayMoney or totalFee first.
     */
    private String showPrice;
    private String marketPrice;
    private String payMoney;
    private String toPayMoney;
    private String totalFee;
    /**
     * Integer rather than int, so an absent day count reads null, not 0.
     */
    private Integer days;
    private String employmentStartTime;
    private String employmentEndTime;
    /**
     * Typed String even though its getter name starts with getHas, so testing it means comparing
     * text, not reading a boolean.
     */
    private String hasBuyZhimaBackgroundCheckimage;
    private String userName;
    private String userMobile;
    private String userAddress;

    public Integer getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getNurseId() {
        return nurseId;
    }

    public Integer getNurseJobId() {
        return nurseJobId;
    }

    public String getNurseName() {
        return nurseName;
    }

    public String getRealName() {
        return realName;
    }

    public String getHometown() {
        return hometown;
    }

    public String getImage() {
        return image;
    }

    public String getJob() {
        return job;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getToPayMoney() {
        return toPayMoney;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public Integer getDays() {
        return days;
    }

    public String getEmploymentStartTime() {
        return employmentStartTime;
    }

    public String getEmploymentEndTime() {
        return employmentEndTime;
    }

    public String getHasBuyZhimaBackgroundCheckimage() {
        return hasBuyZhimaBackgroundCheckimage;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserAddress() {
        return userAddress;
    }
}

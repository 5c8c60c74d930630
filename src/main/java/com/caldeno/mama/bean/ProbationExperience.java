/*
 * Record of a trial-goods application: goods details, application and report states, applicant
 * count, reference price, explanation, application time, message and the applicant's contact
 * details; only goodsId and goodsName can be changed after loading.
 */
package com.caldeno.mama.bean;

public class ProbationExperience extends BaseBean {
    private Integer goodsId;
    private String goodsName;
    private String image;
    /**
     * status, goodsStatus and tryReportStatus are separate Integer values that may each be null;
     * this class attaches no meaning to their numbers.
     */
    private Integer status;
    private Integer goodsStatus;
    /**
     * Integer, so a null value is possible and must be checked before unboxing.
     */
    private Integer tryReportId;
    private Integer tryReportStatus;
    private Integer realApplyPeople;
    /**
     * referencePrice is a string, so any numeric use needs parsing.
     */
    private String referencePrice;
    private String tryExplain;
    /**
     * applyTimeStr is preformatted text; no date parsing happens here.
     */
    private String applyTimeStr;
    private String leaveMessage;
    private String userInfo;
    private String userName;
    private String userMobile;
    private String userAdress;
    private String userEmail;

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImage() {
        return image;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public Integer getTryReportId() {
        return tryReportId;
    }

    public Integer getTryReportStatus() {
        return tryReportStatus;
    }

    public Integer getRealApplyPeople() {
        return realApplyPeople;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public String getTryExplain() {
        return tryExplain;
    }

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserAdress() {
        return userAdress;
    }

    public String getUserEmail() {
        return userEmail;
    }
}

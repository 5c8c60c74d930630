/*
 * Carries the fields one order submission needs: who is booked, the hire start and end, paid days,
 * chosen package ids, payment choice, coupon code, points and the buyer's contact details. Every
 * field is a plain property with a getter and setter, and nothing is validated or derived, so
 * ranges, formats and whether start precedes end are left to whoever fills or reads it. No
 * constructor is declared, so Java supplies the default one and every field starts null.
 */
package com.caldeno.mama.bean;

import java.util.List;

/*
 *类描述：下单
 */

public class NurseAddOrder extends BaseBean
{
    private Integer freeId;//提前预约时间规则
    private String identificationCode;//优惠券识别码
    private String job;//备注
    private Integer nurseId;//月嫂id
    /**
     * Held as free text; the setter accepts any string, including ones outside the two values
     * named beside it.
     */
    private String payMethod;//支付方式alipay,weixinpay
    private Integer payTypeDay;//付费天数
    /**
     * Both times are strings with no format enforced here, so comparing them as text orders them
     * correctly only when both use the same zero-padded layout; for example, "10" sorts before
     * "2".
     */
    private String realHireEndTime;//雇佣结束时间
    private String realHireStartTime;//雇佣开始时间
    /**
     * Boxed, so an unset score is null, and unboxing it to an int throws NullPointerException.
     */
    private Integer score;//积分
    /**
     * Holds any number of ids; null, an empty list and repeated ids are all accepted as they are.
     */
    private List<Integer> taoCanId;//套餐id
    private String userAddress;//用户地址
    private String userMobile;//手机号码
    private String userName;//用户名称
    public Integer getFreeId() { return freeId; }
    public void setFreeId(Integer freeId) {
        this.freeId = freeId;
    }
    public String getJob() {
        return job;
    }
    public void setJob(String job) {
        this.job = job;
    }
    public Integer getNurseId() {
        return nurseId;
    }
    public void setNurseId(Integer nurseId) { this.nurseId = nurseId; }
    public String getPayMethod() {
        return payMethod;
    }
    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public Integer getPayTypeDay() {
        return payTypeDay;
    }

    public void setPayTypeDay(Integer payTypeDay) {
        this.payTypeDay = payTypeDay;
    }

    public String getRealHireEndTime() {
        return realHireEndTime;
    }

    public void setRealHireEndTime(String realHireEndTime) {
        this.realHireEndTime = realHireEndTime;
    }

    public String getRealHireStartTime() {
        return realHireStartTime;
    }

    public void setRealHireStartTime(String realHireStartTime) {
        this.realHireStartTime = realHireStartTime;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public List<Integer> getTaoCanId() {
        return taoCanId;
    }

    public void setTaoCanId(List<Integer> taoCanId) {
        this.taoCanId = taoCanId;
    }

    public String getIdentificationCode()
    {
        return identificationCode;
    }

    public void setIdentificationCode(String identificationCode)
    {
        this.identificationCode = identificationCode;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Strings appear in single quotes, while the boxed numbers and the id list print bare, each
     * under its field name.
     */
    @Override
    public String toString() {
        return "NurseAddOrder{" +
                "freeId=" + freeId +
                ", identificationCode='" + identificationCode + '\'' +
                ", job='" + job + '\'' +
                ", nurseId=" + nurseId +
                ", payMethod='" + payMethod + '\'' +
                ", payTypeDay=" + payTypeDay +
                ", realHireEndTime='" + realHireEndTime + '\'' +
                ", realHireStartTime='" + realHireStartTime + '\'' +
                ", score=" + score +
                ", taoCanId=" + taoCanId +
                ", userAddress='" + userAddress + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}

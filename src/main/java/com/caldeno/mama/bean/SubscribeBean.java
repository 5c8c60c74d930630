/*
 * Holds one hire request: start and end times as strings, a numeric id, a contact phone, name,
 * requirements, type, the baby's age requirement and an extra more1 field. The times are plain
 * strings, so nothing here parses them or checks that the start comes before the end. Only id is
 * numeric; as an Integer, it stays null until set. toString prints all nine fields.
 */
package com.caldeno.mama.bean;

public class SubscribeBean extends BaseBean {
    private String hireEndTime;//雇佣结束时间，结束
    private String hireStartTime;//雇佣开始时间，开始
    private Integer id;
    private String mobile;//联系方式
    private String more1;
    private String name;//姓名
    private String needConditions;//需求和条件
    /**
     * A free String, so any value is accepted; no set of allowed types is enforced here.
     */
    private String type;
    private String ageReq;//宝宝大小

    public String getHireEndTime() {
        return hireEndTime;
    }

    public void setHireEndTime(String hireEndTime) {
        this.hireEndTime = hireEndTime;
    }

    public String getHireStartTime() {
        return hireStartTime;
    }

    public void setHireStartTime(String hireStartTime) {
        this.hireStartTime = hireStartTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMore1() {
        return more1;
    }

    public void setMore1(String more1) {
        this.more1 = more1;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNeedConditions() {
        return needConditions;
    }

    public void setNeedConditions(String needConditions) {
        this.needConditions = needConditions;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAgeReq() {
        return ageReq;
    }

    public void setAgeReq(String ageReq) {
        this.ageReq = ageReq;
    }

    @Override
    public String toString() {
        // String fields are printed inside single quotes, so an empty value shows as '' and stays
        // visible in the output.
        return "SubscribeBean{" +
                "hireEndTime='" + hireEndTime + '\'' +
                ", hireStartTime='" + hireStartTime + '\'' +
                ", id=" + id +
                ", mobile='" + mobile + '\'' +
                ", more1='" + more1 + '\'' +
                ", name='" + name + '\'' +
                ", needConditions='" + needConditions + '\'' +
                ", type='" + type + '\'' +
                ", ageReq='" + ageReq + '\'' +
                '}';
    }
}

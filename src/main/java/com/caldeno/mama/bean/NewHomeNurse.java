/*
 * NewHomeNurse holds one listing entry: price text, name, job and job title, labels, two ids,
 * counts, an image, a short description and an age. The ids, counts and age are boxed Integer, so
 * each can be null, while isCollection is a primitive boolean that defaults to false. There is no
 * validation; values are stored exactly as given. toString prints most fields but leaves out
 * showPrice, byOrderCount and serviceFamily.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class NewHomeNurse extends BaseBean{

    /**
     * A String, not a number, so it is shown as stored and no arithmetic or formatting is done on
     * it here.
     */
    private String showPrice;
    private boolean isCollection;
    private String job;
    /**
     * Used as spelled; the accessors are getLables and setLables.
     */
    private List<String> lables;
    private String jobTitle;
    /**
     * Boxed Integer, as are the other ids and counts; unboxing a null value to int throws
     * NullPointerException.
     */
    private Integer nurseId;
    private Integer nurseJobId;
    private String nurseName;
    private Integer scannerCount;
    private String showImage;
    private String simpleDesc;
    private Integer age;

    //预约次数
    private Integer byOrderCount;

    //服务了多少个家庭，
    private Integer serviceFamily;

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public Integer getServiceFamily() {
        return serviceFamily;
    }

    public void setServiceFamily(Integer serviceFamily) {
        this.serviceFamily = serviceFamily;
    }

    public Integer getByOrderCount() {
        return byOrderCount;
    }

    public void setByOrderCount(Integer byOrderCount) {
        this.byOrderCount = byOrderCount;
    }

    /**
     * The accessors are isCollection and setCollection, dropping the is from the setter name.
     */
    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public List<String> getLables() {
        return lables;
    }

    public void setLables(List<String> lables) {
        this.lables = lables;
    }

    public Integer getNurseId() {
        return nurseId;
    }

    public void setNurseId(Integer nurseId) {
        this.nurseId = nurseId;
    }

    public Integer getNurseJobId() {
        return nurseJobId;
    }

    public void setNurseJobId(Integer nurseJobId) {
        this.nurseJobId = nurseJobId;
    }

    public String getNurseName() {
        return nurseName;
    }

    public void setNurseName(String nurseName) {
        this.nurseName = nurseName;
    }

    public Integer getScannerCount() {
        return scannerCount;
    }

    public void setScannerCount(Integer scannerCount) {
        this.scannerCount = scannerCount;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * Strings are quoted and numbers are not, except age: an Integer 30 prints as age='30' and
     * null as age='null'. showPrice, byOrderCount and serviceFamily are missing from the output.
     */
    @Override
    public String toString() {
        return "NewHomeNurse{" +
                "isCollection=" + isCollection +
                ", job='" + job + '\'' +
                ", jobTitle='" + jobTitle + '\'' +
                ", lables=" + lables +
                ", nurseId=" + nurseId +
                ", nurseJobId=" + nurseJobId +
                ", nurseName='" + nurseName + '\'' +
                ", scannerCount=" + scannerCount +
                ", showImage='" + showImage + '\'' +
                ", simpleDesc='" + simpleDesc + '\'' +
                ", age='" + age + '\'' +                '}';
    }
}

package com.caldeno.mama.bean;

import java.util.List;

public class ProbationResult extends BaseBean {
    private String title;
    private String intro;
    private String image;
    private Integer applying;
    private Integer applyed;
    private List<String> mesage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getApplying() {
        return applying;
    }

    public void setApplying(Integer applying) {
        this.applying = applying;
    }

    public Integer getApplyed() {
        return applyed;
    }

    public void setApplyed(Integer applyed) {
        this.applyed = applyed;
    }

    public List<String> getMesage() {
        return mesage;
    }

    public void setMesage(List<String> mesage) {
        this.mesage = mesage;
    }
}

/*
 * Read-only holder for one probation item: a title, intro and image text, two counts and a list of
 * message strings, with getters only.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ProbationResult extends BaseBean {
    private String title;
    private String intro;
    private String image;
    /**
     * Both counts are boxed Integer, so they are null when never supplied, and unboxing either
     * into an int then throws NullPointerException.
     */
    private Integer applying;
    private Integer applyed;
    private List<String> mesage;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getImage() {
        return image;
    }

    public Integer getApplying() {
        return applying;
    }

    public Integer getApplyed() {
        return applyed;
    }

    public List<String> getMesage() {
        return mesage;
    }
}

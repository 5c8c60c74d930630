/*
 * Serializable bean pairing the text field conent with a boxed Integer id; both are null until
 * set.
 */
package com.caldeno.mama.bean;

public class CollegeCourseSpecialtyDetails extends BaseBean {

    private String conent;
    private Integer id;

    public String getConent() {
        return conent;
    }

    public void setConent(String conent) {
        this.conent = conent;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}

/*
 * Serializable bean holding an int id and two booleans, isZan and isComment. They are filled
 * either by the three-argument constructor or by the setters, and default to 0 and false.
 */
package com.caldeno.mama.bean;

public class CommentChangeData extends BaseBean {

    private int id;
    private boolean isZan;
    private boolean isComment;

    public int getId() {
        return id;
    }

    public CommentChangeData() {
    }

    /**
     * This constructor takes the flags first and id last, the reverse of the field order.
     */
    public CommentChangeData(boolean isZan, boolean isComment,int id) {
        this.id=id;
        this.isZan = isZan;
        this.isComment = isComment;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isZan() {
        return isZan;
    }

    public void setZan(boolean zan) {
        isZan = zan;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }


}

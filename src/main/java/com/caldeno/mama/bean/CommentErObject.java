/*
 * Serializable wrapper holding one CommentArticle in comment, null until set.
 */
package com.caldeno.mama.bean;

public class CommentErObject extends BaseBean{
    private CommentArticle comment;

    public CommentArticle getComment() {
        return comment;
    }

    public void setComment(CommentArticle comment) {
        this.comment = comment;
    }
}

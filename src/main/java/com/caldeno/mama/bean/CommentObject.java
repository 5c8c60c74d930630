/*
 * Serializable wrapper around one list of CommentArticle, stored and returned by reference and
 * null until set.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CommentObject extends BaseBean{
    private List<CommentArticle> list;

    public List<CommentArticle> getList() {
        return list;
    }

    public void setList(List<CommentArticle> list) {
        this.list = list;
    }
}

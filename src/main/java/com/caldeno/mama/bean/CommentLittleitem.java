/*
 * Pairs a fixed name with an int score that can be updated later.
 */
package com.caldeno.mama.bean;

public class CommentLittleitem extends BaseBean {
    private String name;
    private int score;

    /**
     * Delegates with a score of -1, so getScore returns -1 until setScore is called.
     */
    public CommentLittleitem(String name) {
        this(name, -1);
    }

    public CommentLittleitem(String name, int score) {
        this.name = name;
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}

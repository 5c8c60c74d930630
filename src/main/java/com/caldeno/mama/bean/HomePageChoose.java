/*
 * Carries one int position; the no-argument constructor leaves pos at 0, the int default.
 */
package com.caldeno.mama.bean;

public class HomePageChoose extends BaseBean {

    public HomePageChoose(int pos) {
        this.pos = pos;
    }

    public HomePageChoose() {
    }

    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}

/*
 * Wraps one boolean flag; the no-argument constructor leaves isShow false.
 */
package com.caldeno.mama.bean;

public class HomeTopImage extends BaseBean {

    private boolean isShow;

    public HomeTopImage(boolean isShow) {
        this.isShow = isShow;
    }

    public HomeTopImage() {
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * The setter is setShow, paired with isShow(), not setIsShow.
     */
    public void setShow(boolean show) {
        isShow = show;
    }
}

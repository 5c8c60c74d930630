package com.caldeno.mama.bean;

import java.util.List;

public class SignDtoBean extends BaseBean {
    private boolean canSign;
    private int signDay;
    private List<Object> signList;

    public boolean isCanSign() {
        return canSign;
    }

    public void setCanSign(boolean canSign) {
        this.canSign = canSign;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public List<Object> getSignList() {
        return signList;
    }

    public void setSignList(List<Object> signList) {
        this.signList = signList;
    }
}

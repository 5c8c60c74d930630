/*
 * Groups three PiccBean objects (CRS, YS and YYS) with two more string lists, picc3 and picc4. It
 * is a plain holder: its accessors do no checking or copying.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class Picc extends BaseBean {
    private PiccBean CRS;
    private PiccBean YS;
    private PiccBean YYS;
    private List<String> picc3;
    private List<String> picc4;

    public PiccBean getCRS(){
        return CRS;
    }

    public void setCRS(PiccBean CRS){
        this.CRS = CRS;
    }

    public PiccBean getYS(){
        return YS;
    }

    public void setYS(PiccBean YS){
        this.YS = YS;
    }

    public PiccBean getYYS(){
        return YYS;
    }

    public void setYYS(PiccBean YYS){
        this.YYS = YYS;
    }

    /**
     * Getters return the stored list or bean itself, and setters keep the caller's reference. A
     * caller that changes a list after setting it, or after getting it back, therefore changes
     * this holder's state too.
     */
    public List<String> getPicc3(){
        return picc3;
    }

    public void setPicc3(List<String> picc3){
        this.picc3 = picc3;
    }

    public List<String> getPicc4(){
        return picc4;
    }

    public void setPicc4(List<String> picc4){
        this.picc4 = picc4;
    }

    @Override
    public String toString() {
        return "Picc{" +
                "CRS=" + CRS +
                ", YS=" + YS +
                ", YYS=" + YYS +
                ", picc3='" + picc3 +
                ", picc4='" + picc4 +
                '}';
    }
}

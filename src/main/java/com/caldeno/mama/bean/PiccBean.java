/*
 * Holds two string lists, picc1 and picc2, for Picc's three PiccBean slots; each stays null until
 * set.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class PiccBean extends BaseBean {

    private List<String> picc1;
    private List<String> picc2;

    public List<String> getPicc1() {
        return picc1;
    }

    public void setPicc1(List<String> picc1) {
        this.picc1 = picc1;
    }

    public List<String> getPicc2() {
        return picc2;
    }

    public void setPicc2(List<String> picc2) {
        this.picc2 = picc2;
    }

    /**
     * toString quotes each list's own text and prints null for an unset list.
     */
    @Override
    public String toString() {
        return "PiccBean{" +
                "picc1='" + picc1 + '\'' +
                ", picc2='" + picc2 + '\'' +
                '}';
    }
}

/*
 * Immutable event that carries an int sex value, fixed at construction.
 */
package com.caldeno.mama.event;

public class SexEvent {
    private int sex;

    public SexEvent(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }
}

/*
 * Immutable event that carries one int count, set once in the constructor.
 */
package com.caldeno.mama.event;

public class DataSynEvent {
    private int count;

    public DataSynEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}

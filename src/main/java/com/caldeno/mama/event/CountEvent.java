/*
 * Carries one Integer count, set at construction and read back through getCount.
 */
package com.caldeno.mama.event;

public class CountEvent {
    private Integer count;

    public CountEvent(Integer count) {
        this.count=count;
    }

    public Integer getCount() {
        return count;
    }
}

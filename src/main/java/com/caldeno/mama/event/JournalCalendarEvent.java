/*
 * Immutable event that carries a date string, fixed at construction and read back through getDate.
 */
package com.caldeno.mama.event;

public class JournalCalendarEvent {
    private String date;

    public JournalCalendarEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}

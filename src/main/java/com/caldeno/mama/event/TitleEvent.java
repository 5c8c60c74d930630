/*
 * Stores one String title, given at construction, in a private field.
 */
package com.caldeno.mama.event;

public class TitleEvent {
    private String title;

    public TitleEvent(String title) {
        this.title=title;
    }
}

/*
 * Stores one String name, given at construction, in a private field.
 */
package com.caldeno.mama.event;

public class NameEvent {
    private String name;

    public NameEvent(String name) {
        this.name=name;
    }
}

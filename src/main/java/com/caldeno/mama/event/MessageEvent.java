/*
 * Stores one String message, passed in at construction, in a private field.
 */
package com.caldeno.mama.event;

public class MessageEvent {
    private String message;

    public MessageEvent(String aaaaaa) {
        message=aaaaaa;
    }
}

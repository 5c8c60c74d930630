/*
 * Immutable event that carries an int position, fixed at construction; no range is checked.
 */
package com.caldeno.mama.event;

public class PositionEvent {
    private int position;

    public PositionEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

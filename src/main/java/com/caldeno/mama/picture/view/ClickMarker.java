package com.caldeno.mama.picture.view;

/**
 * Marker type for helpers that go with the editor's click handling; it declares no members.
 */
public interface ClickMarker {
}

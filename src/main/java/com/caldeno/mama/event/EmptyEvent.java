/*
 * Declares no fields or methods, so only its type tells one instance apart.
 */
package com.caldeno.mama.event;

public class EmptyEvent {
}

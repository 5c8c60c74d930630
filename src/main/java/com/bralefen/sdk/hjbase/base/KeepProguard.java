package com.bralefen.sdk.hjbase.base;

/**
 * Marks a class whose names must survive obfuscation, because it is built or read by reflection
 * (JSON beans, listeners).
 */
public interface KeepProguard {
}

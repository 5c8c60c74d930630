package com.sink;

/**
 * Stand-in for the native player's auxiliary sink. The app only declares a field of this type.
 */
public class AuxSink {
}

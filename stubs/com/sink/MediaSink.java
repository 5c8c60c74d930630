package com.sink;

/**
 * Stand-in for the native player's media sink. The app only declares a field of this type.
 */
public class MediaSink {
}

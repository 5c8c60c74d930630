package com.growingio.android.sdk.collection;

/**
 * Stand-in for GrowingIO's Configuration: the settings the tracker starts with.
 */
public class Configuration {
    String channel;

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}

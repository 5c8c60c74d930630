/*
 * A single no-argument callback with no result; an implementation carries whatever state it needs.
 */
package com.e.threadpool;

/**
 * Work handed to a LooperThread as the obj of a what-1 message; execute runs on that thread.
 */
public interface MessageTask {
    void execute();
}

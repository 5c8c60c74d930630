package com.interf;

/**
 * Stand-in for the native player's output device (the view it renders to). The app calls none of
 * its members.
 */
public interface PlayerDevice {
}

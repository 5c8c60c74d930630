package com.daimajia.swipe.interfaces;

/**
 * Stand-in for AndroidSwipeLayout's SwipeAdapterInterface: tells which view id in a
 * row is its SwipeLayout.
 */
public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}

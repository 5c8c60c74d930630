package com.daimajia.swipe.b;

/**
 * Stand-in for AndroidSwipeLayout's SwipeAdapterInterface (obfuscated name): tells which view id in a
 * row is its SwipeLayout.
 */
public interface b {
    int getSwipeLayoutResourceId(int position);
}

package com.daimajia.swipe.b;

/**
 * Stand-in for AndroidSwipeLayout's SwipeItemMangerInterface (obfuscated name): marks an adapter
 * whose rows are swipe layouts kept by a SwipeItemMangerImpl. The app calls none of its members.
 */
public interface a {
}

package com.daimajia.swipe.interfaces;

/**
 * Stand-in for AndroidSwipeLayout's SwipeItemMangerInterface: marks an adapter
 * whose rows are swipe layouts kept by a SwipeItemMangerImpl. The app calls none of its members.
 */
public interface SwipeItemMangerInterface {
}

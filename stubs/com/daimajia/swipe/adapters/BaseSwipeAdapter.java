package com.daimajia.swipe.adapters;

/**
 * Stand-in for AndroidSwipeLayout's BaseSwipeAdapter. The list adapter itself is the repo's
 * com.daimajia.swipe.a.a; this is its public name.
 */
public abstract class BaseSwipeAdapter extends com.daimajia.swipe.a.a {
}

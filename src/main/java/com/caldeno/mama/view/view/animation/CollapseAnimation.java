/*
 * Builds an OUT animation of the given length in milliseconds; it adds a scale down to zero and a
 * fade to transparent through addAnimation.
 */
package com.caldeno.mama.view.view.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Takes a composer button out by shrinking it to its centre while it fades.
 */
public class CollapseAnimation extends InOutAnimation {

    public CollapseAnimation(long duration) {
        super(Direction.OUT, duration);
        // The 0.5 and 0.5 pivots relative to the view keep its centre fixed while it shrinks.
        addAnimation(new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        addAnimation(new AlphaAnimation(1f, 0f));
    }
}

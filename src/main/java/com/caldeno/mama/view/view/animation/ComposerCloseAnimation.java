/*
 * Builds an OUT animation of the given length that scales the view to double its size around its
 * centre while fading it to transparent.
 */
package com.caldeno.mama.view.view.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Takes the chosen composer button out by blowing it up to twice its size while it fades.
 */
public class ComposerCloseAnimation extends InOutAnimation {

    public ComposerCloseAnimation(long duration) {
        super(Direction.OUT, duration);
        // The pivots at 0.5 relative to the view keep its centre fixed while it grows.
        addAnimation(new ScaleAnimation(1f, 2f, 1f, 2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        addAnimation(new AlphaAnimation(1f, 0f));
    }
}

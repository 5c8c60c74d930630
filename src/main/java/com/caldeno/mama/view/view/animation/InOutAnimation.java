/*
 * Marks an AnimationSet as coming in or going out, so that views can switch their own visibility.
 * A view's animation callbacks pass the running animation to onStart and onEnd. These make the
 * view visible before an IN animation plays and invisible after an OUT one finishes.
 */
package com.caldeno.mama.view.view.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * An animation that brings a composer view in or takes it out. Views that take part
 * (InOutImageButton, InOutRelativeLayout) show themselves when one starts coming in and hide
 * when one has gone out.
 */
public abstract class InOutAnimation extends AnimationSet {

    public enum Direction {
        IN, OUT
    }

    public final Direction direction;

    protected InOutAnimation(Direction direction, long duration) {
        // true makes every child animation share this set's interpolator.
        super(true);
        this.direction = direction;
        setDuration(duration);
    }

    public static void onStart(View view, Animation animation) {
        if (animation instanceof InOutAnimation && ((InOutAnimation) animation).direction == Direction.IN) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void onEnd(View view, Animation animation) {
        if (animation instanceof InOutAnimation && ((InOutAnimation) animation).direction == Direction.OUT) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}

/*
 * Hooks into View's animation callbacks and passes each start and end, together with the animation
 * from getAnimation, to the static InOutAnimation handlers.
 */
package com.caldeno.mama.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.caldeno.mama.view.view.animation.InOutAnimation;

/**
 * Composer container that shows itself as an in-animation starts and hides once an
 * out-animation ends.
 */
public class InOutRelativeLayout extends RelativeLayout {

    public InOutRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        // The handler receives whatever animation is set on the view, which need not be an
        // InOutAnimation.
        InOutAnimation.onStart(this, getAnimation());
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        InOutAnimation.onEnd(this, getAnimation());
    }
}

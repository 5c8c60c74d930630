/*
 * startAnimations gives each InOutImageButton child its own ButtonAnimation and skips all other
 * children. Each animation starts 40 ms after the previous one, in child order. The wrapper must
 * already be laid out, because the offsets come from the children's positions.
 */
package com.caldeno.mama.view.view.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import com.caldeno.mama.view.view.InOutImageButton;

/**
 * Fans the composer buttons out from (IN) or back into (OUT) the bottom centre of their wrapper,
 * one after another.
 */
public class ComposerAnimator {

    private static final long DURATION = 300;
    private static final long STAGGER = 40;

    public static void startAnimations(ViewGroup wrapper, InOutAnimation.Direction direction) {
        int order = 0;
        for (int i = 0; i < wrapper.getChildCount(); i++) {
            View child = wrapper.getChildAt(i);
            if (child instanceof InOutImageButton) {
                // The offset runs from the button's centre to the wrapper's horizontal centre, and
                // from its bottom to the wrapper's bottom; in a 400 px wrapper, a button centred
                // at 100 gets an offset of 100 px to the right.
                InOutAnimation animation = new ButtonAnimation(direction,
                        wrapper.getWidth() / 2f - (child.getLeft() + child.getWidth() / 2f),
                        wrapper.getHeight() - child.getBottom());
                animation.setStartOffset(order++ * STAGGER);
                // Keeps the last frame after the animation ends.
                animation.setFillAfter(true);
                if (direction == InOutAnimation.Direction.IN) {
                    // IN buttons are made visible before they start, so the animation can be
                    // drawn.
                    child.setVisibility(View.VISIBLE);
                }
                child.startAnimation(animation);
            }
        }
    }

    private static class ButtonAnimation extends InOutAnimation {

        ButtonAnimation(Direction direction, float fromX, float fromY) {
            super(direction, DURATION);
            boolean in = direction == Direction.IN;
            // IN moves from the offset back to the button's place while it fades in; OUT moves
            // from its place to the offset while it fades out.
            addAnimation(in ? new TranslateAnimation(fromX, 0, fromY, 0) : new TranslateAnimation(0, fromX, 0, fromY));
            addAnimation(in ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f));
        }
    }
}

/*
 * Rebuilds a pressed/normal StateListDrawable whenever the radius or the background colours
 * change, so these calls may come in any order and the last values win. Text colours use a
 * separate ColorStateList.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Label button with a rounded background: one colour normally and one while pressed, and text
 * colours the same way.
 */
public class StyleButton extends Button {

    private float radius;
    /**
     * Both colours start at 0, which is fully transparent, until setBackgroundColors runs.
     */
    private int normalColor;
    private int pressedColor;

    public StyleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        applyBackground();
    }

    public void setBackgroundColors(int normalColor, int pressedColor) {
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        applyBackground();
    }

    public void setTextColors(int normalColor, int pressedColor) {
        // The pressed entry is listed first because a state list takes the first match, and the
        // empty state set matches everything, so it must come last.
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{pressedColor, normalColor}));
    }

    private void applyBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor));
        states.addState(new int[]{}, shape(normalColor));
        setBackground(states);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}

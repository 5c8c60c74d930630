/*
 * Display-only star bar: returning false skips StarBar's touch handling, so the mark changes only
 * through setStarMark and taps are not consumed.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A StarBar that only shows its mark; touches leave it unchanged.
 */
public class StarBarNotTouch extends StarBar {

    public StarBarNotTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Stand-in for sunfusheng's MarqueeView: shows a list of one-line notices one at a time, flipping to
 * the next every three seconds with a fade.
 */
public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // This stub fades each notice in and out; the library's default animation slides each
        // notice in from the bottom and out at the top.
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void startWithList(List<String> notices) {
        stopFlipping();
        removeAllViews();
        if (notices == null) {
            return;
        }
        for (String notice : notices) {
            TextView view = new TextView(getContext());
            view.setText(notice);
            view.setSingleLine();
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            addView(view);
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}

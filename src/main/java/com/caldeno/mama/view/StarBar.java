/*
 * Sizes itself from a fixed star size and gap, draws five grey stars with a red fill clipped to
 * each star's share of the mark, and maps the touch x to a mark. Every setStarMark call, from code
 * or touch, clamps, optionally rounds up, redraws and notifies the listener, even when the mark is
 * unchanged.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars showing a mark from 0 to 5 (halves and fractions drawn partly filled). A tap
 * or drag sets the mark and reports it; with integer marks the mark is rounded up to whole stars.
 */
public class StarBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * 18 dp and 6 dp truncated to whole pixels; at density 2 they are 36 and 12.
     */
    private final int starSize;
    private final int starGap;
    private float starMark;
    private boolean integerMark;
    private OnStarChangeListener listener;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (18 * density);
        starGap = (int) (6 * density);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    public void setStarMark(float mark) {
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        // Clamping comes first, so rounding up never exceeds 5. Example: 2.1 becomes 3, and 0
        // stays 0.
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
        if (listener != null) {
            listener.onStarChange(starMark);
        }
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps; a size of 36 and a gap of 12 give 228 px plus padding.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star plus the gap after it spans one unit, shifted by one gap so the mark
            // reaches 1 at the first star's right edge. Example: size 36, gap 12 and x 60 give (60
            // + 12) / 48 = 1.5.
            setStarMark((x + starGap) / (starSize + starGap));
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Release also counts as a click, so click listeners fire.
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starGap);
            buildStar(left, getPaddingTop());
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawPath(star, paint);
            // The fill is this star's share of the mark. Example: mark 2.5 fills the first two
            // stars fully, the third by half, and the rest not at all.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                // The clip limits the red pass to the left part of the star, and restore drops the
                // clip before the next star.
                canvas.clipRect(left, getPaddingTop(), left + starSize * fill, getPaddingTop() + starSize);
                paint.setColor(Color.parseColor("#F76260"));
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float left, float top) {
        star.reset();
        float r = starSize / 2f, cx = left + r, cy = top + r;
        for (int k = 0; k < 10; k++) {
            // Ten points alternate between the outer radius and 0.45 of it, 36 degrees apart
            // starting straight up; y is negated because screen y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float radius = k % 2 == 0 ? r : r * 0.45f;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy - (float) (radius * Math.sin(angle));
            if (k == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }
}

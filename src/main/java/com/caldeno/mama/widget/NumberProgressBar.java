/*
 * Draws a thin two-colour bar across the padded width, with the percentage written in a gap that
 * travels with the end of the reached part. setProgress clamps and stores the value, then asks for
 * a redraw. onMeasure makes the view one line of text tall. onDraw splits the width into the
 * reached bar, the text gap and the unreached bar, all from that one stored value.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written at the end of the reached part.
 */
public class NumberProgressBar extends View {

    /**
     * Full scale of the bar: progress is clamped to 0..MAX in setProgress, and onDraw divides by
     * it to get the reached fraction.
     */
    private static final int MAX = 100;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Bar thickness (2dp) and the gap on each side of the text (3dp) are turned into pixels
        // once; at density 3 they are 6px and 9px.
        barHeight = 2 * density;
        textOffset = 3 * density;
        reachedPaint.setColor(Color.parseColor("#F76260"));
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#F76260"));
        // Uses scaledDensity rather than density, so the 12sp label follows the user's font-size
        // setting.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped rather than rejected: -5 becomes 0 and 130 becomes 100.
        // invalidate then schedules onDraw with the new value.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is one text line (descent minus the negative ascent) plus vertical
        // padding; resolveSize lets an exact or at-most spec from the parent override it.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // The track for the reached part leaves room for the label and its two gaps. Example:
        // width 300, no padding, text 30px, offset 9px gives a track of 252, so 50% ends at 126
        // and 100% ends at 252, where the label then finishes exactly at 300.
        float reachedEnd = left + (right - left - textWidth - 2 * textOffset) * progress / MAX;
        // At 0% reachedEnd equals left, so no reached rectangle is drawn and the label starts at
        // the left edge.
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        // The label starts one gap after the reached end. Subtracting half of (descent + ascent)
        // from the centre line centres the glyphs vertically, because ascent is negative.
        canvas.drawText(text, reachedEnd + textOffset, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = reachedEnd + textWidth + 2 * textOffset;
        // At 100% unreachedStart equals right, so the grey part vanishes.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}

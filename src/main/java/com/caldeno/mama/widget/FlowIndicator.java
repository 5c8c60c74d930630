/*
 * Draws count dots of radius dotSize, gap apart, centred in the view's padded width and height,
 * using fields inherited from FlowLongIndicator.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.caldeno.mama.view.FlowLongIndicator;

/**
 * Banner page indicator drawn as a centred row of round dots; the one at the selection has the
 * selected colour. Attributes as for FlowLongIndicator.
 */
public class FlowIndicator extends FlowLongIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = dotSize;
        // Each dot is 2 * dotSize wide: 3 dots of radius 4 with gap 6 need 3*8 + 2*6 = 36 pixels,
        // and dot i's centre sits at left + 4 + i*14.
        float rowWidth = count * 2 * dotSize + (count - 1) * gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : normalColor);
            canvas.drawCircle(left + radius + i * (2 * dotSize + gap), getHeight() / 2f, radius, paint);
        }
    }
}

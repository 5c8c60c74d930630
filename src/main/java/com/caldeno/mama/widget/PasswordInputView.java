/*
 * Paints a bordered row of six cells, with one dot per entered character, over a numeric password
 * EditText limited to six characters. onDraw replaces the normal drawing entirely, because super
 * is never called, so the typed digits themselves never appear. The dot count is read from
 * getText() on every draw, so it follows typing and deleting.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit payment password box: a row of six cells with a dot in each cell that holds a digit.
 */
public class PasswordInputView extends EditText {

    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
        // Asks for a numeric keyboard with password variation, so the keyboard offers digits.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at LENGTH, so the dot loop in onDraw never runs past the
        // sixth cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackground(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on the rectangle's edge, so the box is inset by half the stroke
        // width to keep the whole border inside the view; a 3px stroke gives a 1.5px inset.
        float half = borderPaint.getStrokeWidth() / 2;
        RectF box = new RectF(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(box, borderPaint);
        float cell = box.width() / LENGTH;
        // Draws five inner dividers (i = 1..5), which split the box into six equal cells.
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(box.left + cell * i, box.top, box.left + cell * i, box.bottom, borderPaint);
        }
        int filled = getText().length();
        for (int i = 0; i < filled; i++) {
            // The dot sits in the middle of cell i, with a radius of one eighth of the smaller of
            // cell width and box height; a 50x40 cell gives radius 5.
            canvas.drawCircle(box.left + cell * i + cell / 2, box.centerY(), Math.min(cell, box.height()) / 8, dotPaint);
        }
    }
}

/*
 * View that paints text with a drawable to its left or above it, plus optional vertical dividers,
 * all by hand in onDraw. Its styling comes from the DrawableButton XML attributes. The left layout
 * is placed by align (left, right or center). The top layout sizes the image to fit the height
 * left after text and padding. performClick also detects double taps: a first click arms a flag
 * that is cleared after the system double-tap timeout, and a second click within that window calls
 * the DoubleClickListener. State changes push the drawable state to both drawables and pick the
 * text colour from the colour state list.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import com.alidao.mama.R;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class DrawableButton extends View {

    /**
     * These values match the integers read from the drawableAlign attribute, with center as the
     * default.
     */
    public static int ALIGN_LEFT = 0;
    public static int ALIGN_RIGHT = 1;
    public static int ALIGN_CENTER = 2;

    private Paint textPaint;
    private Paint dividerPaint;
    private Drawable leftDrawable;
    private Drawable topDrawable;
    private String text;
    private int align;
    private int textHeight = 0;
    private int textWidth = 0;
    private int textColor;
    private ColorStateList textColorList;
    private int textSize;
    private int drawablePadding = 0;
    private boolean showLeftDivider = false;
    private boolean showRightDivider = false;

    /**
     * 0 means no tint is applied.
     */
    private final int tintColor;

    /**
     * Once set, setDrawableLeft and setDrawableTop both stop replacing anything, so only the first
     * call to either of them has an effect.
     */
    private Drawable previousDrawable;

    private DoubleClickListener doubleClickListener;


    /**
     * True from a first click until doubleTapReset runs or a second click arrives.
     */
    private boolean awaitingSecondTap = false;

    /**
     * Posted by performClick to disarm the double-tap window when the timeout ends.
     */
    Runnable doubleTapReset = new Runnable() {
        @Override
        public void run() {
            awaitingSecondTap = false;
        }
    };

    public DrawableButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // This grey is used for the text and the dividers when the textColor attribute is absent.
        int defaultColor = Color.parseColor("#999999");

        Resources.Theme theme = context.getTheme();

        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.DrawableButton, 0, 0);

        text = a.getString(R.styleable.DrawableButton_text);
        leftDrawable = a.getDrawable(R.styleable.DrawableButton_leftDrawable);
        textColor = a.getColor(R.styleable.DrawableButton_textColor, defaultColor);
        // The same attribute is read twice: as one colour for the paints and as a state list for
        // refreshDrawableState.
        textColorList = a.getColorStateList(R.styleable.DrawableButton_textColor);
        // Defaults are 30 px for text size and 10 px for the gap between image and text.
        textSize = a.getDimensionPixelSize(R.styleable.DrawableButton_textSize, 30);
        drawablePadding = a.getDimensionPixelOffset(R.styleable.DrawableButton_dPadding, 10);
        showLeftDivider = a.getBoolean(R.styleable.DrawableButton_divLeft, false);
        showRightDivider = a.getBoolean(R.styleable.DrawableButton_divRight, false);
        topDrawable = a.getDrawable(R.styleable.DrawableButton_drawableTop);
        align = a.getInt(R.styleable.DrawableButton_drawableAlign, ALIGN_CENTER);

        tintColor = a.getColor(R.styleable.DrawableButton_tintColor, 0);

        // The tint is applied only to the top drawable, so setting tintColor requires drawableTop
        // to be set as well.
        if (tintColor != 0) {
            topDrawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }

        a.recycle();

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);

        dividerPaint = new Paint();
        dividerPaint.setStyle(Paint.Style.STROKE);
        // Dividers keep the initial text colour; later state or colour changes touch only
        // textPaint.
        dividerPaint.setColor(textColor);
        dividerPaint.setStrokeWidth(4);

        // setText measures with textPaint, so its size must already be set. The typeface is loaded
        // afterwards, so these bounds use the default typeface until setText runs again.
        setText(text);

        setClickable(true);

        textPaint.setTypeface(TypefaceUtils.load(context.getAssets(), CalligraphyConfig.get().getFontPath()));
    }

    public void setAlign(int align) {
        this.align = align;
        // setAlign redraws at once, whereas the divider setters take effect only on the next
        // redraw.
        invalidate();
    }

    public void setDivLeft(boolean div) {
        showLeftDivider = div;
    }

    public void setDivRight(boolean div) {
        showRightDivider = div;
    }

    public void setDrawableLeft(Drawable drawable) {
        if (previousDrawable == null) {
            previousDrawable = leftDrawable;
            leftDrawable = drawable;
        }
    }

    public void setDrawableTop(Drawable drawable) {
        if (previousDrawable == null) {
            previousDrawable = topDrawable;
            topDrawable = drawable;
        }
    }


    public void setOnDouClickListener(DoubleClickListener l) {
        this.doubleClickListener = l;
    }

    public void fireDoubleClick() {
        if (doubleClickListener != null) {
            this.doubleClickListener.onDoubleClick(this);
        }
    }

    @Override
    public boolean performClick() {
        // A second click inside the window fires the double click, disarms, and cancels the
        // pending reset.
        if (awaitingSecondTap) {
            fireDoubleClick();
            awaitingSecondTap = false;
            removeCallbacks(doubleTapReset);
        } else {
            awaitingSecondTap = true;
            postDelayed(doubleTapReset, ViewConfiguration.getDoubleTapTimeout());
        }

        // The ordinary click listener still runs for both taps of a double click.
        return super.performClick();
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (leftDrawable != null) {
            leftDrawable.setState(getDrawableState());
        }
        if (topDrawable != null) {
            topDrawable.setState(getDrawableState());
        }
        if (textColorList != null) {
            // When no state in the list matches, colour 0 (transparent) is used.
            int colorForState = textColorList.getColorForState(getDrawableState(), 0);
            textPaint.setColor(colorForState);
        }
    }

    public void setText(String text) {
        // Null becomes empty. Width and height come from the tight ink bounds of the glyphs, not
        // from the font's line metrics.
        this.text = text == null ? "" : text;
        Rect textBound = new Rect();
        textPaint.getTextBounds(this.text, 0, this.text.length(), textBound);
        this.textHeight = textBound.height();
        this.textWidth = textBound.width();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Text is drawn only inside the drawable branches, so with neither drawable set, only the
        // dividers appear.
        int canvasHeight = canvas.getHeight();
        int canvasWidth = canvas.getWidth();

        //draw drawableLeft first
        if (leftDrawable != null) {

            int iWidth = leftDrawable.getMinimumWidth();
            int iHeight = leftDrawable.getMinimumHeight();

            // Bounds sit at the origin, and the canvas translation places the icon.
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());

            //draw image
            int trX = 0;
            int dX = 0;
            if (align == ALIGN_CENTER) {
                // Example with canvas 300, icon 40, padding 10 and text 100: trX = 75 and dX =
                // 125. The icon spans 75 to 115 and the text 125 to 225, leaving 75 on each side.
                trX = (canvasWidth - iWidth - drawablePadding - textWidth) / 2;
                dX = iWidth + trX + drawablePadding;
            } else if (align == ALIGN_RIGHT) {
                // The group ends 5 px short of the right edge.
                trX = canvasWidth - textWidth - drawablePadding - iWidth - 5;
                dX = iWidth + trX + drawablePadding;
            } else if (align == ALIGN_LEFT) {
                trX = 0;
                dX = iWidth + drawablePadding;
            }


            // The icon is centred vertically.
            int trY = (canvasHeight - iHeight) / 2;
            canvas.save();
            canvas.translate(trX, trY);
            leftDrawable.draw(canvas);
            canvas.restore();

            // Since ascent is negative, subtracting half of descent plus ascent from the midline
            // puts the text's vertical centre on the view's centre.
            int dY = (int) ((canvas.getHeight() / 2) - (textPaint.descent() + textPaint.ascent()) / 2);
            canvas.drawText(text, dX, dY, textPaint);
        }


        //draw drawableTop next
        if (topDrawable != null) {
            //图片的高度等于画布高度-中间空隙（padding）-文字高度-paddingTop-paddingBottom
            int iHeight = canvasHeight - drawablePadding - textHeight - getPaddingTop() - getPaddingBottom();
            //图片的宽度通过高度来适配
            int iWidth = iHeight * topDrawable.getIntrinsicWidth() / topDrawable.getIntrinsicHeight();

            topDrawable.setBounds(0, 0, iWidth, iHeight);
            int trY = getPaddingTop();
            int trX = (canvasWidth - iWidth) / 2;

            canvas.save();
            canvas.translate(trX, trY);
            topDrawable.draw(canvas);
            canvas.restore();

            // The text is centred horizontally below the image, with its baseline set from the
            // measured text height and the paint's ascent and descent.
            canvas.drawText(text, (canvasWidth - textWidth) / 2, getPaddingTop() + iHeight + drawablePadding + textHeight + (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }


        //draw dividers finally
        int dHei = (canvasHeight - textHeight) / 2;
        if (showLeftDivider) {
            //绘制 leftDivider
            canvas.drawLine(0, dHei, 0, canvasHeight - dHei, dividerPaint);
        }

        if (showRightDivider)
            //绘制 rightDivider
            canvas.drawLine(canvasWidth, dHei, canvasWidth, canvasHeight - dHei, dividerPaint);


        super.onDraw(canvas);
    }

    /**
     * A later state refresh with a colour state list overrides this colour.
     */
    public void setTextColor(@ColorInt int color) {
        textPaint.setColor(color);
        invalidate();
    }
}

/*
 * Image view that resizes itself after an image is set by resource id, so the image fills the
 * screen width at its own aspect ratio. setImageResource computes a target height from the
 * drawable's intrinsic size and asks for a new layout. onMeasure then replaces the measured size
 * once that height is positive.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.caldeno.mama.util.ScreenUtils;

/**
 * 根据屏幕宽度自动适应图片尺寸
 */
public class AdaptionImageView extends AppCompatImageView {
    /**
     * measuredHeight stays 0 until setImageResource runs, so until then the normal ImageView
     * measurement applies.
     */
    int screenWidth, measuredHeight;

    private void initScreenWidth() {
        screenWidth = ScreenUtils.getScreenWidth(getContext());
    }

    public AdaptionImageView(Context context) {
        super(context);
        initScreenWidth();
    }

    public AdaptionImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScreenWidth();
    }

    public AdaptionImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenWidth();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        Drawable drawable = getResources().getDrawable(resId);
        if (drawable != null) {

            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // Example: screen 1080 and drawable 540x300 give 1080*300/540 = 600. Integer division
            // truncates the result.
            measuredHeight = screenWidth * height / width;
            // A new layout pass is requested so that onMeasure picks up the new height.
            requestLayout();
        }
    }

    /**
     * Once a resource has set the height, the view measures at screen width and that height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measuredHeight > 0) {
            setMeasuredDimension(screenWidth, measuredHeight);
        }
    }
}

/*
 * Places TagViews lazily: onViewAdded queues each one, and the next onMeasure with a non-zero size
 * turns its tag's fractional x and y into margins. The queue empties only after a measure with
 * real sizes, so views added before layout wait until the size is known.
 */
package com.caldeno.mama.picture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.caldeno.mama.picture.TagView;
import com.caldeno.mama.picture.pojo.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer of photo tags. A TagView added here is placed at its tag's position, stored as fractions
 * of this layer's size, anchored left or (direction 1) right; dragging moves it from there.
 */
public class TagLayout extends RelativeLayout {

    /**
     * Holds the TagViews added since the last measure with a real size; clearing it after
     * placement means each view's margins are set once.
     */
    private final List<TagView> unplaced = new ArrayList<TagView>();

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof TagView) {
            unplaced.add((TagView) child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A measure with a zero size would place every tag at 0, so the queue waits for a pass
        // where both sides are known.
        if (width > 0 && height > 0) {
            for (TagView tagView : unplaced) {
                Tag tag = tagView.gettag();
                LayoutParams lp = (LayoutParams) tagView.getLayoutParams();
                lp.topMargin = (int) (tag.getY() * height);
                if (tag.getDirect() == 1) {
                    lp.addRule(ALIGN_PARENT_RIGHT);
                    // Right-anchored tags count from the right edge: x 0.25 on a 400 px layer
                    // gives rightMargin 400 - 100 = 300.
                    lp.rightMargin = width - (int) (tag.getX() * width);
                } else {
                    lp.leftMargin = (int) (tag.getX() * width);
                }
            }
            unplaced.clear();
        }
        // The margins are set before super.onMeasure, so this same pass measures the children with
        // them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

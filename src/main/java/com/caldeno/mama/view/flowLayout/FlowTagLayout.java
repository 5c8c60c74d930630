/*
 * setAdapter registers a data-set observer, so every adapter change rebuilds all tag views and
 * clears the selection. Taps go through onTagClicked, which updates the selected positions and
 * then calls the listeners. onMeasure and onLayout walk the children with the same wrapping rule,
 * so rows break in the same places in both passes as long as the width matches.
 */
package com.caldeno.mama.view.flowLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tag views out in rows, wrapping to a new row when one is full. A tapped tag
 * is reported; in single (1) or multiple (2) check mode taps also toggle the tags' selected state
 * and the selected positions are reported.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    /**
     * 0 turns selection handling off, 1 keeps at most one tag selected, and any other value allows
     * several.
     */
    private int checkedMode;
    /**
     * Positions in the order they were tapped; they are boxed so that contains and remove work by
     * value.
     */
    private final List<Integer> selected = new ArrayList<Integer>();
    private OnTagClickListener tagClickListener;
    private OnSelectedListener selectedListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int checkedMode) {
        this.checkedMode = checkedMode;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    public void setOnTagSelectListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // adapter must not be null, since it is registered right away.
        adapter.registerDataSetObserver(observer);
        reloadTags();
    }

    private void reloadTags() {
        // Views are never reused: each reload asks the adapter for a fresh view with a null
        // convertView and drops the old selection, so the selected states set by taps are lost.
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(i, null, this);
            addView(tag);
            // A view that already has its own click listener keeps it, so that tag is never
            // reported or toggled by this layout.
            if (!tag.hasOnClickListeners()) tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(tag, position);
                }
            });
        }
    }

    private void onTagClicked(View tag, int position) {
        if (checkedMode != 0) {
            // Tapping an already selected tag deselects it, in either mode.
            if (selected.contains(position)) {
                // Boxing picks remove(Object); remove(int) would remove by list index instead.
                selected.remove(Integer.valueOf(position));
                tag.setSelected(false);
            } else {
                if (checkedMode == 1) {
                    // Single mode clears every child's selected flag and empties the list before
                    // the new tag is selected.
                    for (int i = 0; i < getChildCount(); i++) {
                        getChildAt(i).setSelected(false);
                    }
                    selected.clear();
                }
                selected.add(position);
                tag.setSelected(true);
            }
            if (selectedListener != null) {
                // The listener gets a copy, so its changes do not reach the internal list.
                selectedListener.onSelectedChanged(this, new ArrayList<Integer>(selected));
            }
        }
        // The tag click listener fires in every mode, after the selection has been updated.
        if (tagClickListener != null) {
            tagClickListener.onTagClick(this, tag, position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row width available to tags; with an UNSPECIFIED width no wrapping happens and all
        // tags stay on one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children are measured against the parent's full spec; measureChildWithMargins needs
            // MarginLayoutParams, which the overrides at the end of the class guarantee.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only when it already holds a tag, so a tag wider than the row gets a
            // row of its own. With maxWidth 300 and three tags 120 wide, the third would make 360,
            // so it starts row two, giving width 240 and a height of two rows.
            if (bounded && lineWidth > 0 && lineWidth + w > maxWidth) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is added after the loop, and the padding is added on top.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit in the layout's own coordinates; x and y also start inside the padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same break rule as in onMeasure, applied to the width given at layout time.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The margins offset the child inside its slot, and w includes them when x moves on.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    /**
     * Every child gets MarginLayoutParams, whether it is inflated, added without params or added
     * with plain params.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}

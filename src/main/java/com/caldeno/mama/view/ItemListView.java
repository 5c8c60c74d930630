/*
 * A ListView that keeps its grandparent from intercepting drags, except when the list is at its
 * first item and the finger moves down. In that case the pull goes to the outer container. The
 * list listens to its own scroll state to track the first visible position.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class ItemListView extends ListView implements
        AbsListView.OnScrollListener {

    /**
     * downX，，按下时的x坐标
     */
    private float downX;
    /**
     * downY，，按下时的y坐标
     */
    private float downY;

    /**
     * Set only when the scroll state changes, so it holds the position from the last change. It
     * starts at 0.
     */
    private int firstVisiblePosition;

    /**
     * 构造方法
     */
    public ItemListView(Context context) {
        super(context);
        // The view is its own scroll listener. Another setOnScrollListener call replaces it, and
        // firstVisiblePosition then stops updating.
        setOnScrollListener(this);
    }

    public ItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public ItemListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float deltaX = 0;
        float deltaY = 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:// 如果是按下，则禁止父类拦截滑动事件
                // Requires at least two ancestors. Each new gesture starts with the grandparent
                // blocked.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                downY = ev.getY();
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                deltaY = ev.getY() - downY;
                deltaX = ev.getX() - downX;
                // 得到坐标在window中的偏移坐标
                int[] location = new int[2];
                this.getLocationInWindow(location);

                // For example, dragging 30 px down while the first item is on top lets the
                // grandparent intercept from this move on.
                if (deltaY > 0 && firstVisiblePosition == 0)
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);

                break;
            case MotionEvent.ACTION_UP:// 如果是抬起，则禁止父类拦截滑动事件
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        firstVisiblePosition = getFirstVisiblePosition();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}

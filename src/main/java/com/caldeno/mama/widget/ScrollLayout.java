/*
 * Pages horizontally between children laid side by side, each measured with the same specs as this
 * view, which for an exact width makes every page as wide as the view. Drags scroll the content
 * directly through scrollBy; on release, fling speed or the nearest page picks a target,
 * snapToScreen starts a Scroller animation, and computeScroll advances it frame by frame.
 * currentScreen is the shared page index: snapping and setToScreen set it, the fling test reads
 * it, and onMeasure scrolls back to it after every measure. onInterceptTouchEvent decides when a
 * drag belongs to the pager and records lastX, which onTouchEvent then uses for move deltas.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.caldeno.mama.util.LogUtil;

/**
 * 横向分页滑动的布局
 */
public class ScrollLayout extends ViewGroup {

    /**
     * REST lets touches reach the children; SCROLLING makes this view take the gesture.
     */
    private static final int TOUCH_STATE_REST = 0;
    private static final int TOUCH_STATE_SCROLLING = 1;
    private VelocityTracker velocityTracker;
    private Scroller scroller;
    private int initialScreen = 0; // 默认初始屏幕为第一屏
    private int currentScreen;
    private float lastX, lastY;
    private int touchState = TOUCH_STATE_REST;
    private int touchSlop;
    private OnPageChangeListener pageListener;
    /**
     * Last page reported to the listener; getPage returns it.
     */
    private int page = 0;

    /**
     * 页面改变时调用, 仅会提供页码信息,不会提供滚动的比例信息.
     */
    public interface OnPageChangeListener {
        /**
         * 开始滚动到新页面时被调用.
         *
         * @param index 页码
         */
        void onPageChanged(int index);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        currentScreen = initialScreen;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE) {
                final int childWidth = childView.getMeasuredWidth();
                childView.layout(childLeft, 0, childLeft + childWidth, childView.getMeasuredHeight());
                childLeft += childWidth;

            }
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        LogUtil.log("widthMode = ", widthMode + "");

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Restores the offset of the current page after each measure, e.g. page 2 at width 400
        // scrolls to 800, so a size change keeps the same page in view.
        scrollTo(currentScreen * width, 0);
    }

    /**
     * 根据滚动的距离设定一个参考值,如果相邻的index 大于这参考值则选定index+1 为当前屏幕,否则为index
     */
    public void snapToDestination() {
        final int screenWidth = getWidth();
        final int scrollX = getScrollX();
        // 这个是滑动参考值,如果相邻的index 大于这参考值则选定该index+1 为当前屏幕,否则为index
        final int destScreen = (scrollX + screenWidth / 2) / screenWidth;
        // Example: width 400 and scrollX 650 give (650 + 200) / 400 = 2, while scrollX 550 gives
        // 750 / 400 = 1, so passing the halfway point moves to the next page.
        snapToScreen(destScreen);
    }

    public void snapToScreen(int whichScreen) {

        // Clamps to a valid child index, so out-of-range targets go to the first or last page.
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        // When already on the target page nothing happens, including no listener call.
        if (getScrollX() != (whichScreen * getWidth())) {

            final int delta = whichScreen * getWidth() - getScrollX();
            // The duration is 1.2 ms per pixel, e.g. a 400-pixel move takes 480 ms.
            scroller.startScroll(getScrollX(), 0, delta, 0, (int) (Math.abs(delta) * 1.2));

            // currentScreen changes as the animation starts, not when it ends, so a fling right
            // after reads the new page.
            currentScreen = whichScreen; //滚动到新的页，修改当前页码

            if (pageListener != null) {
                pageListener.onPageChanged(whichScreen);
                page = whichScreen;
            }
            // The redraw calls computeScroll, which advances the scroller.
            invalidate(); // Redraw the layout
        }
    }

    /**
     * Jumps without animation and without notifying the listener.
     */
    public void setToScreen(int whichScreen) {
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        currentScreen = whichScreen;
        scrollTo(whichScreen * getWidth(), 0);
    }

    public int getCurScreen() {
        return currentScreen;
    }

    public int getPage() {
        return page;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while the animation runs; postInvalidate asks for another
        // frame so the next step follows.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tracker is created on the first event of a gesture and recycled on ACTION_UP.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stopping a running snap lets a new drag continue from the current offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = x;

                break;
            case MotionEvent.ACTION_MOVE:
                // Scroll to follow the motion event
                int deltaX = (int) (lastX - x);

                lastX = x;
                // A finger moving left gives a positive deltaX and scrolls toward later pages;
                // scrollBy is not clamped, so a drag can pass the first or last page until the
                // release snaps back.
                scrollBy(deltaX, 0);
                break;
            case MotionEvent.ACTION_CANCEL:
                snapToDestination();
                touchState = TOUCH_STATE_REST;
                break;
            case MotionEvent.ACTION_UP:
                final VelocityTracker velocityTracker = this.velocityTracker;
                // Units of 1000 give pixels per second; a positive X velocity means the finger
                // moved right.
                velocityTracker.computeCurrentVelocity(1000);
                int initialVelocity = (int) velocityTracker.getXVelocity();

                // Above 600 px/s a fling changes the page by exactly one, even if the drag covered
                // less than half a page; slower releases fall back to the nearest page.
                if ((initialVelocity > 600) && currentScreen > 0) {
                    // Fling hard enough to move left
                    snapToScreen(currentScreen - 1);
                } else if ((initialVelocity < -600) && currentScreen < getChildCount() - 1) {

                    // Fling hard enough to move right
                    snapToScreen(currentScreen + 1);
                } else {
                    snapToDestination();
                }

                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }

                touchState = TOUCH_STATE_REST;

                break;
        }

        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        final int action = event.getAction();
        // Once scrolling, later moves are taken at once without rechecking the slop.
        if ((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCH_STATE_REST)) {
            return true;
        }
        final float x = event.getX();
        final float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // A touch while a snap is still animating is taken at once so onTouchEvent can
                // stop the animation.
                touchState = scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is compared with the slop; vertical moves never make
                // this view intercept.
                final int xDiff = (int) Math.abs(lastX - x);

                if (xDiff > touchSlop) {
                    touchState = TOUCH_STATE_SCROLLING;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                touchState = TOUCH_STATE_REST;
                break;
        }

        // Interception begins as soon as the state leaves REST, after which events go to
        // onTouchEvent.
        return touchState != TOUCH_STATE_REST;

    }

    public void setPageListener(OnPageChangeListener pageListener) {
        this.pageListener = pageListener;
    }

}

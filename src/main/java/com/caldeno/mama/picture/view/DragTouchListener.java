/*
 * Moves a dragged view and two companion views together by the finger's offset, and passes single
 * taps on to a SingleFingerView. onTouch records which view was touched and hands the event to a
 * GestureDetector. Its callback saves all three views' margins on down and shifts them by the
 * total finger travel on each scroll. The layout params are fetched on the first down and reused
 * afterwards, so all three views must use FrameLayout params.
 */
package com.caldeno.mama.picture.view;

import android.content.Context;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class DragTouchListener implements View.OnTouchListener {
    /**
     * Finger position in raw screen coordinates at the last down; scroll offsets are measured from
     * this point, not from the previous scroll event.
     */
    Point downPoint;

    FrameLayout.LayoutParams viewParams;

    FrameLayout.LayoutParams secondParams;

    FrameLayout.LayoutParams thirdParams;
    /**
     * Margins saved at down; each scroll sets margin = initial + total offset, so rounding errors
     * do not add up over many events.
     */
    int initialLeftMargin;

    int initialTopMargin;

    int secondInitialLeft;

    int secondInitialTop;

    int thirdInitialLeft;

    int thirdInitialTop;
    private SingleFingerView fingerView;
    private View draggedView;
    private View thirdView;
    private View secondView;
    private Context context;
    private GestureDetector gestureDetector;

    DragTouchListener(Context context, SingleFingerView fingerView, View secondView, View thirdView) {
        this.context = context;
        this.fingerView = fingerView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.gestureDetector = new GestureDetector(context, new DragGestureCallback());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Must be set before forwarding, because onDown reads it when it fills the params cache.
        draggedView = view;
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private Point toRawPoint(MotionEvent motionEvent) {
        return new Point((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    class DragGestureCallback extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Only the first down fills these caches; later downs reuse the same params objects.
            if (viewParams == null)
                viewParams = (FrameLayout.LayoutParams) draggedView.getLayoutParams();
            if (secondParams == null)
                secondParams = (FrameLayout.LayoutParams) secondView.getLayoutParams();
            if (thirdParams == null)
                thirdParams = (FrameLayout.LayoutParams) thirdView.getLayoutParams();
            downPoint = toRawPoint(motionEvent);

            initialLeftMargin = viewParams.leftMargin;
            initialTopMargin = viewParams.topMargin;

            secondInitialLeft = secondParams.leftMargin;
            secondInitialTop = secondParams.topMargin;

            thirdInitialLeft = thirdParams.leftMargin;
            thirdInitialTop = thirdParams.topMargin;
            return super.onDown(motionEvent);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            // Reached only after GestureDetector has ruled out a double tap.
            fingerView.fireTap();
            return super.onSingleTapConfirmed(motionEvent);
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {

            // Raw coordinates are used because getX/getY are relative to the dragged view, which
            // itself moves during the drag. Example: down at (100, 200) and now at (130, 180) adds
            // 30 to every leftMargin and takes 20 from every topMargin.
            Point currentPoint = toRawPoint(motionEvent1);
            float moveX = currentPoint.x - downPoint.x;
            float moveY = currentPoint.y - downPoint.y;
            viewParams.leftMargin = (int) (initialLeftMargin + moveX);
            viewParams.topMargin = (int) (initialTopMargin + moveY);
            draggedView.setLayoutParams(viewParams);

            secondParams.leftMargin = (int) (secondInitialLeft + moveX);
            secondParams.topMargin = (int) (secondInitialTop + moveY);
            secondView.setLayoutParams(secondParams);
            thirdParams.leftMargin = (int) (thirdInitialLeft + moveX);
            thirdParams.topMargin = (int) (thirdInitialTop + moveY);
            thirdView.setLayoutParams(thirdParams);

            return super.onScroll(motionEvent, motionEvent1, distanceX, distanceY);
        }
    }
}

/*
 * Drags three views in lockstep: the view being touched plus two companion views, all shifted by
 * the same finger offset. onTouch stores the touched view and passes each event to a
 * GestureDetector, whose inner listener does the work. On each down, the listener records the raw
 * touch point and snapshots every left and top margin. The three views' FrameLayout params are
 * fetched only on the first down. Each scroll then sets each margin to its snapshot plus the total
 * offset since down, and a confirmed single tap is forwarded to the SingleFingerView.
 */
package com.caldeno.mama.picture;

import android.content.Context;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class GroupDragListener implements View.OnTouchListener {
    FrameLayout.LayoutParams mainParams;
    FrameLayout.LayoutParams secondParams;
    FrameLayout.LayoutParams thirdParams;

    int mainLeft;
    int mainTop;

    int secondLeft;
    int secondTop;

    int thirdLeft;
    int thirdTop;
    /**
     * Raw screen position of the latest down; scroll offsets are measured from here rather than
     * from the previous scroll event.
     */
    Point downPoint;
    private View touchedView;
    private SingleFingerView singleFingerView;
    private View secondView;
    private View thirdView;
    private Context context;
    private GestureDetector gestureDetector;

    GroupDragListener(Context context, SingleFingerView singleFingerView, View secondView, View thirdView) {
        this.context = context;
        this.singleFingerView = singleFingerView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        gestureDetector = new GestureDetector(context, new DragGestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchedView = v;
        return gestureDetector.onTouchEvent(event);
    }

    private Point toRawPoint(MotionEvent event) {
        // Raw coordinates are screen-based, so the offset is unaffected by the dragged view moving
        // under the finger; fractions are truncated.
        return new Point((int) event.getRawX(), (int) event.getRawY());
    }

    class DragGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Each params object is fetched once and reused on later downs; the casts require
            // FrameLayout params.
            if (mainParams == null) {
                mainParams = (FrameLayout.LayoutParams) touchedView.getLayoutParams();
            }
            if (secondParams == null) {
                secondParams = (FrameLayout.LayoutParams) secondView.getLayoutParams();
            }
            if (thirdParams == null) {
                thirdParams = (FrameLayout.LayoutParams) thirdView.getLayoutParams();
            }
            // Margins are snapshotted at down so every scroll computes an absolute position, start
            // plus total offset, instead of adding per-event deltas.
            downPoint = toRawPoint(e);
            mainLeft = mainParams.leftMargin;
            mainTop = mainParams.topMargin;
            secondLeft = secondParams.leftMargin;
            secondTop = secondParams.topMargin;
            thirdLeft = thirdParams.leftMargin;
            thirdTop = thirdParams.topMargin;
            return super.onDown(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            singleFingerView.notifyTap();
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Point currentPoint = toRawPoint(e2);
            // Example: down at raw (100, 200) and now at (130, 190) gives an offset of (30, -10);
            // a view with margins (40, 50) at down moves to (70, 40).
            float moveX = currentPoint.x - downPoint.x;
            float moveY = currentPoint.y - downPoint.y;
            mainParams.leftMargin = (int) (mainLeft + moveX);
            mainParams.topMargin = (int) (mainTop + moveY);
            touchedView.setLayoutParams(mainParams);

            secondParams.leftMargin = (int) (secondLeft + moveX);
            secondParams.topMargin = (int) (secondTop + moveY);
            secondView.setLayoutParams(secondParams);

            thirdParams.leftMargin = (int) (moveX + thirdLeft);
            thirdParams.topMargin = (int) (moveY + thirdTop);
            thirdView.setLayoutParams(thirdParams);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }



}

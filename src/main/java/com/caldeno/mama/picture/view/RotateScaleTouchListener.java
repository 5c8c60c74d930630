/*
 * Lets a handle view scale and rotate a target view about the target's centre, while the handle
 * and a second view follow the target's corners. On down it records layout params, the touch point
 * in parent coordinates, the target's size, margins and rotation, and the pivot. Each later move
 * compares the current touch vector from the pivot with the down vector. The length ratio resizes
 * the target about its centre, and the angle between the vectors is added to the starting
 * rotation. The handle and second view are then placed on the rotated bottom-right and top-left
 * corners, so a move needs a prior down for these baselines.
 */
package com.caldeno.mama.picture.view;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.caldeno.mama.util.LogUtil;

/**
 * 旋转+缩放的触摸监听器
 */

class RotateScaleTouchListener implements View.OnTouchListener {
    //第一个点
    Point downPoint;
    //旋转、缩放基准点
    private Point pivot;
    float rotation;
    int firstLeftMargin;
    int firstTopMargin;
    int initialRotation;
    int frameWidth;
    int frameHeight;
    int initialWidth;
    int initialHeight;
    int initialLeftMargin;
    int initialTopMargin;
    float lastRawX=-1;
    float lastRawY=-1;
    int secondLeftMargin;
    int secondTopMargin;
    double lastAngle;
    Point secondCenter;
    private FrameLayout.LayoutParams secondParams;
    private FrameLayout.LayoutParams targetParams;
    private FrameLayout.LayoutParams viewParams;
    private View targetView;
    private View secondView;

    public RotateScaleTouchListener(View v, View secondView) {
        this.targetView = v;
        this.secondView = secondView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The mask removes the pointer index bits, so the action is compared on its own.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.log("down", "down");
                viewParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                secondParams = (FrameLayout.LayoutParams) secondView.getLayoutParams();
                targetParams = (FrameLayout.LayoutParams) targetView.getLayoutParams();
                downPoint = touchPointOf(viewParams, event);
                initialWidth = targetParams.width;
                initialHeight = targetParams.height;
                initialLeftMargin = targetParams.leftMargin;
                initialTopMargin = targetParams.topMargin;
                initialRotation = (int) targetView.getRotation();
                secondCenter = new Point((int) (secondParams.leftMargin + frameWidth * 0.5), (int) (secondParams.topMargin + frameHeight * 0.5));
                firstLeftMargin = viewParams.leftMargin;
                firstTopMargin = viewParams.topMargin;
                secondLeftMargin = secondParams.leftMargin;
                secondTopMargin = secondParams.topMargin;
                // Size of the handle view, used later to centre the handle on a corner.
                frameWidth = viewParams.width;
                frameHeight = viewParams.height;

                // Seeds the 5-pixel movement filter with the down position.
                lastRawX=event.getRawX();
                lastRawY=event.getRawY();
                //计算枢轴点
                computePivot();

                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.log("move", "move");
                float moveRawX = event.getRawX();
                float moveRawY = event.getRawY();
                // A move of under 5 px on both axes since the last accepted event is dropped, e.g.
                // last (100, 100) and now (103, 98), so tiny jitter does not rescale or rotate.
                if (lastRawX != -1 && Math.abs(moveRawX - lastRawX) < 5 && Math.abs(moveRawY - lastRawY) < 5) {
                    return false;
                }
                lastRawX = moveRawX;
                lastRawY = moveRawY;

                //首先缩放
                Point pivot = this.pivot;
                Point downPoint = this.downPoint;
                Point currentPoint = touchPointOf(viewParams, event);
                float downDistance = distanceBetween(pivot, downPoint);
                float currentDistance = distanceBetween(pivot, currentPoint);
                // Scale is measured against the down state, not built up step by step: with the
                // finger twice as far from the pivot as at down, ratio is 2.
                float ratio = currentDistance / downDistance;
                int width = (int) (initialWidth * ratio);
                int height = (int) (initialHeight * ratio);
                FrameLayout.LayoutParams p = targetParams;
                // Shifting the margins by half the growth keeps the centre fixed: a width going
                // from 200 to 300 moves leftMargin 50 to the left.
                p.leftMargin = initialLeftMargin - (width - initialWidth) / 2;
                p.topMargin = initialTopMargin - (height - initialHeight) / 2;
                p.width = width;
                p.height = height;
                targetView.setLayoutParams(p);
                final Drawable selectFrame = targetView.getBackground();
                targetView.setBackgroundDrawable(selectFrame);

                //然后旋转，算出和基准线的夹角
                double cosValue = ((downPoint.x - pivot.x) * (currentPoint.x - pivot.x) + (downPoint.y - pivot.y) * (currentPoint.y - pivot.y))
                        / (downDistance * currentDistance);
                // acos of the normalised dot product gives the unsigned angle between the down and
                // current vectors, 0 to 180 degrees.
                double angle = (Math.acos(cosValue) * 180) / 3.14159265359;
                // Rounding in distanceBetween can push cosValue just past ±1, which makes acos
                // return NaN; the angle then snaps to 180 or 0, depending on which half the last
                // angle fell in.
                if (Double.isNaN(angle)) {
                    if(lastAngle>=90&&lastAngle<=270){
                        angle = 180;
                    }else{
                        //旋转至底部
                        angle=0;
                    }
                } else if ((currentPoint.y - pivot.y) * (downPoint.x - pivot.x) < (downPoint.y - pivot.y) * (currentPoint.x - pivot.x)) {
                    // A negative cross product means the finger turned counter-clockwise on
                    // screen, so a 30-degree turn that way becomes 330.
                    angle = 360 - angle;
                }
                lastAngle = angle;
                rotation = (float) (angle + initialRotation);

                // Java's % keeps the sign of the dividend, so 400 becomes 40, and a negative
                // initial rotation can give a negative result.
                rotation = rotation % 360;
                targetView.setRotation(rotation);

                // Corners come from the layout bounds, which setRotation does not change.
                Point rightBottomPoint = new Point(targetView.getLeft() + targetView.getWidth(), targetView.getTop() + targetView.getHeight());
                Point leftTopPoint = new Point(targetView.getLeft(), targetView.getTop());
                Point r = rotateOutward(pivot, rightBottomPoint, rotation);
                Point l = rotateInward(pivot, leftTopPoint, rotation);
                // Subtracting half the handle size centres the handle on the rotated corner.
                viewParams.leftMargin = r.x - frameWidth / 2;
                viewParams.topMargin = r.y - frameHeight / 2;
                v.setLayoutParams(viewParams);
                secondParams.leftMargin = l.x - frameWidth / 2;
                secondParams.topMargin = l.y - frameHeight / 2;
                secondView.setLayoutParams(secondParams);

                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    /**
     * 计算旋转的基准点
     */
    private void computePivot() {
        int x = targetView.getLeft() + targetView.getWidth() / 2;
        int y = targetView.getTop() + targetView.getHeight() / 2;
        pivot = new Point(x, y);
    }

    /**
     * 计算Touch坐标在外层View上的坐标
     */
    private Point touchPointOf(FrameLayout.LayoutParams p, MotionEvent event) {
        // Event coordinates are relative to the handle, so adding its margins gives a point in the
        // shared parent frame; during moves, viewParams already holds the handle's latest
        // position.
        return new Point(p.leftMargin + (int) event.getX(), p.topMargin + (int) event.getY());
    }

    private float distanceBetween(Point first, Point second) {
        double tempDis = Math.sqrt((float) (((first.x - second.x) * (first.x - second.x) + (first.y - second.y) * (first.y - second.y))));
        // Truncates toward zero to two decimals, e.g. (0, 0) to (1, 1) gives 1.41.
        return (int) (tempDis * 100.0) / 100.0F;
    }

    /**
     * 返回顺时针旋转的外环上点的坐标
     */
    private Point rotateOutward(Point octagon, Point rectagon, float rotation) {
        // acos only returns 0 to 180 degrees, which matches the corner's true angle because the
        // bottom-right corner lies below the pivot on screen. Example: pivot (100, 100), corner
        // (150, 150) and rotation 45 give 45 + 45 = 90 degrees and the point (100, 170).
        double radian = rotation * 3.14159265359 / 180;
        float radius = distanceBetween(octagon, rectagon);
        double r = radius * Math.cos(radian + Math.acos((rectagon.x - octagon.x) / radius));
        int newX = (int) (octagon.x + r);
        r = radius * Math.sin(radian + Math.acos((rectagon.x - octagon.x) / radius));
        int newY = (int) (octagon.y + r);
        return new Point(newX, newY);
    }

    /**
     * 返回顺时针旋转的内环上点的坐标
     */
    private Point rotateInward(Point octagon, Point triangle, float rotation) {
        // Works on the reversed vector from corner to pivot, which points downward for the
        // top-left corner, so acos again gives the true angle; the result is then stepped back
        // from the pivot.
        double radian = rotation * 3.14159265359 / 180;
        float radius = distanceBetween(octagon, triangle);
        int newX = (int) (octagon.x - radius * Math.cos(radian + Math.acos((octagon.x - triangle.x) / radius)));
        int newY = (int) (octagon.y - radius * Math.sin(radian + Math.acos((octagon.x - triangle.x) / radius)));
        return new Point(newX, newY);
    }
}

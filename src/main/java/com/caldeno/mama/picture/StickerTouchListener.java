/*
 * Resizes and rotates a sticker view from drags on a touched view, keeping the sticker's center
 * fixed. On down, it captures three sets of layout params plus the sticker's size, margins,
 * rotation and center. Each move that passes a 5 px jitter filter scales the sticker by the
 * finger's distance from the center relative to the start, rotates it by the angle swept around
 * the center, and then moves the touched and control views onto the rotated corners. All of this
 * state comes from the last down, so moves depend on one having happened.
 */
package com.caldeno.mama.picture;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.caldeno.mama.util.LogUtil;

class StickerTouchListener implements View.OnTouchListener {

    float rotation;
    float lastRawX = -1;
    float lastRawY = -1;
    int stickerLeftMargin;
    int stickerTopMargin;
    int controlLeftMargin;
    int controlTopMargin;
    int frameWidth;
    int frameHeight;
    int initialRotation;
    double angle;
    Point originPoint;
    Point startPoint;
    int initialHeight;
    int initialWidth;
    int initialTop;
    int initialLeft;
    private Point center;
    private View controlView;
    private FrameLayout.LayoutParams viewParams;
    private FrameLayout.LayoutParams otherParams;
    private FrameLayout.LayoutParams stickerParams;
    private View stickerView;


    public StickerTouchListener(View stickerView, View controlView) {
        this.stickerView = stickerView;
        this.controlView = controlView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Default used on a NaN acos: it stays 180 unless the previous angle lay within 90 degrees
        // of 0, in which case it snaps to 0.
        double newAngle = 180.0;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.log("down", "down");
                viewParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                otherParams = (FrameLayout.LayoutParams) controlView.getLayoutParams();
                stickerParams = (FrameLayout.LayoutParams) stickerView.getLayoutParams();
                // getX/getY are relative to the touched view; adding its margins maps the point
                // into the parent's space, the same space as center.
                startPoint = touchPoint(viewParams, event);
                initialWidth = stickerParams.width;
                initialHeight = stickerParams.height;
                initialLeft = stickerParams.leftMargin;
                initialTop = stickerParams.topMargin;
                initialRotation = (int) stickerView.getRotation();
                originPoint = new Point((int) (otherParams.leftMargin + frameWidth * .5), (int) (otherParams.topMargin + frameHeight * .5));
                stickerLeftMargin = viewParams.leftMargin;
                stickerTopMargin = viewParams.topMargin;
                controlLeftMargin = otherParams.leftMargin;
                controlTopMargin = otherParams.topMargin;
                frameWidth = viewParams.width;
                frameHeight = viewParams.height;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                computeCenter();
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.log("move", "move");
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                // Moves under 5 px on both axes since the last handled move are dropped; the
                // stored position only advances on handled moves, so slow drags accumulate until
                // they cross the threshold.
                if (lastRawX != -1 && Math.abs(rawX - lastRawX) < 5 && Math.abs(rawY - lastRawY) < 5) {
                    break;
                }
                lastRawX = rawX;
                lastRawY = rawY;


                Point pCenter = center;
                Point pStart = startPoint;
                Point pNew = touchPoint(viewParams, event);


                float ds = distance(pCenter, pStart);
                float dn = distance(pCenter, pNew);

                // Scale is the current distance over the starting one: 100 then 150 gives 1.5,
                // turning 200x100 into 300x150. If ds is 0 the quotient is Infinity or NaN, which
                // the int cast makes Integer.MAX_VALUE or 0.
                int newWidth = (int) (initialWidth * (dn / ds));
                int newHeight = (int) (initialHeight * (dn / ds));

                // Shifting each margin back by half the growth keeps the center still: widening
                // 200 to 300 moves the left margin 50 left.
                stickerParams.leftMargin = initialLeft - (newWidth - initialWidth) / 2;
                stickerParams.topMargin = initialTop - (newHeight - initialHeight) / 2;
                stickerParams.width = newWidth;
                stickerParams.height = newHeight;

                stickerView.setLayoutParams(stickerParams);

                stickerView.getBackground();
                stickerView.setBackgroundDrawable(stickerView.getBackground());


                // The dot product over the product of lengths is the cosine of the angle between
                // the start and current vectors; acos yields 0 to 180 degrees, e.g. (100, 0) to
                // (0, 100) gives 90.
                double degree = Math.acos(((pStart.x - pCenter.x) * (pNew.x - pCenter.x) + (pStart.y - pCenter.y) * (pNew.y - pCenter.y)) / (ds * dn)) * 180.00 / 3.14159265359;


                // acos is out of range when the rounded distances overshoot; fall back by the previous angle
                if (Double.isNaN(degree)) {
                    if (this.angle < 90 || this.angle > 270) {
                        newAngle = 0;
                    }
                } else if ((pNew.y - pCenter.y) * (pStart.x - pCenter.x) < (pStart.y - pCenter.y) * (pNew.x - pCenter.x)) {
                    newAngle = 360.0 - degree;
                } else {
                    newAngle = degree;
                }
                angle = newAngle;


                rotation = (float) (newAngle + initialRotation);
                // Keeps the sum under 360, e.g. 270 + 180 = 450 becomes 90; a negative sum stays
                // negative.
                rotation = rotation % 360;


                stickerView.setRotation(rotation);

                // getLeft/getTop/getWidth/getHeight report the last completed layout, not the
                // params set just above.
                Point point = new Point(stickerView.getLeft() + stickerView.getWidth(), stickerView.getTop() + stickerView.getHeight());
                Point point1 = new Point(stickerView.getLeft(), stickerView.getTop());


                Point np = rotatePointForward(pCenter, point, rotation);
                Point np2 = rotatePointBackward(pCenter, point1, rotation);
                // The touched view is centered on the rotated bottom-right corner and the control
                // view on the rotated top-left corner, both offset by the touched view's half
                // size.
                viewParams.leftMargin = np.x - frameWidth / 2;
                viewParams.topMargin = np.y - frameHeight / 2;
                v.setLayoutParams(viewParams);

                otherParams.leftMargin = np2.x - frameWidth / 2;
                otherParams.topMargin = np2.y - frameHeight / 2;

                controlView.setLayoutParams(otherParams);


                break;
        }
        return false;
    }

    private void computeCenter() {
        int centerX = stickerView.getLeft() + stickerView.getWidth() / 2;
        int centerY = stickerView.getTop() + stickerView.getHeight() / 2;
        center = new Point(centerX, centerY);
    }

    private Point touchPoint(FrameLayout.LayoutParams params, MotionEvent event) {


        return new Point(params.leftMargin + (int) event.getX(), params.topMargin + (int) event.getY());


    }

    private float distance(Point p1, Point p2) {
        // Truncates to two decimals: (0,0) to (1,1) gives 1.41, (0,0) to (3,4) gives 5.0.
        return (int) (Math.sqrt((float) ((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y))) * 100) / 100.0f;
    }

    /**
     * Rotates the point about center by currentAngle degrees, taking its starting polar angle as
     * acos of its x offset over the distance and adding the rotation.
     */
    private Point rotatePointForward(Point center, Point point, float currentAngle) {
        float dis = distance(center, point);
        double angle = currentAngle * 3.14159265359 / 180;
        int newX = (int) (dis * Math.cos(Math.acos((point.x - center.x) / dis) + angle) + center.x);
        int newY = (int) (dis * Math.sin(Math.acos((point.x - center.x) / dis) + angle) + center.y);
        return new Point(newX, newY);
    }

    /**
     * Works on the point's mirror through the center, then mirrors the rotated result back, so the
     * angle comes from acos of center.x - point.x.
     */
    private Point rotatePointBackward(Point center, Point point, float currentAngle) {
        float dis = distance(center, point);
        double angle = currentAngle * 3.14159265359 / 180;
        int newX = (int) (center.x - dis * Math.cos(Math.acos((center.x - point.x) / dis) + angle));
        int newY = (int) (center.y - dis * Math.sin(Math.acos((center.x - point.x) / dis) + angle));
        return new Point(newX, newY);
    }
}

/*
 * Fills a rounded-rectangle path with a BitmapShader, so the bitmap itself is never cut. Where the
 * bitmap lands is set only by the shader's local matrix, which is rebuilt from the scale type
 * whenever the bounds or the scale type change. Radius, border and paint setters only change state
 * and invalidate. The border is stroked over the bitmap after it is drawn.
 */
package com.caldeno.mama.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView.ScaleType;

/**
 * Draws a bitmap fitted by a scale type inside rounded corners (one radius per corner), with an
 * optional border. RoundedImageView wraps its image and background in it.
 */
public class RoundedDrawable extends Drawable {

    private final Bitmap bitmap;
    /**
     * CLAMP repeats edge pixels wherever the placed bitmap leaves part of the bounds uncovered, as
     * CENTER or CENTER_INSIDE can.
     */
    private final BitmapShader shader;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    /**
     * Eight values in the order Path.addRoundRect takes: an x and a y radius per corner, clockwise
     * from top-left, with each pair equal.
     */
    private final float[] radii = new float[8];
    private int borderWidth;
    private ScaleType scaleType = ScaleType.FIT_XY;

    public RoundedDrawable(Bitmap bitmap, float topLeft, float topRight, float bottomRight,
                           float bottomLeft, int borderWidth, int borderColor) {
        this.bitmap = bitmap;
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapPaint.setShader(shader);
        borderPaint.setStyle(Paint.Style.STROKE);
        setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
        setBorderWidth(borderWidth);
        setBorderColor(borderColor);
    }

    /**
     * Wraps any drawable: a bitmap drawable by its bitmap, anything else drawn into a bitmap of its
     * intrinsic size (1 x 1 when it has none).
     */
    public static RoundedDrawable fromDrawable(Drawable drawable, float topLeft, float topRight,
                                               float bottomRight, float bottomLeft, int borderWidth, int borderColor) {
        // An already rounded drawable is returned unchanged, and the radii and border given here
        // are ignored.
        if (drawable instanceof RoundedDrawable) {
            return (RoundedDrawable) drawable;
        }
        Bitmap bm;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bm = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A drawable with no intrinsic size reports -1, which max turns into 1; the scale type
            // then stretches that single pixel.
            int w = Math.max(drawable.getIntrinsicWidth(), 1);
            int h = Math.max(drawable.getIntrinsicHeight(), 1);
            bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            // This also resets the source drawable's bounds to the new bitmap's size.
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        return new RoundedDrawable(bm, topLeft, topRight, bottomRight, bottomLeft, borderWidth, borderColor);
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        // Null is ignored; otherwise the matrix is rebuilt at once from the current bounds.
        if (scaleType != null) {
            this.scaleType = scaleType;
            updateShaderMatrix(getBounds());
            invalidateSelf();
        }
    }

    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidateSelf();
    }

    public void setCornerRadius(float radius) {
        setCornerRadii(radius, radius, radius, radius);
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidateSelf();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Every bounds change rebuilds the matrix, so layout decides where the bitmap is placed.
        updateShaderMatrix(bounds);
    }

    private void updateShaderMatrix(Rect bounds) {
        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dst = new RectF(bounds);
        shaderMatrix.reset();
        switch (scaleType) {
            // CENTER does no scaling and puts the bitmap's centre on the bounds' centre. Example:
            // a 100 x 100 bitmap in 300 x 200 bounds at 0,0 moves by 100, 50.
            case CENTER:
                shaderMatrix.setTranslate(dst.centerX() - src.centerX(), dst.centerY() - src.centerY());
                break;
            // CENTER_CROP takes the larger ratio, so the bitmap covers both sides and the overflow
            // is cropped. Example: a 100 x 50 bitmap in 200 x 200 bounds gives max(2, 4) = 4, a
            // 400 x 200 image shifted left by 100.
            case CENTER_CROP: {
                float scale = Math.max(dst.width() / src.width(), dst.height() / src.height());
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate(dst.centerX() - src.width() * scale / 2, dst.centerY() - src.height() * scale / 2);
                break;
            }
            // CENTER_INSIDE caps the scale at 1, so small bitmaps stay at actual size and only
            // larger ones shrink. Example: 400 x 100 in 200 x 200 gives min(1, 0.5) = 0.5.
            case CENTER_INSIDE: {
                float scale = Math.min(1f, Math.min(dst.width() / src.width(), dst.height() / src.height()));
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate(dst.centerX() - src.width() * scale / 2, dst.centerY() - src.height() * scale / 2);
                break;
            }
            // The FIT types let setRectToRect keep the aspect ratio and align to the centre, start
            // or end; FIT_XY fills the bounds and may distort.
            case FIT_CENTER:
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                break;
            case FIT_START:
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                break;
            case FIT_XY:
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                break;
            default:
                // Other types, such as MATRIX, keep the bitmap unscaled at the bounds' top-left
                // corner.
                shaderMatrix.setTranslate(dst.left, dst.top);
                break;
        }
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, bitmapPaint);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so insetting by half the width keeps the whole
            // border inside the bounds. Example: width 4 moves each edge in by 2.
            float half = borderWidth / 2f;
            rect.inset(half, half);
            Path border = new Path();
            border.addRoundRect(rect, radii, Path.Direction.CW);
            canvas.drawPath(border, borderPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter affect only the bitmap paint; the border keeps its own colour.
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bitmapPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

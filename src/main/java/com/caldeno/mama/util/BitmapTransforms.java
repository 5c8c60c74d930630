/*
 * Static bitmap helpers with no shared state. decodeScaledFile reads the bounds first, then
 * decodes with a power-of-two sample size from calculateInSampleSize. decodeFileWithOrientation
 * turns the decoded bitmap by its EXIF tag through rotateAndCrop. blurBitmap runs boxPass twice,
 * swapping the roles of two pixel buffers. The rest cut, composite or save bitmaps without drawing
 * on the bitmaps they are given.
 */
package com.caldeno.mama.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.provider.MediaStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Bitmap decoding, blurring, cropping and compositing.
 */
public class BitmapTransforms {

    /**
     * Largest power of two that keeps both decoded sides at least the requested size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // The size doubles while one more halving still meets both requested sides. For a 4000 x
        // 3000 image asked for 1000 x 1000: 2 gives 2000 x 1500 and passes, then 4 gives 1000 x
        // 750, which fails on height, so the result is 2.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Decodes the file subsampled towards width x height; null if it cannot be decoded.
     */
    public static Bitmap decodeScaledFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Decodes the file and turns it upright as its EXIF orientation says.
     */
    public static Bitmap decodeFileWithOrientation(String path, BitmapFactory.Options options) throws IOException {
        // options is used as given, so any inSampleSize the caller set applies before the
        // rotation.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int degrees;
        // Only the three plain rotations are handled; normal, mirrored and unknown orientations
        // return the bitmap as decoded.
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        // The rect covers the whole bitmap, so this call only rotates.
        return rotateAndCrop(bitmap, degrees, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    /**
     * Cuts rect out of the bitmap and rotates the piece clockwise by the given degrees.
     */
    public static Bitmap rotateAndCrop(Bitmap bitmap, int rotation, Rect rect) {
        Matrix matrix = new Matrix();
        // createBitmap shifts the rotated piece back into view, so turning a 200 x 100 piece by
        // 90° gives a 100 x 200 result.
        matrix.postRotate(rotation);
        // Passing filter true smooths the rotated pixels. rect must lie inside the bitmap, or
        // createBitmap throws IllegalArgumentException.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true);
    }

    /**
     * Box blur over the given radius in pixels, one horizontal and one vertical pass.
     */
    public static Bitmap blurBitmap(Bitmap source, int radius) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // The first pass blurs rows (pixels 1 apart, rows w apart) into tmp. The second blurs
        // columns (pixels w apart, columns 1 apart) back into pixels, so the length and line
        // counts swap.
        boxPass(pixels, tmp, w, h, radius, 1, w);
        boxPass(tmp, pixels, h, w, radius, w, 1);
        // The result is a new ARGB_8888 bitmap; the source is only read.
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction: lines are
     * lineStride apart, pixels in a line step apart.
     */
    private static void boxPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStride) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStride;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at both ends, so edge pixels average fewer neighbours:
                // with radius 2, index 0 averages indices 0 to 2 (n = 3) instead of five pixels.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255; the other channels are masked to 8
                    // bits.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Integer division truncates each average, and the channels are repacked in the
                // same ARGB order they were read in.
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /**
     * Cuts the bitmap into a 3 x 3 grid, row by row.
     */
    public static List<Bitmap> splitNineGrid(Bitmap bitmap) {
        List<Bitmap> pieces = new ArrayList<>();
        // Integer division drops up to two columns and rows at the right and bottom: a 100 x 100
        // bitmap gives nine 33 x 33 pieces and leaves the last pixel line unused.
        int w = bitmap.getWidth() / 3;
        int h = bitmap.getHeight() / 3;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                pieces.add(Bitmap.createBitmap(bitmap, col * w, row * h, w, h));
            }
        }
        return pieces;
    }

    /**
     * Draws overlay, scaled to width x height, onto a copy of base with its top left at (x, y),
     * turned by rotation degrees about its centre.
     */
    public static Bitmap overlayBitmap(Context context, Bitmap base, Bitmap overlay, int width, int height, float x, float y, float rotation) {
        // Drawing goes onto a mutable ARGB_8888 copy, so base itself is not drawn on.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Matrix matrix = new Matrix();
        // The order matters: scale first, then rotate about the centre of the scaled box, then
        // move its top left to (x, y). A 50 x 50 overlay drawn at 100 x 100 is scaled by 2, turned
        // about (50, 50), then shifted.
        matrix.postScale((float) width / overlay.getWidth(), (float) height / overlay.getHeight());
        matrix.postRotate(rotation, width / 2f, height / 2f);
        matrix.postTranslate(x, y);
        // The flags smooth both the overlay's edges and its scaled pixels.
        canvas.drawBitmap(overlay, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * Adds the bitmap to the system picture gallery.
     */
    public static void saveToGallery(Context context, Bitmap bitmap) {
        // The title and the description are both "IMG_" followed by the current milliseconds.
        String title = "IMG_" + System.currentTimeMillis();
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
    }
}

package org.insta;

import android.content.Context;
import android.graphics.ColorMatrix;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Stand-in for the Instagram-style filter base (obfuscated name): a colour grade made of a
 * saturation change followed by a per-channel scale and an offset added to each channel (0..255).
 */
public class k extends GPUImageFilter {
    protected k(Context context, float saturation, float red, float green, float blue, float offset) {
        super(grade(saturation, red, green, blue, offset));
    }

    private static ColorMatrix grade(float saturation, float red, float green, float blue, float offset) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        matrix.postConcat(new ColorMatrix(new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0}));
        return matrix;
    }
}

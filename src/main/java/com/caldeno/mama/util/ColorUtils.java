package com.caldeno.mama.util;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

public class ColorUtils {

    /** Blends colors according to a specified percentage */
    public static int blendColors(float percent, @ColorInt int color1,
                                   @ColorInt int color2) {
        // Splits ARGB into 0–255 channels; the mask drops sign bits from the arithmetic shift of
        // high alpha.
        final int a1 = color1 >> 24 & 255;
        final int r1 = color1 >> 16 & 255;
        final int g1 = color1 >>  8 & 255;
        final int b1 = color1       & 255;

        final int a2 = color2 >> 24 & 255;
        final int r2 = color2 >> 16 & 255;
        final int g2 = color2 >>  8 & 255;
        final int b2 = color2       & 255;

        // Linear blend per channel, truncated toward zero. Percent 0 gives color1 and 1 gives
        // color2; red 0 to 255 at 0.5 gives 127.
        final int a = a1 + (int)((a2 - a1) * percent);
        final int r = r1 + (int)((r2 - r1) * percent);
        final int g = g1 + (int)((g2 - g1) * percent);
        final int b = b1 + (int)((b2 - b1) * percent);

        // An alpha above 127 makes the result negative, which is still a valid ColorInt.
        return a << 24 | r << 16 | g << 8 | b;
    }

    /** Blends colors according to a specified percentage. Unlike {@link #blendColors(float, int, int)}, the arguments of
     * this method are resource ids instead of actual color values. */
    public static int blendColorResources(Context context, float progress, @ColorRes int color1Res,
                                          @ColorRes int color2Res) {
        final int color1 = ContextCompat.getColor(context, color1Res);
        final int color2 = ContextCompat.getColor(context, color2Res);
        return blendColors(progress, color1, color2);
    }

}

/*
 * Multiplies by the display's scaledDensity, which includes the user's font scale, and adds 0.5
 * before truncating so the result rounds.
 */
package com.caldeno.mama.util;

import android.content.Context;

/**
 * sp to pixels, rounded.
 */
public class DensityUtil {

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

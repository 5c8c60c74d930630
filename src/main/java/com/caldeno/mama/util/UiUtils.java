/*
 * Starts activities by class and picks label colours from a fixed six-entry palette.
 */
package com.caldeno.mama.util;

import android.content.Context;
import android.content.Intent;

/**
 * Screen navigation and label colours.
 */
public class UiUtils {

    private static final String[] LABEL_COLORS = {"#FC7B99", "#F5A623", "#4A90E2", "#7ED321", "#9B59B6", "#50C8C6"};

    public static void openActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * A label background colour as "#RRGGBB", cycling through the palette by index.
     */
    public static String colorForIndex(int index) {
        // The index wraps with modulo after Math.abs, so index 8 gives 8 % 6 = 2, the third
        // colour, and -1 gives 1, the second colour.
        return LABEL_COLORS[Math.abs(index) % LABEL_COLORS.length];
    }
}

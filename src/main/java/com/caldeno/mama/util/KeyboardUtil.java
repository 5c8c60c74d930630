package com.caldeno.mama.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * KeyboardUtils under the name some screens import.
 */
public class KeyboardUtil extends KeyboardUtils {

    /**
     * Hides the keyboard of the activity's focused view, if any.
     */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hideSoftInput(activity, focus);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        hideSoftInput(context, view);
    }
}

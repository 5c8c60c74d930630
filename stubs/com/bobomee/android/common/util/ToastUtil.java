package com.bobomee.android.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for bobomee's common toast helper: show shows a short toast.
 */
public class ToastUtil {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

package com.bobomee.android.common.a;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for bobomee's common toast helper (obfuscated name): a shows a short toast.
 */
public class b {
    public static void a(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}

package com.bobomee.android.common.a;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for bobomee's common file helper (obfuscated name): b gives the app's cache folder, the
 * external one when there is one.
 */
public class a {
    public static File b(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }
}

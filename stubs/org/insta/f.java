package org.insta;

import android.content.Context;

/**
 * Stand-in for an Instagram-style filter (obfuscated name): 凉秋, cool blue.
 */
public class f extends k {
    public f(Context context) {
        super(context, 0.9f, 0.9f, 0.98f, 1.12f, 0);
    }
}

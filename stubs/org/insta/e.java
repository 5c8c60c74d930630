package org.insta;

import android.content.Context;

/**
 * Stand-in for an Instagram-style filter (obfuscated name): 热情, warm red and saturated.
 */
public class e extends k {
    public e(Context context) {
        super(context, 1.3f, 1.15f, 1f, 0.9f, 0);
    }
}

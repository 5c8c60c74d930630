package org.insta;

import android.content.Context;

/**
 * Stand-in for an Instagram-style filter (obfuscated name): 泛黄记忆, faded sepia.
 */
public class c extends k {
    public c(Context context) {
        super(context, 0f, 1f, 0.85f, 0.6f, 20);
    }
}

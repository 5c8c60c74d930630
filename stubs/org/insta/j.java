package org.insta;

import android.content.Context;

/**
 * Stand-in for an Instagram-style filter (obfuscated name): 阳光, sunny: warm and bright.
 */
public class j extends k {
    public j(Context context) {
        super(context, 1.1f, 1.1f, 1.05f, 0.9f, 15);
    }
}

package org.insta;

import android.content.Context;

/**
 * Stand-in for an Instagram-style filter (obfuscated name): 电影, cinematic: more contrast, less colour.
 */
public class h extends k {
    public h(Context context) {
        super(context, 0.75f, 1.2f, 1.15f, 1.05f, -22);
    }
}

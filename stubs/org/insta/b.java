package org.insta;

import android.content.Context;

/**
 * Stand-in for an Instagram-style filter (obfuscated name): 淡雅, soft: half the saturation, slightly brighter.
 */
public class b extends k {
    public b(Context context) {
        super(context, 0.5f, 1f, 1f, 1f, 12);
    }
}

package org.insta;

import android.content.Context;

/**
 * Stand-in for an Instagram-style filter (obfuscated name): 朦胧, hazy: lower contrast, lifted shadows.
 */
public class d extends k {
    public d(Context context) {
        super(context, 0.9f, 0.8f, 0.8f, 0.8f, 45);
    }
}

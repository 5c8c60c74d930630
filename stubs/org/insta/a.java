package org.insta;

import android.content.Context;

/**
 * Stand-in for an Instagram-style filter (obfuscated name): 青葱, fresh: greener and a little more saturated.
 */
public class a extends k {
    public a(Context context) {
        super(context, 1.2f, 0.95f, 1.1f, 0.95f, 0);
    }
}

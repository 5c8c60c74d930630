package org.insta;

import android.content.Context;

/**
 * Stand-in for an Instagram-style filter (obfuscated name): 琉璃, vivid: strongly saturated.
 */
public class g extends k {
    public g(Context context) {
        super(context, 1.6f, 1f, 1f, 1f, 0);
    }
}

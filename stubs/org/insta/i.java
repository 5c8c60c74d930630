package org.insta;

import android.content.Context;

/**
 * Stand-in for an Instagram-style filter (obfuscated name): 仲夏梦, dreamy pink-violet.
 */
public class i extends k {
    public i(Context context) {
        super(context, 1.1f, 1.05f, 0.95f, 1.1f, 10);
    }
}

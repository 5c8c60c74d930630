package com.alibaba.sdk.android.man;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Alibaba Mobile Analytics' tracker: logs each hit instead of sending it.
 */
public class MANTracker {
    static final String TAG = "MAN";

    public void send(Map<String, String> hit) {
        Log.d(TAG, "hit " + hit);
    }
}

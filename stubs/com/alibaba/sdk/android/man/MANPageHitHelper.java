package com.alibaba.sdk.android.man;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Alibaba Mobile Analytics' page tracking: logs when a page appears and disappears.
 */
public class MANPageHitHelper {
    public void pageAppear(Activity activity) {
        Log.d(MANTracker.TAG, "page appear " + activity.getClass().getSimpleName());
    }

    public void pageDisAppear(Activity activity) {
        Log.d(MANTracker.TAG, "page disappear " + activity.getClass().getSimpleName());
    }
}

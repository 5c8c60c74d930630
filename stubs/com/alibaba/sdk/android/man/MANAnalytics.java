package com.alibaba.sdk.android.man;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Alibaba Mobile Analytics' MANAnalytics. No analytics server is reached; calls are
 * logged.
 */
public class MANAnalytics {
    private final MANTracker tracker = new MANTracker();

    /**
     * Only logs here; the real init starts the analytics SDK.
     */
    public void init(Application application, Context context) {
        Log.d(MANTracker.TAG, "init");
    }

    public void updateUserAccount(String nick, String userId) {
        Log.d(MANTracker.TAG, "user account " + nick + " / " + userId);
    }

    public MANTracker getDefaultTracker() {
        return tracker;
    }
}

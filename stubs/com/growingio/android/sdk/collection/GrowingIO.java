package com.growingio.android.sdk.collection;

import android.app.Application;
import android.util.Log;
import android.view.View;

import java.util.List;

/**
 * Stand-in for GrowingIO's tracker. No analytics service is reached; each call is logged.
 */
public class GrowingIO {
    private static final String TAG = "GrowingIO";
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        Log.d(TAG, "start, channel " + configuration.channel);
        return INSTANCE;
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public void trackBanner(View banner, List<String> descriptions) {
        Log.d(TAG, "trackBanner " + descriptions);
    }
}

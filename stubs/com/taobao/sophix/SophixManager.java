package com.taobao.sophix;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for Sophix hot fix. No patch server is reached, so no patch is ever loaded.
 */
public class SophixManager {
    private static final String TAG = "Sophix";
    private static final SophixManager INSTANCE = new SophixManager();
    private String appVersion;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        // The application is ignored here, while Sophix keeps it to load patches.
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public void initialize() {
        Log.d(TAG, "initialize, app version " + appVersion);
    }

    public void queryAndLoadNewPatch() {
        Log.d(TAG, "queryAndLoadNewPatch: no patch");
    }
}

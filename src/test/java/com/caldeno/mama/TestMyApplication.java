package com.caldeno.mama;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's application (robolectric.properties). Robolectric gives no nativeLibraryDir, so
 * SoLoader (called by Fresco.initialize) is put in test mode first.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}

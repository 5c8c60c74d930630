/*
 * Application the Robolectric tests run under: it prepares the shadowed environment, then runs the
 * real application startup.
 */
package com.caldeno.mama;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's application (robolectric.properties). Robolectric gives no nativeLibraryDir, so
 * SoLoader (called by Fresco.initialize) is put in test mode first. The host binds no services:
 * it names the one the chat SDK binds, which reads the name back on unbinding.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, "BoundService"), null);
        SoLoader.setInTestMode();
        // Runs last, so both shadow settings are in place before the real startup uses them.
        super.onCreate();
    }
}

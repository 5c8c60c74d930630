package com.nativecore.core;

import android.util.Log;

/**
 * Stand-in for the native player's core context. No native library is loaded: creating the context
 * succeeds (0) and ending it releases nothing.
 */
public class ConLoad {
    public int createContext(String serial, int logStyle, String logPath, int logCache) {
        Log.i("ConLoad", "createContext " + serial);
        return 0;
    }

    public void EndLoad() {
        Log.i("ConLoad", "EndLoad");
    }
}

package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.utils.DeviceConfig;

/**
 * Stand-in for UMeng share's UMShareAPI. No share platform is here, so no share result comes back
 * through onActivityResult.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        DeviceConfig.context = context.getApplicationContext();
        return INSTANCE;
    }

    /**
     * Empty here; UMeng forwards this result to the platform handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

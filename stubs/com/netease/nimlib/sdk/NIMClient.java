package com.netease.nimlib.sdk;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Stand-in for NetEase IM's NIMClient: no IM server is here. It hands out the stand-in services the
 * app asks for: AuthService (whose login succeeds) and AuthServiceObserver (its online status).
 */
public class NIMClient {
    private static final AuthServiceObserver observer = new AuthServiceObserver();
    private static final AuthService auth = new AuthService(observer);

    public static void init(Context context, LoginInfo loginInfo, Object options) {
        Log.i("NIM", "init with stored account " + (loginInfo != null ? loginInfo.getAccount() : null));
    }

    public static <T> T getService(Class<T> service) {
        // Classes other than AuthService get the observer, so other NIM services throw
        // ClassCastException here.
        return service.cast(service == AuthService.class ? auth : observer);
    }
}

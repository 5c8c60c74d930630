package com.netease.nimlib.sdk.auth;

import android.util.Log;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Stand-in for NetEase IM's AuthService. No IM server is here: a login succeeds with the account and
 * token it was given, and a logout ends it; each reports the online status to AuthServiceObserver.
 */
public class AuthService {
    private final AuthServiceObserver observer;

    public AuthService(AuthServiceObserver observer) {
        this.observer = observer;
    }

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        Log.i("NIM", "login " + info.getAccount());
        // Reported at once; NIM's login instead waits for its server and can fail.
        observer.report(StatusCode.LOGINED);
        return new AbortableFuture<>(info);
    }

    public void logout() {
        Log.i("NIM", "logout");
        observer.report(StatusCode.UNLOGIN);
    }
}

package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Stand-in for the WeChat open SDK's IWXAPI. */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** Returns whether WeChat took the request. */
    boolean sendReq(BaseReq req);
}

package com.alibaba.sdk.android.man;

/**
 * Stand-in for Alibaba Mobile Analytics' MANServiceProvider: hands out the one MANService.
 */
public class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }
}

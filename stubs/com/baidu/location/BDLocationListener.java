package com.baidu.location;

/**
 * Stand-in for Baidu location's BDLocationListener: receives each location result.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String message, int state);
}

/*
 * Wraps the application's LocationClient as a single shared listener. The constructor configures
 * and starts the client. getInstance then creates the instance once and registers it for
 * callbacks. onReceiveLocation keeps each usable fix in the public location field, which
 * LocationConverter reads. Fixes of type 167 are dropped, so the previous fix stays in place.
 */
package com.caldeno.mama.util.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.caldeno.mama.MyApplication;
import com.growingio.android.sdk.agent.VdsAgent;

public class LocationService implements BDLocationListener {
    //单例 ------------------------------------------------------
    private static LocationService instance = null;
    public BDLocation location;
    public LocationClient client = null;
    //此处可配置locationinfo的属性
    private LocationClientOption.LocationMode mode = LocationClientOption.LocationMode.Hight_Accuracy;
    private String coordType = "gcj02"; // 国测局坐标
    /**
     * A new fix is requested every 30000 ms, that is every 30 seconds.
     */
    private int scanSpanMs = 1000 * 30;
    private boolean needAddress = true;
    private MyApplication app = null;
    private Context context;

    public LocationService(Context context) {
        this.context = context;
        // The cast requires the application context to be a MyApplication; any other type throws
        // ClassCastException.
        this.app = (MyApplication) context.getApplicationContext();
        if (app != null) {
            // Configuring and starting happen only when the application is present. Otherwise
            // client stays null, and register and unregister, which dereference it, need it set.
            this.client = app.getLocationClient();
            configure();
            start();
        }
    }

    public static LocationService getInstance(Context context) {
        // Only the first call creates and registers the instance. Later calls return that instance
        // and ignore their context argument.
        if (instance == null) {
            instance = new LocationService(context);
            instance.register();
        }
        return instance;
    }

    /**
     * 开始定位
     */
    public void start() {
        if (client != null)
            client.start();
    }

    public void stop() {
        if (client != null)
            client.stop();
    }

    /**
     * 配置定位参数
     */
    private void configure() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(mode);
        option.setOpenGps(true);
        option.setCoorType(coordType);
        option.setScanSpan(scanSpanMs);
        option.setIsNeedAddress(needAddress);
        client.setLocOption(option);
    }

    /**
     * 注册监听器
     */
    public void register() {
        client.registerLocationListener(this);
    }

    /**
     * 注销监听器
     */
    public void unregister() {
        // Updates are stopped before the listener is removed.
        stop();
        client.unRegisterLocationListener(this);
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The analytics agent is told about every callback, including fixes that are then dropped.
        VdsAgent.onReceiveLocation(this, location);
        // A null fix or one of type 167 leaves the stored location unchanged, so readers keep
        // seeing the last accepted fix.
        if (location != null && location.getLocType() != 167) {
            this.location = location;
        }
    }

    @Override
    public void onConnectHotSpotMessage(String message, int state) {
    }

}

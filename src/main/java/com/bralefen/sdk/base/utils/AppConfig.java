/*
 * A mutable static flag that LogUtils reads on every call.
 */
package com.bralefen.sdk.base.utils;

/**
 * Build settings of the partner SDK. DEBUG turns on its debug log.
 */
public class AppConfig {
    public static boolean DEBUG = false;
}

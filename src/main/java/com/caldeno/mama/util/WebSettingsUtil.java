/*
 * Applies the settings in place on the given WebSettings; utf-8 becomes the text encoding used
 * when a page declares none.
 */
package com.caldeno.mama.util;

import android.webkit.WebSettings;

/**
 * The settings every in-app web page needs: JavaScript (the pages call back through JavaScript
 * interfaces), DOM storage, and pages fitted to the screen width.
 */
public class WebSettingsUtil {

    public static void configure(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
    }
}

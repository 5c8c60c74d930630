package com.caldeno.mama.util;

/**
 * Same web settings as WebSettingsUtil, under the name some screens import.
 */
public class WebViewUtil extends WebSettingsUtil {
}

/*
 * Turns an HTML string into styled text through the platform's Html.fromHtml, with no extra
 * handling.
 */
package com.caldeno.mama.util;

import android.text.Html;
import android.text.Spanned;

/**
 * HTML text for TextViews.
 */
public class HtmlUtils {

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html);
    }
}

package com.caldeno.mama.util;

import android.text.Spanned;

/**
 * A nurse's resume arrives as HTML.
 */
public class ResumeUtils {

    public static Spanned parse(String resume) {
        return HtmlUtils.fromHtml(resume);
    }
}

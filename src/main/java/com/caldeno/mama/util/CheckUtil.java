package com.caldeno.mama.util;

/**
 * Input checks (the StringUtils ones) plus text cleaning for one-line display.
 */
public class CheckUtil extends StringUtils {

    /**
     * Line breaks become spaces so the text stays on one line; null becomes "".
     */
    public static String filterText(String text) {
        return text == null ? "" : text.replaceAll("[\\r\\n]+", " ");
    }
}

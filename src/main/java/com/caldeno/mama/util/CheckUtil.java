/*
 * A single static text helper; a run of mixed breaks, as in "a\r\n\nb", collapses to one space,
 * giving "a b".
 */
package com.caldeno.mama.util;

/**
 * Text cleaning for one-line display.
 */
public class CheckUtil {

    /**
     * Line breaks become spaces so the text stays on one line; null becomes "".
     */
    public static String filterText(String text) {
        return text == null ? "" : text.replaceAll("[\\r\\n]+", " ");
    }
}

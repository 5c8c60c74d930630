/*
 * Puts text on the system clipboard as a plain-text clip labelled "simple text", replacing the
 * current clip.
 */
package com.caldeno.mama.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("simple text", text));
    }
}

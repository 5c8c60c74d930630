/*
 * Subclasses supply onClick; only the drawing is changed here.
 */
package com.caldeno.mama.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable stretch of text that keeps the text's own colour and has no underline; the colour
 * comes from a separate colour span.
 */
public abstract class LinkClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // super.updateDrawState isn't called, so both the link colour and the underline that
        // ClickableSpan would apply are skipped.
        ds.setUnderlineText(false);
    }
}

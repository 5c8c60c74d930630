/*
 * Keeps an open or closed state for the slide-details page and notifies one listener on each real
 * change; children are laid out as in a plain FrameLayout.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of the slide-details state a detail screen reacts to: OPEN when the details page is
 * shown, CLOSE when the front page is.
 */
public class SlideDetailsLayout extends FrameLayout {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onSlideStatusChanged(Status status);
    }

    private Status status = Status.CLOSE;
    private OnSlideDetailsListener listener;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.listener = listener;
    }

    public void setStatus(Status status) {
        // Setting the current status again does nothing, so the listener sees only transitions;
        // since the status starts at CLOSE, a first CLOSE call is silent.
        if (this.status != status) {
            this.status = status;
            if (listener != null) {
                listener.onSlideStatusChanged(status);
            }
        }
    }
}

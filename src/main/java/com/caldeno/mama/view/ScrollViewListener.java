/*
 * Callback that receives the scrolled view with its new and previous scroll offsets.
 */
package com.caldeno.mama.view;

import android.widget.ScrollView;

/**
 * Scroll change callback of ObservableScrollView.
 */
public interface ScrollViewListener {
    void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
}

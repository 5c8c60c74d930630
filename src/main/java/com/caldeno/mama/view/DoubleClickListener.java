/*
 * One-method callback that receives the view that was double tapped.
 */
package com.caldeno.mama.view;

import android.view.View;

/**
 * Callback for a second tap on a view that tells double taps apart, such as DrawableButton.
 */
public interface DoubleClickListener {
    void onDoubleClick(View view);
}

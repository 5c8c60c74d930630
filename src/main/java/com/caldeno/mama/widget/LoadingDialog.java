/*
 * Builds a borderless dialog from dialog_loading; callers show it with their own cancel setting
 * and may change its text.
 */
package com.caldeno.mama.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.alidao.mama.R;

/**
 * Small "loading" box with a spinner and a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        // The title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // The transparent window lets only the layout's own box show.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messageView = (TextView) findViewById(R.id.tv_loading_msg);
        setCancelable(cancelable);
    }

    public void show(Context context, boolean cancelable) {
        setCancelable(cancelable);
        // An outside tap never dismisses the dialog; back cancels it only when cancelable is set.
        setCanceledOnTouchOutside(false);
        show();
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}

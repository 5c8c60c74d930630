/*
 * Builds and immediately shows the sign-in dialog. The layout is inflated without a parent and set
 * as the content. The window background is made transparent, so only the layout's own shapes show.
 * Constructing the dialog is enough to display it, and touching outside cancels it.
 */
package com.caldeno.mama.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.alidao.mama.R;

/**
 * The daily sign-in card, shown as soon as it is built. Callers wire its btn_signin through
 * contentView.
 */
public class SignInDialog extends Dialog {

    public View contentView;

    public SignInDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_signin, null);
        setContentView(contentView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
        show();
    }
}

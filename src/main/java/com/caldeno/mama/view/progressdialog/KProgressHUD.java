/*
 * create builds the dialog and its content once, and show and dismiss act on that same dialog.
 * Each acts only when the dialog's showing state calls for it, so calling either one twice has no
 * further effect.
 */
package com.caldeno.mama.view.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A small dark rounded box with a spinner in the middle of the screen, shown while work runs.
 */
public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final ProgressBar spinner;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it; only dismiss does.
        dialog.setCancelable(false);
        FrameLayout box = new FrameLayout(context);
        // 20 dp of padding around the spinner, for example 40 px at density 2; the corner radius
        // is half of that.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B0000000"));
        background.setCornerRadius(padding / 2f);
        box.setBackground(background);
        spinner = new ProgressBar(context);
        box.addView(spinner);
        dialog.setContentView(box);
        // With the window background transparent, only the rounded box is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // Any other value, including null, turns indeterminate mode off.
        spinner.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

/*
 * Connects HotEcentsDetailActivity's annotated fields to its layout views and sends clicks on the
 * bottom view to onViewClicked. The constructor looks up and casts each required view, and fails
 * if a view is missing or has the wrong type. unbind clears the fields and the click listener and
 * may run only once.
 */
package com.caldeno.mama.activity.hotevents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class HotEcentsDetailActivity_ViewBinding implements Unbinder {
    private HotEcentsDetailActivity target;

    /**
     * The bottom view is kept so that unbind can remove the click listener it set, because
     * target.bottom is nulled separately.
     */
    private View bottomView;

    @UiThread
    public HotEcentsDetailActivity_ViewBinding(final HotEcentsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
        target.bottom = Utils.castView(view, R.id.bottom, "field 'bottom'", TextView.class);
        bottomView = view;
        // The debouncing listener drops clicks that follow one another too quickly, so a double
        // tap opens the apply dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.mPbWebview = Utils.findRequiredViewAsType(source, R.id.mPbWebview, "field 'mPbWebview'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotEcentsDetailActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topTitle = null;
        target.bottom = null;
        target.mPbWebview = null;
        target.webview = null;

        // Clearing the listener drops the reference it holds to the activity through target.
        bottomView.setOnClickListener(null);
        bottomView = null;
    }
}

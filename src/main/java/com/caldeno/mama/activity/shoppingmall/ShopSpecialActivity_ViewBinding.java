package com.caldeno.mama.activity.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

/**
 * Binds ShopSpecialActivity's title bar, progress bar and WebView. It has no click bindings, so
 * unbind only clears fields.
 */
@SuppressWarnings("unused")
public class ShopSpecialActivity_ViewBinding implements Unbinder {
    private ShopSpecialActivity target;

    @UiThread
    public ShopSpecialActivity_ViewBinding(ShopSpecialActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.mPbWebview = Utils.findRequiredViewAsType(source, R.id.mPbWebview, "field 'mPbWebview'", ProgressBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopSpecialActivity target = this.target;
        // A second unbind throws; the target is cleared before its fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.mPbWebview = null;
        target.webview = null;
    }
}

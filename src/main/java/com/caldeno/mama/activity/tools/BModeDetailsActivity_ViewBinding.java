/*
 * Connects BModeDetailsActivity's four @BindView fields to views found by id in the source view,
 * and nulls them again on unbind.
 */
package com.caldeno.mama.activity.tools;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class BModeDetailsActivity_ViewBinding implements Unbinder {
    private BModeDetailsActivity target;

    @UiThread
    public BModeDetailsActivity_ViewBinding(BModeDetailsActivity target, View source) {
        this.target = target;

        target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
        // The type checked here must match the field's declared type: this screen takes tv_shuyu
        // as an EditText, while the list screen binds the same id as a TextView.
        target.tv_shuyu = Utils.findRequiredViewAsType(source, R.id.tv_shuyu, "field 'tv_shuyu'", EditText.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
        target.ll_words = Utils.findRequiredViewAsType(source, R.id.ll_words, "field 'll_words'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BModeDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw rather than set the fields to
        // null a second time.
        this.target = null;

        target.mMyTitleView = null;
        target.tv_shuyu = null;
        target.webview = null;
        target.ll_words = null;
    }
}

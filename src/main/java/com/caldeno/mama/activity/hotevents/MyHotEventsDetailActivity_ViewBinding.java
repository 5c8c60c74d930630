/*
 * Binds the WebView and two image buttons of MyHotEventsDetailActivity by id, and routes clicks on
 * both buttons to the activity's onViewClicked, which tells them apart by view id. The button
 * views are also kept here so unbind can detach their listeners as well as clear the activity's
 * fields.
 */
package com.caldeno.mama.activity.hotevents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class MyHotEventsDetailActivity_ViewBinding implements Unbinder {
    private MyHotEventsDetailActivity target;

    private View ivBackView;
    private View ivPhoneView;

    @UiThread
    public MyHotEventsDetailActivity_ViewBinding(MyHotEventsDetailActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a rapid
        // double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPhone, "field 'ivPhone' and method 'onViewClicked'");
        target.ivPhone = Utils.castView(view, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
        ivPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHotEventsDetailActivity target = this.target;
        // Unbinding twice throws because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.ivBack = null;
        target.ivPhone = null;

        // Removing the listeners drops the references they hold to the activity through target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivPhoneView.setOnClickListener(null);
        ivPhoneView = null;
    }
}

/*
 * Wires ShopHomeActivity's views to its fields by id. Clicks on the back, search, cart and message
 * views are routed to target.onClick through debouncing listeners. The constructor looks up each
 * required view and fails at bind time if one is missing or has the wrong type. It keeps the four
 * clickable views so unbind can later detach their listeners. unbind clears everything once; a
 * second call throws.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

@SuppressWarnings("unused")
public class ShopHomeActivity_ViewBinding implements Unbinder {
    private ShopHomeActivity target;

    /**
     * These four views are kept only so unbind can remove the listeners set on them.
     */
    private View backView;
    private View searchView;
    private View shoppingCartView;
    private View messageView;

    @UiThread
    public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.ll_toptitle = Utils.findRequiredViewAsType(source, R.id.ll_toptitle, "field 'll_toptitle'", LinearLayout.class);
        // A single lookup fills the field and receives the listener; the description names both
        // the field and the method for the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        // Each of the four listeners forwards to the same target.onClick, which switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search1, "field 'll_search1' and method 'onClick'");
        target.ll_search1 = Utils.castView(view, R.id.ll_search1, "field 'll_search1'", LinearLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shoppingcard1, "field 'iv_shoppingcard1' and method 'onClick'");
        target.iv_shoppingcard1 = Utils.castView(view, R.id.iv_shoppingcard1, "field 'iv_shoppingcard1'", ImageView.class);
        shoppingCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'onClick'");
        target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No listener is set on no_data here; ShopHomeActivity.initView sets its own.
        target.no_data = Utils.findRequiredView(source, R.id.no_data, "field 'no_data'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopHomeActivity target = this.target;
        // A null target means unbind already ran, so clearing twice is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ll_toptitle = null;
        target.iv_back = null;
        target.ll_search1 = null;
        target.iv_shoppingcard1 = null;
        target.iv_message = null;
        target.no_data = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping a
        // reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        shoppingCartView.setOnClickListener(null);
        shoppingCartView = null;
        messageView.setOnClickListener(null);
        messageView = null;
    }
}

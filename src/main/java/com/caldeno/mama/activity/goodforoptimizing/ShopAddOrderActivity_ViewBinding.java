/*
 * Binds the views of ShopAddOrderActivity's layout to the activity's fields and sends clicks on
 * three of them to its single onClick, then undoes all of it on unbind. The constructor looks up
 * each required view by id under the given source view and stores the typed result in the target's
 * field. For the three clickable views it also keeps the raw View in a field of this binding, so
 * unbind can detach the listener later. The target reference is the shared state: the constructor
 * sets it, unbind clears it, and a second unbind throws.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

public class ShopAddOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null here as bindings
     * already cleared.
     */
    private ShopAddOrderActivity target;

    /**
     * Kept only so unbind can remove the listener from the exact view it was set on, because the
     * target's own field is nulled first.
     */
    private View rlAddressView;
    private View rlNoaddressView;
    private View tvNextView;

    @UiThread
    public ShopAddOrderActivity_ViewBinding(final ShopAddOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'topTitle'", MyTitleView.class);
        target.tvGonggao = Utils.findRequiredViewAsType(source, R.id.tvGonggao, "field 'tvGonggao'", TextView.class);
        target.llGonggao = Utils.findRequiredViewAsType(source, R.id.llGonggao, "field 'llGonggao'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.mimage1 = Utils.findRequiredViewAsType(source, R.id.mimage1, "field 'mimage1'", ImageView.class);
        target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tvAdress, "field 'tvAdress'", TextView.class);
        // For clickable views the lookup and the cast are split, so the same View can be stored
        // both in the target field and here for listener removal.
        view = Utils.findRequiredView(source, R.id.rlAddress, "field 'rlAddress' and method 'onClick'");
        target.rlAddress = Utils.castView(view, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
        rlAddressView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession; doClick passes
        // the clicked view on, so the one target.onClick receives whichever of the three views was
        // tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlNoaddress, "field 'rlNoaddress' and method 'onClick'");
        target.rlNoaddress = Utils.castView(view, R.id.rlNoaddress, "field 'rlNoaddress'", RelativeLayout.class);
        rlNoaddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcvList, "field 'rcvList'", MyListview.class);
        target.svAll = Utils.findRequiredViewAsType(source, R.id.svAll, "field 'svAll'", ScrollView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopAddOrderActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding keeps no reference to the activity once unbind returns.
        this.target = null;

        target.topTitle = null;
        target.tvGonggao = null;
        target.llGonggao = null;
        target.tvName = null;
        target.tvPhone = null;
        target.mimage1 = null;
        target.tvAdress = null;
        target.rlAddress = null;
        target.rlNoaddress = null;
        target.rcvList = null;
        target.svAll = null;
        target.tvPrice = null;
        target.tvNext = null;
        target.llBottom = null;

        // Each anonymous listener captured the target, so detaching them stops these views from
        // reaching the activity.
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        rlNoaddressView.setOnClickListener(null);
        rlNoaddressView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}

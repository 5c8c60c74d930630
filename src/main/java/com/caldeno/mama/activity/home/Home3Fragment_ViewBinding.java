/*
 * Binds a Home3Fragment's fields to views in its layout and sends clicks on the city row, message
 * icon and search bar to the fragment's onViewClicked. Each view is found by resource ID and cast
 * to its field type. The three clickable views are also stored in this object so that their
 * listeners can be removed later. unbind clears everything once, and it throws if it is called
 * again.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class Home3Fragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it doubles as the record of whether unbind has already run.
     */
    private Home3Fragment target;

    /**
     * These hold the clickable views so that unbind can reach them after the fragment's fields are
     * nulled.
     */
    private View cityView;
    private View messageView;
    private View searchView;

    @UiThread
    public Home3Fragment_ViewBinding(final Home3Fragment target, View source) {
        this.target = target;

        // The same variable is reused for each clickable view, so the view that gets the cast
        // field is also the view that gets the listener.
        View view;
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onViewClicked'");
        target.llCity = Utils.castView(view, R.id.llCity, "field 'llCity'", LinearLayout.class);
        cityView = view;
        // The target's handler receives the clicked view, and rapid repeat clicks are dropped by
        // the debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handling are looked up and cast in one call, and a missing ID throws
        // with the quoted field name.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        target.xlvAll = Utils.findRequiredViewAsType(source, R.id.xlvAll, "field 'xlvAll'", XListView.class);
        target.ivHomeSpirit = Utils.findRequiredViewAsType(source, R.id.ivHomeSpirit, "field 'ivHomeSpirit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Home3Fragment target = this.target;
        // This guard makes a second unbind fail fast, because the target reference was cleared on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCity = null;
        target.llCity = null;
        target.ivMessage = null;
        target.llSearch = null;
        target.rlTitle = null;
        target.xlvAll = null;
        target.ivHomeSpirit = null;

        // The listeners are detached after the fields are cleared, and this relies on the views
        // stored in this object rather than on the fragment.
        cityView.setOnClickListener(null);
        cityView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}

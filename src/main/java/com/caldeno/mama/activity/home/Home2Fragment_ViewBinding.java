/*
 * Fills a Home2Fragment's view fields from an inflated layout and sends clicks on four of those
 * views to the fragment's onViewClicked. The constructor looks up each required view by resource
 * ID, casts it to the field's type and stores it on the target. The four clickable views are also
 * kept in this object so that unbind can detach their listeners. unbind may run only once after
 * construction: it clears the fragment's fields and the listeners, and a second call throws.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Home2Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment being filled; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private Home2Fragment target;

    /**
     * Kept here because unbind clears the fragment's own fields before it removes these listeners.
     */
    private View avatarView;
    private View subscribeView;
    private View recommandView;
    private View searchView;

    @UiThread
    public Home2Fragment_ViewBinding(final Home2Fragment target, View source) {
        this.target = target;

        // Each clickable view is first found untyped so the same instance can be cast into the
        // field and also given the listener.
        View view;
        // If the ID is absent from the layout the lookup throws, and the quoted text names the
        // field in that error.
        target.mTxtLine = Utils.findRequiredViewAsType(source, R.id.mTxtLine, "field 'mTxtLine'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.mIvHomeAvatar, "field 'mIvHomeAvatar' and method 'onViewClicked'");
        target.mIvHomeAvatar = Utils.castView(view, R.id.mIvHomeAvatar, "field 'mIvHomeAvatar'", SimpleDraweeView.class);
        avatarView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, and it passes
        // the clicked view so one handler can serve all four views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTxtHomeRecommand, "field 'mTxtHomeRecommand' and method 'onViewClicked'");
        target.mTxtHomeRecommand = Utils.castView(view, R.id.mTxtHomeRecommand, "field 'mTxtHomeRecommand'", TextView.class);
        recommandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTxtHomeSubscribe, "field 'mTxtHomeSubscribe' and method 'onViewClicked'");
        target.mTxtHomeSubscribe = Utils.castView(view, R.id.mTxtHomeSubscribe, "field 'mTxtHomeSubscribe'", TextView.class);
        subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvHomeSearch, "field 'mIvHomeSearch' and method 'onViewClicked'");
        target.mIvHomeSearch = Utils.castView(view, R.id.mIvHomeSearch, "field 'mIvHomeSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'floatingActionButton'", RelativeLayout.class);
        target.mIvRedBg = Utils.findRequiredViewAsType(source, R.id.mIvRedBg, "field 'mIvRedBg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Home2Fragment target = this.target;
        // Once unbind has run the target is null, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtLine = null;
        target.mViewPager = null;
        target.mIvHomeAvatar = null;
        target.mTxtHomeRecommand = null;
        target.mTxtHomeSubscribe = null;
        target.mIvHomeSearch = null;
        target.floatingActionButton = null;
        target.mIvRedBg = null;

        // Removing the listeners stops these views from calling the fragment after unbind, and
        // nulling the fields leaves this object holding no views.
        avatarView.setOnClickListener(null);
        avatarView = null;
        recommandView.setOnClickListener(null);
        recommandView = null;
        subscribeView.setOnClickListener(null);
        subscribeView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}

/*
 * Connects CommunitySearchActivity to its layout. The constructor looks up each required view by
 * id, casts it, stores it in the activity's field, and routes clicks on the back and search views
 * to the activity's onClick. A lookup throws with the field named in the message when a view is
 * missing or of another type. unbind reverses this and may run only once.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.NoScrollViewPager;

public class CommunitySearchActivity_ViewBinding implements Unbinder {
  private CommunitySearchActivity target;

  private View ivBackView;

  private View tvSearchView;

  @UiThread
  public CommunitySearchActivity_ViewBinding(final CommunitySearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // processed, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySearchActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.et_search = null;
    target.tv_search = null;
    target.viewpager = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

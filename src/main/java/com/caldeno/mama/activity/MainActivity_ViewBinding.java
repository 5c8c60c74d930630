/*
 * Generated ButterKnife binding that assigns MainActivity's views to its fields by id, and sends
 * clicks on the four tab containers to MainActivity.onClick through debouncing listeners. unbind
 * nulls those fields and removes the listeners.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws.
   */
  private MainActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View homePageView;

  private View communityPageView;

  private View babytimePageView;

  private View myPageView;

  /**
   * findRequiredView throws if an id is missing from source, and castView fails on a wrong type;
   * the quoted strings name the field and method for those errors.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.home_page, "field 'home_page' and method 'onClick'");
    target.home_page = Utils.castView(view, R.id.home_page, "field 'home_page'", LinearLayout.class);
    homePageView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are enabled again on the
    // main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_page, "field 'community_page' and method 'onClick'");
    target.community_page = Utils.castView(view, R.id.community_page, "field 'community_page'", LinearLayout.class);
    communityPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.babytime_page, "field 'babytime_page' and method 'onClick'");
    target.babytime_page = Utils.castView(view, R.id.babytime_page, "field 'babytime_page'", LinearLayout.class);
    babytimePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_page, "field 'my_page' and method 'onClick'");
    target.my_page = Utils.castView(view, R.id.my_page, "field 'my_page'", LinearLayout.class);
    myPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handlers are only looked up and cast to their field types.
    target.home_page_icon = Utils.findRequiredViewAsType(source, R.id.home_page_icon, "field 'home_page_icon'", ImageView.class);
    target.community_page_icon = Utils.findRequiredViewAsType(source, R.id.community_page_icon, "field 'community_page_icon'", ImageView.class);
    target.babytime_page_icon = Utils.findRequiredViewAsType(source, R.id.babytime_page_icon, "field 'babytime_page_icon'", ImageView.class);
    target.my_page_icon = Utils.findRequiredViewAsType(source, R.id.my_page_icon, "field 'my_page_icon'", ImageView.class);
    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.home_page_text = Utils.findRequiredViewAsType(source, R.id.home_page_text, "field 'home_page_text'", TextView.class);
    target.community_page_text = Utils.findRequiredViewAsType(source, R.id.community_page_text, "field 'community_page_text'", TextView.class);
    target.babytime_page_text = Utils.findRequiredViewAsType(source, R.id.babytime_page_text, "field 'babytime_page_text'", TextView.class);
    target.my_page_text = Utils.findRequiredViewAsType(source, R.id.my_page_text, "field 'my_page_text'", TextView.class);
  }

  /**
   * Clears target before nulling the fields, so a repeated call fails at once instead of running
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.home_page = null;
    target.community_page = null;
    target.babytime_page = null;
    target.my_page = null;
    target.home_page_icon = null;
    target.community_page_icon = null;
    target.babytime_page_icon = null;
    target.my_page_icon = null;
    target.iv_background = null;
    target.home_page_text = null;
    target.community_page_text = null;
    target.babytime_page_text = null;
    target.my_page_text = null;

    // Removing the listeners drops their references to the former target.
    homePageView.setOnClickListener(null);
    homePageView = null;
    communityPageView.setOnClickListener(null);
    communityPageView = null;
    babytimePageView.setOnClickListener(null);
    babytimePageView = null;
    myPageView.setOnClickListener(null);
    myPageView = null;
  }
}

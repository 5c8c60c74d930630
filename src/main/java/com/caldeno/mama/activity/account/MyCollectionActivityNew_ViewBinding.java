/*
 * Binds MyCollectionActivityNew's six view fields from a source view and sends clicks on the three
 * tab headers to its onClick. Each header view is also kept in a field of its own so that unbind
 * can remove its listener. unbind clears the target's fields and the stored views, and throws if
 * the bindings were already cleared.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;
import com.viewpagerindicator.TabPageIndicator;

public class MyCollectionActivityNew_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private MyCollectionActivityNew target;

  /**
   * These three views are held only so unbind can detach their listeners.
   */
  private View topNewsView;

  private View topQuanbuView;

  private View topDaifukuanView;

  @UiThread
  public MyCollectionActivityNew_ViewBinding(final MyCollectionActivityNew target, View source) {
    this.target = target;

    View view;
    // Throws, using this description in the message, if the id is missing from the source.
    // castView then checks for OrderTopView.
    view = Utils.findRequiredView(source, R.id.top_news, "field 'topNews' and method 'onClick'");
    target.topNews = Utils.castView(view, R.id.top_news, "field 'topNews'", OrderTopView.class);
    topNewsView = view;
    // All three header listeners call the same onClick, which picks the page by the view's id. The
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.top_quanbu, "field 'top_quanbu' and method 'onClick'");
    target.top_quanbu = Utils.castView(view, R.id.top_quanbu, "field 'top_quanbu'", OrderTopView.class);
    topQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_daifukuan, "field 'top_daifukuan' and method 'onClick'");
    target.top_daifukuan = Utils.castView(view, R.id.top_daifukuan, "field 'top_daifukuan'", OrderTopView.class);
    topDaifukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.pvr_user_pager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TabPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivityNew target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNews = null;
    target.mMyTitleView = null;
    target.top_quanbu = null;
    target.top_daifukuan = null;
    target.viewpager = null;
    target.indicator = null;

    // Listeners are removed so the header views stop holding a reference to the activity through
    // them.
    topNewsView.setOnClickListener(null);
    topNewsView = null;
    topQuanbuView.setOnClickListener(null);
    topQuanbuView = null;
    topDaifukuanView.setOnClickListener(null);
    topDaifukuanView = null;
  }
}

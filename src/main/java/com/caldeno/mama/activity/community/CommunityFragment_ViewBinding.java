/*
 * Connects CommunityFragment's annotated fields to views in its inflated layout and sends their
 * clicks to the fragment's click method. The constructor looks up each id, casts it where a field
 * needs a specific type, and keeps every clickable view so unbind can later detach its listener.
 * unbind clears the fragment's fields and the listeners. It may run only once, because it nulls
 * target to mark the bindings as cleared.
 */
package com.caldeno.mama.activity.community;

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
import com.caldeno.mama.widget.OrderTopView;

public class CommunityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it both to reach the fragment's fields
   * and to detect a second call.
   */
  private CommunityFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the fragment keeps
   * its own references in its fields.
   */
  private View ivSearchView;

  private View ivMessageView;

  private View topQuanziView;

  private View topYuesaoView;

  private View topShiguangView;

  private View topDarenView;

  private View tvMessageView;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'click'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'iv_message' and method 'click'");
    target.iv_message = Utils.castView(view, R.id.iv_message, "field 'iv_message'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_quanzi, "field 'top_quanzi' and method 'click'");
    target.top_quanzi = Utils.castView(view, R.id.top_quanzi, "field 'top_quanzi'", OrderTopView.class);
    topQuanziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_yuesao, "field 'top_yuesao' and method 'click'");
    target.top_yuesao = Utils.castView(view, R.id.top_yuesao, "field 'top_yuesao'", OrderTopView.class);
    topYuesaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_shiguang, "field 'top_shiguang' and method 'click'");
    target.top_shiguang = Utils.castView(view, R.id.top_shiguang, "field 'top_shiguang'", OrderTopView.class);
    topShiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These views carry no click handler, so they are only looked up and cast, with no stored copy
    // for listener removal.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tempView = Utils.findRequiredView(source, R.id.tempView, "field 'tempView'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.pvr_user_pager, "field 'viewpager'", ViewPager.class);
    // top_daren and tv_message have no field in the fragment; they are looked up only to attach
    // the click listener.
    view = Utils.findRequiredView(source, R.id.top_daren, "method 'click'");
    topDarenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'click'");
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a layout that is being torn
    // down.
    target.iv_search = null;
    target.iv_message = null;
    target.top_quanzi = null;
    target.top_yuesao = null;
    target.top_shiguang = null;
    target.rl_title = null;
    target.tv_title = null;
    target.tempView = null;
    target.viewpager = null;

    // Each listener closes over the fragment, so removing it breaks the path from the views back
    // to the fragment.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    topQuanziView.setOnClickListener(null);
    topQuanziView = null;
    topYuesaoView.setOnClickListener(null);
    topYuesaoView = null;
    topShiguangView.setOnClickListener(null);
    topShiguangView = null;
    topDarenView.setOnClickListener(null);
    topDarenView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
  }
}

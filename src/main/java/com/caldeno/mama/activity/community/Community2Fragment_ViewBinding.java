/*
 * Connects Community2Fragment to its inflated view. The constructor looks up each required view by
 * id, casts it and assigns it to the fragment's fields, then attaches a click listener to each of
 * the six clickable views. Every listener forwards to onViewClicked. The clickable views are also
 * kept here so that unbind can detach their listeners after clearing the fragment's fields. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.OrderTopView;

public class Community2Fragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private Community2Fragment target;

  /**
   * Kept only so that unbind can remove the listeners set in the constructor.
   */
  private View topQuanziView;
  private View topYuesaoView;
  private View topShiguangView;
  private View mTxtPublishView;
  private View mTxtSearchClickAreaView;
  private View mLlNoticeView;

  @UiThread
  public Community2Fragment_ViewBinding(final Community2Fragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the source view, the lookup fails with an error that uses the
    // quoted field and method description.
    view = Utils.findRequiredView(source, R.id.top_quanzi, "field 'topQuanzi' and method 'onViewClicked'");
    target.topQuanzi = Utils.castView(view, R.id.top_quanzi, "field 'topQuanzi'", OrderTopView.class);
    topQuanziView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a double tap
    // does not, for example, open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_yuesao, "field 'topYuesao' and method 'onViewClicked'");
    target.topYuesao = Utils.castView(view, R.id.top_yuesao, "field 'topYuesao'", OrderTopView.class);
    topYuesaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_shiguang, "field 'topShiguang' and method 'onViewClicked'");
    target.topShiguang = Utils.castView(view, R.id.top_shiguang, "field 'topShiguang'", OrderTopView.class);
    topShiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container and the message icon are not clickable, so they are only looked up and cast,
    // with no listener.
    target.flCommunityMain = Utils.findRequiredViewAsType(source, R.id.fl_community_main, "field 'flCommunityMain'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mTxtPublish, "field 'mTxtPublish' and method 'onViewClicked'");
    target.mTxtPublish = Utils.castView(view, R.id.mTxtPublish, "field 'mTxtPublish'", TextView.class);
    mTxtPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtSearchClickArea, "field 'mTxtSearchClickArea' and method 'onViewClicked'");
    target.mTxtSearchClickArea = Utils.castView(view, R.id.mTxtSearchClickArea, "field 'mTxtSearchClickArea'", TextView.class);
    mTxtSearchClickAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLlNotice, "field 'mLlNotice' and method 'onViewClicked'");
    target.mLlNotice = Utils.castView(view, R.id.mLlNotice, "field 'mLlNotice'", LinearLayout.class);
    mLlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMsgImage = Utils.findRequiredViewAsType(source, R.id.mIvMsgImage, "field 'mIvMsgImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and nulls the field, so a repeated unbind reaches the
    // exception instead of touching a fragment that is already cleared.
    Community2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so that it no longer points at the destroyed view tree.
    target.topQuanzi = null;
    target.topYuesao = null;
    target.topShiguang = null;
    target.flCommunityMain = null;
    target.mTxtPublish = null;
    target.mTxtSearchClickArea = null;
    target.mLlNotice = null;
    target.mIvMsgImage = null;

    // Each listener captures the fragment, so detaching the listeners also removes the views'
    // references to it.
    topQuanziView.setOnClickListener(null);
    topQuanziView = null;
    topYuesaoView.setOnClickListener(null);
    topYuesaoView = null;
    topShiguangView.setOnClickListener(null);
    topShiguangView = null;
    mTxtPublishView.setOnClickListener(null);
    mTxtPublishView = null;
    mTxtSearchClickAreaView.setOnClickListener(null);
    mTxtSearchClickAreaView = null;
    mLlNoticeView.setOnClickListener(null);
    mLlNoticeView = null;
  }
}

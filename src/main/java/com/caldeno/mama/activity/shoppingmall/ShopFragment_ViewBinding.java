/*
 * Binds ShopFragment's annotated fields to views in the given root and connects the search, cart
 * and message views to onViewClicked through debouncing listeners. The three clickable views are
 * kept in fields so unbind can remove their listeners as well as clearing the fragment's fields.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  private View viewSearchClickArea;

  private View viewShoppingcard;

  private View viewMsgImage;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast separately, so one reference both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.mTxtSearchClickArea, "field 'mTxtSearchClickArea' and method 'onViewClicked'");
    target.mTxtSearchClickArea = Utils.castView(view, R.id.mTxtSearchClickArea, "field 'mTxtSearchClickArea'", TextView.class);
    viewSearchClickArea = view;
    // DebouncingOnClickListener drops further clicks until its re-enable is posted back to the
    // main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shoppingcard1, "field 'ivShoppingcard1' and method 'onViewClicked'");
    target.ivShoppingcard1 = Utils.castView(view, R.id.iv_shoppingcard1, "field 'ivShoppingcard1'", ImageView.class);
    viewShoppingcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.llToptitle = Utils.findRequiredViewAsType(source, R.id.ll_toptitle, "field 'llToptitle'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mIvMsgImage, "field 'mIvMsgImage' and method 'onViewClicked'");
    target.mIvMsgImage = Utils.castView(view, R.id.mIvMsgImage, "field 'mIvMsgImage'", LinearLayout.class);
    viewMsgImage = view;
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
    ShopFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSearchClickArea = null;
    target.ivShoppingcard1 = null;
    target.ivMessage = null;
    target.llToptitle = null;
    target.recyclerview = null;
    target.mIvMsgImage = null;

    // Removing the listeners stops them from calling onViewClicked on a fragment whose view fields
    // are already null.
    viewSearchClickArea.setOnClickListener(null);
    viewSearchClickArea = null;
    viewShoppingcard.setOnClickListener(null);
    viewShoppingcard = null;
    viewMsgImage.setOnClickListener(null);
    viewMsgImage = null;
  }
}

/*
 * Connects ChooseCircleActivity's bound fields to views found by id in a source view. It also
 * sends clicks on the three rows ll_cansee, ll_my and ll_tuijian to the activity's click method,
 * which tells them apart by view id. The constructor assigns the title bar, the images and the two
 * MyListview lists. It puts a debouncing listener on each clickable row and keeps those rows so
 * unbind can detach the listeners. unbind nulls every field the constructor set along with the
 * stored rows. A second call to unbind throws IllegalStateException because the target is already
 * null.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

public class ChooseCircleActivity_ViewBinding implements Unbinder {
  private ChooseCircleActivity target;

  private View canSeeView;

  private View myView;

  private View tuijianView;

  @UiThread
  public ChooseCircleActivity_ViewBinding(final ChooseCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; it is used for views that get no
    // click listener.
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    // Clickable rows are found untyped and cast separately because the untyped view is also kept
    // for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.ll_cansee, "field 'll_cansee' and method 'click'");
    target.ll_cansee = Utils.castView(view, R.id.ll_cansee, "field 'll_cansee'", LinearLayout.class);
    canSeeView = view;
    // All three row listeners forward to the same click method; debouncing suppresses rapid repeat
    // taps on a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.iv_see = Utils.findRequiredViewAsType(source, R.id.iv_see, "field 'iv_see'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_my, "field 'll_my' and method 'click'");
    target.ll_my = Utils.castView(view, R.id.ll_my, "field 'll_my'", LinearLayout.class);
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
    target.mlv_my = Utils.findRequiredViewAsType(source, R.id.mlv_my, "field 'mlv_my'", MyListview.class);
    view = Utils.findRequiredView(source, R.id.ll_tuijian, "field 'll_tuijian' and method 'click'");
    target.ll_tuijian = Utils.castView(view, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);
    tuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.iv_tuijian = Utils.findRequiredViewAsType(source, R.id.iv_tuijian, "field 'iv_tuijian'", ImageView.class);
    target.mlv_tuijian = Utils.findRequiredViewAsType(source, R.id.mlv_tuijian, "field 'mlv_tuijian'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCircleActivity target = this.target;
    // A null target means unbind already ran, so the repeat call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.ll_cansee = null;
    target.iv_see = null;
    target.ll_my = null;
    target.iv_my = null;
    target.mlv_my = null;
    target.ll_tuijian = null;
    target.iv_tuijian = null;
    target.mlv_tuijian = null;

    // Detaching the listeners removes the rows' references to the anonymous listeners, which
    // capture the activity.
    canSeeView.setOnClickListener(null);
    canSeeView = null;
    myView.setOnClickListener(null);
    myView = null;
    tuijianView.setOnClickListener(null);
    tuijianView = null;
  }
}

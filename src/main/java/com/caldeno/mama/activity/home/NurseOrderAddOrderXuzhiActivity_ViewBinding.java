/*
 * Connects the activity's annotated fields to views inside a given root view, wires the click on
 * the contract row, and undoes both on unbind. The constructor looks up each required id, stores
 * the cast view in the matching target field, and keeps the ll_hetong view so its listener can be
 * removed later. unbind works only once: it clears target first, so a second call finds no target
 * and throws IllegalStateException.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

public class NurseOrderAddOrderXuzhiActivity_ViewBinding implements Unbinder {
  private NurseOrderAddOrderXuzhiActivity target;

  /**
   * Kept only so unbind can detach the click listener after target.ll_hetong has been set to null.
   */
  private View llHetongView;

  @UiThread
  public NurseOrderAddOrderXuzhiActivity_ViewBinding(final NurseOrderAddOrderXuzhiActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.ll_hetong, "field 'll_hetong' and method 'click'");
    target.ll_hetong = Utils.castView(view, R.id.ll_hetong, "field 'll_hetong'", LinearLayout.class);
    llHetongView = view;
    // DebouncingOnClickListener suppresses a second click that arrives in quick succession, so one
    // tap on the contract row leads to one call of click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.ll_xieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'll_xieyi'", LinearLayout.class);
    target.ll_xuzhi = Utils.findRequiredViewAsType(source, R.id.ll_xuzhi, "field 'll_xuzhi'", LinearLayout.class);
    target.ll_baoxian = Utils.findRequiredViewAsType(source, R.id.ll_baoxian, "field 'll_baoxian'", MyListview.class);
    target.ll_baozhang = Utils.findRequiredViewAsType(source, R.id.ll_baozhang, "field 'll_baozhang'", MyListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseOrderAddOrderXuzhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.ll_hetong = null;
    target.ll_xieyi = null;
    target.ll_xuzhi = null;
    target.ll_baoxian = null;
    target.ll_baozhang = null;

    llHetongView.setOnClickListener(null);
    llHetongView = null;
  }
}

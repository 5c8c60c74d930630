/*
 * Connects NurseAddSubscribeActivity's annotated fields to views under a given root view and
 * routes clicks on the phone, online consult and candidate button views to its onViewClicked. The
 * constructor looks up each id and fails if a required view is missing or has the wrong type. It
 * keeps the three clickable views so unbind can detach their listeners. unbind nulls every bound
 * field and listener, and a second call throws.
 */
package com.caldeno.mama.activity.home;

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
import com.caldeno.mama.widget.MyTitleView;

public class NurseAddSubscribeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private NurseAddSubscribeActivity target;

  private View llPhoneView;

  private View llZaixianView;

  private View llHouxuanView;

  @UiThread
  public NurseAddSubscribeActivity_ViewBinding(final NurseAddSubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    llPhoneView = view;
    // ButterKnife's debouncing listener ignores repeated clicks in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zaixian, "field 'llZaixian' and method 'onViewClicked'");
    target.llZaixian = Utils.castView(view, R.id.ll_zaixian, "field 'llZaixian'", LinearLayout.class);
    llZaixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHouxuan = Utils.findRequiredViewAsType(source, R.id.tv_houxuan, "field 'tvHouxuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_houxuan, "field 'llHouxuan' and method 'onViewClicked'");
    target.llHouxuan = Utils.castView(view, R.id.ll_houxuan, "field 'llHouxuan'", LinearLayout.class);
    llHouxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseAddSubscribeActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.llPhone = null;
    target.llZaixian = null;
    target.tvHouxuan = null;
    target.llHouxuan = null;
    target.bottom = null;
    target.rvList = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;

    // Clears the click listeners so these views no longer forward taps to the activity.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llZaixianView.setOnClickListener(null);
    llZaixianView = null;
    llHouxuanView.setOnClickListener(null);
    llHouxuanView = null;
  }
}

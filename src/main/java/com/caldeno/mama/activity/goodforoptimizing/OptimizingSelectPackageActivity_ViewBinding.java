/*
 * Binds the views of an OptimizingSelectPackageActivity layout into the activity's fields and
 * connects three of them to the activity's onViewClicked. The constructor looks each view up by id
 * in source and fails with the given description string if one is missing. unbind reverses all of
 * it and must be called at most once, after which the target and the listener-holding views are
 * released.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class OptimizingSelectPackageActivity_ViewBinding implements Unbinder {
  private OptimizingSelectPackageActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the two fields below.
   */
  private View viewBcak;

  private View viewIvGouwuche;

  private View viewSearch;

  @UiThread
  public OptimizingSelectPackageActivity_ViewBinding(final OptimizingSelectPackageActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched once, cast into the field, remembered and given a listener; the
    // debouncing listener drops rapid repeat taps so onViewClicked runs once per tap.
    view = Utils.findRequiredView(source, R.id.bcak, "field 'bcak' and method 'onViewClicked'");
    target.bcak = Utils.castView(view, R.id.bcak, "field 'bcak'", ImageView.class);
    viewBcak = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivGouwuche, "field 'ivGouwuche' and method 'onViewClicked'");
    target.ivGouwuche = Utils.castView(view, R.id.ivGouwuche, "field 'ivGouwuche'", ImageView.class);
    viewIvGouwuche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.xlContent = Utils.findRequiredViewAsType(source, R.id.xlContent, "field 'xlContent'", XListView.class);
    // Stored as a plain View, so no cast is made for it.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizingSelectPackageActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcak = null;
    target.tvTitle = null;
    target.ivGouwuche = null;
    target.search = null;
    target.top = null;
    target.xlContent = null;
    target.listNoDataLay = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;

    // Listeners are removed so these views stop holding the inner classes, which reference the
    // activity.
    viewBcak.setOnClickListener(null);
    viewBcak = null;
    viewIvGouwuche.setOnClickListener(null);
    viewIvGouwuche = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}

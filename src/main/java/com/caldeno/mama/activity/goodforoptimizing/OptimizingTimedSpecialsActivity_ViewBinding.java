/*
 * Connects an OptimizingTimedSpecialsActivity to the views in its layout. The constructor looks up
 * each view by id in source, stores it in the activity's fields, and routes clicks on bcak,
 * ivGouwuche and search to the activity's onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may run only once per binding.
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

public class OptimizingTimedSpecialsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its marker that the bindings were
   * already cleared.
   */
  private OptimizingTimedSpecialsActivity target;

  /**
   * The three clickable views are kept here, apart from the activity fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View bcakView;
  private View ivGouwucheView;
  private View searchView;

  @UiThread
  public OptimizingTimedSpecialsActivity_ViewBinding(final OptimizingTimedSpecialsActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup throws instead of returning null when the id is missing from source, so
    // a layout without bcak fails at bind time rather than later on a click.
    view = Utils.findRequiredView(source, R.id.bcak, "field 'bcak' and method 'onViewClicked'");
    target.bcak = Utils.castView(view, R.id.bcak, "field 'bcak'", ImageView.class);
    bcakView = view;
    // The debouncing listener drops a further click that arrives before the main thread has
    // finished handling the first, so one quick double tap cannot call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivGouwuche, "field 'ivGouwuche' and method 'onViewClicked'");
    target.ivGouwuche = Utils.castView(view, R.id.ivGouwuche, "field 'ivGouwuche'", ImageView.class);
    ivGouwucheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.xlContent = Utils.findRequiredViewAsType(source, R.id.xlContent, "field 'xlContent'", XListView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    // listNoDataLay is bound as a plain View, so no type check is made for it.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizingTimedSpecialsActivity target = this.target;
    // A second unbind on the same binding throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcak = null;
    target.tvTitle = null;
    target.ivGouwuche = null;
    target.search = null;
    target.top = null;
    target.xlContent = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;

    bcakView.setOnClickListener(null);
    bcakView = null;
    ivGouwucheView.setOnClickListener(null);
    ivGouwucheView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

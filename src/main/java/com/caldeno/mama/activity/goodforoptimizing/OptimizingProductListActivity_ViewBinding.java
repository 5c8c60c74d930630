/*
 * Connects the product-list activity to its layout. The constructor finds each required view by
 * id, stores it in the activity's field, and wires the back, cart and search images to the
 * activity's onViewClicked. unbind undoes this once, nulling the fields and detaching the
 * listeners.
 */
package com.caldeno.mama.activity.goodforoptimizing;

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
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class OptimizingProductListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats null as already cleared.
   */
  private OptimizingProductListActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewIvBack;

  private View viewIvGouwuche;

  private View viewIvSearch;

  @UiThread
  public OptimizingProductListActivity_ViewBinding(final OptimizingProductListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view makes this throw, naming the field and method in the message, rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one is handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGouwuche, "field 'ivGouwuche' and method 'onViewClicked'");
    target.ivGouwuche = Utils.castView(view, R.id.ivGouwuche, "field 'ivGouwuche'", ImageView.class);
    viewIvGouwuche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llClassify = Utils.findRequiredViewAsType(source, R.id.llClassify, "field 'llClassify'", LinearLayout.class);
    target.plmProductList = Utils.findRequiredViewAsType(source, R.id.plmProductList, "field 'plmProductList'", PullLoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizingProductListActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivGouwuche = null;
    target.ivSearch = null;
    target.tvTitle = null;
    target.llClassify = null;
    target.plmProductList = null;

    // Clearing the listeners drops their hold on the activity, which each listener captures as
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvGouwuche.setOnClickListener(null);
    viewIvGouwuche = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}

/*
 * Binds views from a layout root to fields of a NurseListActivity and sends clicks on six of them
 * to that activity's click method. It uses ButterKnife's Utils lookups, which throw when a
 * required id is absent from the layout. The constructor does every lookup and attaches every
 * listener. It also keeps its own reference to each clickable view so that unbind can detach the
 * listeners later. unbind nulls the activity's bound fields and removes those listeners, and it
 * may run only once per binding.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.TopRightView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class NurseListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind uses this to tell that the bindings were already
   * cleared.
   */
  private NurseListActivity target;

  /**
   * Clickable views are held apart from the activity's fields because unbind nulls those fields
   * before it clears the listeners.
   */
  private View topAllView;

  private View topPriceView;

  private View topAgeView;

  private View topAreaView;

  private View searchTextView;

  private View viewSearchView;

  @UiThread
  public NurseListActivity_ViewBinding(NurseListActivity target, View source) {
    this.target = target;

    // A view that gets no listener is found and cast in one step.
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    View view;
    // A clickable view is found as a plain View first, so the same reference can be cast into the
    // field, kept for unbind and given the listener; the description string names both the field
    // and the method for the error message.
    view = Utils.findRequiredView(source, R.id.top_all, "field 'top_all' and method 'click'");
    target.top_all = Utils.castView(view, R.id.top_all, "field 'top_all'", TopRightView.class);
    topAllView = view;
    // All six listeners forward to the same target.click, so the activity must tell the sources
    // apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_price, "field 'top_price' and method 'click'");
    target.top_price = Utils.castView(view, R.id.top_price, "field 'top_price'", TopRightView.class);
    topPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_age, "field 'top_age' and method 'click'");
    target.top_age = Utils.castView(view, R.id.top_age, "field 'top_age'", TopRightView.class);
    topAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_area, "field 'top_area' and method 'click'");
    target.top_area = Utils.castView(view, R.id.top_area, "field 'top_area'", TopRightView.class);
    topAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_text, "field 'search_text' and method 'click'");
    // search_text is an EditText, yet its taps go to click like the buttons.
    target.search_text = Utils.castView(view, R.id.search_text, "field 'search_text'", EditText.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.list, "field 'rcv_list'", PullLoadMoreRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_search, "field 'view_search' and method 'click'");
    // view_search is stored uncast, as a plain View.
    target.view_search = view;
    viewSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // list_no_data_lay needs only View, so it is not cast.
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseListActivity target = this.target;
    // Calling unbind again after a successful unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes any later unbind call fail at the check above.
    this.target = null;

    target.mMyTitleView = null;
    target.top_all = null;
    target.top_price = null;
    target.top_age = null;
    target.top_area = null;
    target.search = null;
    target.search_text = null;
    target.rcv_list = null;
    target.view_search = null;
    target.list_no_data_lay = null;
    target.list_no_data_imv = null;
    target.list_no_data_tv = null;

    // Listeners are removed through the kept views because the matching target fields were nulled
    // above.
    topAllView.setOnClickListener(null);
    topAllView = null;
    topPriceView.setOnClickListener(null);
    topPriceView = null;
    topAgeView.setOnClickListener(null);
    topAgeView = null;
    topAreaView.setOnClickListener(null);
    topAreaView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    viewSearchView.setOnClickListener(null);
    viewSearchView = null;
  }
}

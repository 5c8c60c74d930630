/*
 * Finds each annotated view in the source view by id, assigns it to the activity's field with a
 * type check, and wires the five clickable views to the activity's click method. Those five views
 * are also kept here so that unbind can remove their listeners; unbind nulls the activity's fields
 * and may run only once.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.TopRightView;
import com.caldeno.mama.widget.XListView;

public class CommunityQuestionListActivity_ViewBinding implements Unbinder {
  private CommunityQuestionListActivity target;

  /**
   * The clickable views are held only so unbind can clear their click listeners.
   */
  private View topZuixinView;
  private View topQuanbuView;
  private View topShaixuanView;
  private View searchView;
  private View llFatieView;

  @UiThread
  public CommunityQuestionListActivity_ViewBinding(final CommunityQuestionListActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, which is both cast into its field and given a listener.
    View view;
    // The description string names the field and method in the error ButterKnife raises when the
    // id is missing or the view has the wrong type.
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.top_zuixin, "field 'top_zuixin' and method 'click'");
    target.top_zuixin = Utils.castView(view, R.id.top_zuixin, "field 'top_zuixin'", OrderTopView.class);
    topZuixinView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks before passing the click on
    // to the activity's click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_quanbu, "field 'top_quanbu' and method 'click'");
    target.top_quanbu = Utils.castView(view, R.id.top_quanbu, "field 'top_quanbu'", OrderTopView.class);
    topQuanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_shaixuan, "field 'top_shaixuan' and method 'click'");
    target.top_shaixuan = Utils.castView(view, R.id.top_shaixuan, "field 'top_shaixuan'", TopRightView.class);
    topShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'click'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.search_text = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_text'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.rcv_more, "field 'recycler'", XListView.class);
    // Stored as a plain View, so no cast is needed.
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fatie, "field 'll_fatie' and method 'click'");
    target.ll_fatie = Utils.castView(view, R.id.ll_fatie, "field 'll_fatie'", LinearLayout.class);
    llFatieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityQuestionListActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.top_zuixin = null;
    target.top_quanbu = null;
    target.top_shaixuan = null;
    target.search = null;
    target.search_text = null;
    target.recycler = null;
    target.list_no_data_lay = null;
    target.list_no_data_imv = null;
    target.ll_fatie = null;
    target.list_no_data_tv = null;

    // Removing the listeners drops the references they hold to the activity through target.
    topZuixinView.setOnClickListener(null);
    topZuixinView = null;
    topQuanbuView.setOnClickListener(null);
    topQuanbuView = null;
    topShaixuanView.setOnClickListener(null);
    topShaixuanView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    llFatieView.setOnClickListener(null);
    llFatieView = null;
  }
}

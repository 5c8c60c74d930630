/*
 * Connects NurseList1Activity's annotated fields to the views in its layout and sends taps on four
 * of them to onViewClicked. The constructor looks up each id in the given root view and fails with
 * an exception naming the field if a required view is missing or of the wrong type. The four
 * clickable views are also kept here so unbind can detach their listeners later. unbind may run
 * only once: it nulls the target reference, every bound field and the kept views, and throws if
 * called again.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.TopRightView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class NurseList1Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to refuse a second call.
   */
  private NurseList1Activity target;

  /**
   * Held apart from the target's field so the listener can still be removed in unbind after that
   * field is nulled.
   */
  private View topCompositeView;

  private View topPublicPraiseView;

  private View topFiltrateView;

  private View rlBottomView;

  @UiThread
  public NurseList1Activity_ViewBinding(final NurseList1Activity target, View source) {
    this.target = target;

    View view;
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'mMyTitleView'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.topComposite, "field 'topComposite' and method 'onViewClicked'");
    target.topComposite = Utils.castView(view, R.id.topComposite, "field 'topComposite'", TopRightView.class);
    topCompositeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap starts one reload or one child page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topPublicPraise, "field 'topPublicPraise' and method 'onViewClicked'");
    target.topPublicPraise = Utils.castView(view, R.id.topPublicPraise, "field 'topPublicPraise'", TopRightView.class);
    topPublicPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.topFiltrate, "field 'topFiltrate' and method 'onViewClicked'");
    target.topFiltrate = Utils.castView(view, R.id.topFiltrate, "field 'topFiltrate'", OrderTopView.class);
    topFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.pmrvList = Utils.findRequiredViewAsType(source, R.id.pmrvList, "field 'pmrvList'", PullLoadMoreRecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    // listNodata is bound as a plain View, matching its field type, so no cast check is made.
    target.listNodata = Utils.findRequiredView(source, R.id.listNodata, "field 'listNodata'");
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlBottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    rlBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'viewSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NurseList1Activity target = this.target;
    // A second unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the target's references to its views; the listeners on the four clickable views are
    // removed below through the references kept in this object.
    target.mMyTitleView = null;
    target.topComposite = null;
    target.topPublicPraise = null;
    target.topFiltrate = null;
    target.llTop = null;
    target.search = null;
    target.searchText = null;
    target.image = null;
    target.pmrvList = null;
    target.listNoDataImv = null;
    target.listNodata = null;
    target.listNoDataTv = null;
    target.tvBottom = null;
    target.rlBottom = null;
    target.viewSearch = null;

    // Removing each listener drops the anonymous listener's reference to target.
    topCompositeView.setOnClickListener(null);
    topCompositeView = null;
    topPublicPraiseView.setOnClickListener(null);
    topPublicPraiseView = null;
    topFiltrateView.setOnClickListener(null);
    topFiltrateView = null;
    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
  }
}

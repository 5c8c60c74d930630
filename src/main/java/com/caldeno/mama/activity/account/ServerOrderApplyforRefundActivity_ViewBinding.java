/*
 * Binds the refund activity's views and click handlers in ButterKnife's pattern. The constructor
 * looks up each required view in source and assigns it to the activity's field. For the three
 * clickable rows it also attaches a debouncing listener that forwards to onClick, and keeps those
 * views so unbind can detach the listeners and clear every field.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyScrollView;
import com.caldeno.mama.widget.MyTitleView;

public class ServerOrderApplyforRefundActivity_ViewBinding implements Unbinder {
  private ServerOrderApplyforRefundActivity target;

  /**
   * These three clickable views are stored only so that unbind can remove their listeners.
   */
  private View llResonView;

  private View llZhuangtaiView;

  private View tvNextView;

  @UiThread
  public ServerOrderApplyforRefundActivity_ViewBinding(final ServerOrderApplyforRefundActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
    // type, so a layout change fails fast at bind time.
    target.tvHaveParent = Utils.findRequiredViewAsType(source, R.id.tvHaveParent, "field 'tvHaveParent'", TextView.class);
    target.mgvHaveParent = Utils.findRequiredViewAsType(source, R.id.mgvHaveParent, "field 'mgvHaveParent'", MyGridView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    target.msvAll = Utils.findRequiredViewAsType(source, R.id.msvAll, "field 'msvAll'", MyScrollView.class);
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    // Clickable views are found once, cast to the field type, stored, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_reson, "field 'll_reson' and method 'onClick'");
    target.ll_reson = Utils.castView(view, R.id.ll_reson, "field 'll_reson'", LinearLayout.class);
    llResonView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to the
    // activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_reson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tv_reson'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuangtai, "field 'll_zhuangtai' and method 'onClick'");
    target.ll_zhuangtai = Utils.castView(view, R.id.ll_zhuangtai, "field 'll_zhuangtai'", LinearLayout.class);
    llZhuangtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_zhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tv_zhuangtai'", TextView.class);
    target.tv_zhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuan, "field 'tv_zhuan'", TextView.class);
    target.et_other = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'et_other'", EditText.class);
    target.gv_imgs = Utils.findRequiredViewAsType(source, R.id.gv_imgs, "field 'gv_imgs'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderApplyforRefundActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHaveParent = null;
    target.mgvHaveParent = null;
    target.rootLayout = null;
    target.msvAll = null;
    target.myTitleView = null;
    target.ll_reson = null;
    target.tv_reson = null;
    target.tv_price = null;
    target.ll_zhuangtai = null;
    target.tv_zhuangtai = null;
    target.tv_zhuan = null;
    target.et_other = null;
    target.gv_imgs = null;
    target.tv_next = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    llResonView.setOnClickListener(null);
    llResonView = null;
    llZhuangtaiView.setOnClickListener(null);
    llZhuangtaiView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}

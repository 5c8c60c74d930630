/*
 * Binds the views of a ServerOrderDetailActivity layout to that activity's fields by resource id,
 * and sends clicks on two of those views to the activity's click method. The constructor looks up
 * each required view in source and casts it to the field's type. For the two clickable views it
 * also keeps the View and attaches a debouncing listener. unbind is meant to be called once after
 * construction: it nulls every field the constructor set and detaches both listeners, and a second
 * call throws.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class ServerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields it must clear; unbind nulls it, and that null is what
   * makes a repeated unbind fail.
   */
  private ServerOrderDetailActivity target;

  /**
   * Holds the tv_dadianhua view so unbind can remove its click listener after the field itself has
   * been nulled.
   */
  private View dadianhuaView;

  private View kefuView;

  @UiThread
  public ServerOrderDetailActivity_ViewBinding(final ServerOrderDetailActivity target, View source) {
    this.target = target;

    // Reused for both clickable views: the raw View is fetched first so the same object can be
    // cast into the field and also given a listener.
    View view;
    // findRequiredViewAsType throws if the id is not under source or the view is not of the given
    // class; the quoted text only names the field in that error.
    target.tvcard = Utils.findRequiredViewAsType(source, R.id.tvcard, "field 'tvcard'", TextView.class);
    target.llcard = Utils.findRequiredViewAsType(source, R.id.llcard, "field 'llcard'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.llIntegral, "field 'llIntegral'", LinearLayout.class);
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.left_button = Utils.findRequiredViewAsType(source, R.id.left_button, "field 'left_button'", TextView.class);
    target.right_button = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'right_button'", TextView.class);
    target.tv_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tv_bianhao'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_desr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tv_desr'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
    target.ll_yunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'll_yunfei'", LinearLayout.class);
    target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
    target.ll_total = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'll_total'", LinearLayout.class);
    target.tv_totalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tv_totalprice'", TextView.class);
    target.tv_shijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
    // The description names both the field and the method because this one view backs both.
    view = Utils.findRequiredView(source, R.id.tv_dadianhua, "field 'tv_dadianhua' and method 'click'");
    target.tv_dadianhua = Utils.castView(view, R.id.tv_dadianhua, "field 'tv_dadianhua'", TextView.class);
    dadianhuaView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same target.click, so that method has to tell the two views
        // apart by v's id.
        target.click(v);
      }
    });
    target.ll_shopname = Utils.findRequiredViewAsType(source, R.id.ll_shopname, "field 'll_shopname'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tv_kefu' and method 'click'");
    target.tv_kefu = Utils.castView(view, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    kefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.rl_shuoming = Utils.findRequiredViewAsType(source, R.id.rl_shuoming, "field 'rl_shuoming'", RelativeLayout.class);
    target.tv_shuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tv_shuoming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else means any later unbind call hits the guard above.
    this.target = null;

    target.tvcard = null;
    target.llcard = null;
    target.tvIntegral = null;
    target.llIntegral = null;
    target.myTitleView = null;
    target.left_button = null;
    target.right_button = null;
    target.tv_bianhao = null;
    target.tv_status = null;
    target.tv_desr = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_adress = null;
    target.tv_idcard = null;
    target.storeName = null;
    target.ll_goods = null;
    target.ll_yunfei = null;
    target.tv_yunfei = null;
    target.ll_total = null;
    target.tv_totalprice = null;
    target.tv_shijian = null;
    target.tv_dadianhua = null;
    target.ll_shopname = null;
    target.tv_kefu = null;
    target.rl_shuoming = null;
    target.tv_shuoming = null;

    // Removing the listeners matters because each anonymous listener captures target, and the
    // views would otherwise keep the activity reachable.
    dadianhuaView.setOnClickListener(null);
    dadianhuaView = null;
    kefuView.setOnClickListener(null);
    kefuView = null;
  }
}

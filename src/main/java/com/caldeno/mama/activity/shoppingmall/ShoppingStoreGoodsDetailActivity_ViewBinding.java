/*
 * Connects the goods-detail activity's fields to views in its layout and sends taps on twelve of
 * those views to the activity's single onClick method. The constructor looks up each view by id in
 * the given source view, casts it to the field's declared type and stores it on the activity.
 * Views that take taps are also kept in this class's own fields so that unbind can detach their
 * listeners. The constructor must run on the UI thread once the layout exists, and unbind may be
 * called only once, because a second call throws.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShoppingStoreGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ShoppingStoreGoodsDetailActivity target;
  /**
   * These view fields exist only so unbind can clear the click listeners set in the constructor.
   * Each listener calls target.onClick with the tapped view, so onClick has to tell the twelve
   * views apart itself.
   */
  private View viewIvBcak;
  private View viewIvGouwuche;
  private View viewIvShare;
  private View viewLlBottomphone;
  private View viewLlBottomzaixian;
  private View viewLlGouwuche;
  private View viewLlBottomqianyue;
  private View viewTvJindian;
  private View viewLlPingjiamore;
  private View viewLlHuodongmore;
  private View viewTvAddCart;
  private View viewMoreproduct;

  @UiThread
  public ShoppingStoreGoodsDetailActivity_ViewBinding(ShoppingStoreGoodsDetailActivity target,
      View source) {
    // Stored before any lookup so that unbind can later reach the activity and clear its fields.
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description if the id is not under source,
    // so a layout without iv_bcak stops binding here. The description names both the field and
    // onClick because this view serves both.
    view = Utils.findRequiredView(source, R.id.iv_bcak, "field 'iv_bcak' and method 'onClick'");
    // castView checks that the found view really is an ImageView and throws if it is not, so a
    // view of the wrong type never lands in the field.
    target.iv_bcak = Utils.castView(view, R.id.iv_bcak, "field 'iv_bcak'", ImageView.class);
    viewIvBcak = view;
    // The debouncing listener passes a tap to onClick, then ignores further taps until the main
    // thread re-enables clicking. That flag is shared by every such listener, so one tap also
    // blocks taps on the other bound views for that moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the constructor parameter captured by the listener, not this.target, so it still
        // reaches the activity after unbind nulls the field. For that reason unbind removes the
        // listener itself.
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gouwuche, "field 'iv_gouwuche' and method 'onClick'");
    target.iv_gouwuche = Utils.castView(view, R.id.iv_gouwuche, "field 'iv_gouwuche'", ImageView.class);
    viewIvGouwuche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottomphone, "field 'll_bottomphone' and method 'onClick'");
    target.ll_bottomphone = Utils.castView(view, R.id.ll_bottomphone, "field 'll_bottomphone'", LinearLayout.class);
    viewLlBottomphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottomzaixian, "field 'll_bottomzaixian' and method 'onClick'");
    target.ll_bottomzaixian = Utils.castView(view, R.id.ll_bottomzaixian, "field 'll_bottomzaixian'", LinearLayout.class);
    viewLlBottomzaixian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gouwuche, "field 'll_gouwuche' and method 'onClick'");
    target.ll_gouwuche = Utils.castView(view, R.id.ll_gouwuche, "field 'll_gouwuche'", LinearLayout.class);
    viewLlGouwuche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_gouwuche = Utils.findRequiredViewAsType(source, R.id.tv_gouwuche, "field 'tv_gouwuche'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottomqianyue, "field 'll_bottomqianyue' and method 'onClick'");
    target.ll_bottomqianyue = Utils.castView(view, R.id.ll_bottomqianyue, "field 'll_bottomqianyue'", LinearLayout.class);
    viewLlBottomqianyue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_qianyue = Utils.findRequiredViewAsType(source, R.id.tv_qianyue, "field 'tv_qianyue'", TextView.class);
    target.iv_topimgtopbac = Utils.findRequiredViewAsType(source, R.id.iv_topimgtopbac, "field 'iv_topimgtopbac'", SimpleDraweeView.class);
    target.tv_yangname = Utils.findRequiredViewAsType(source, R.id.tv_yangname, "field 'tv_yangname'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_oldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tv_oldprice'", TextView.class);
    target.tv_kuaidi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi, "field 'tv_kuaidi'", TextView.class);
    target.tv_xiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
    target.tv_xiaoliang1 = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang1, "field 'tv_xiaoliang1'", TextView.class);
    target.ll_topimgbiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_topimgbiaoqian, "field 'll_topimgbiaoqian'", LinearLayout.class);
    target.rl_store = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rl_store'", RelativeLayout.class);
    target.sdv_storelogo = Utils.findRequiredViewAsType(source, R.id.sdv_storelogo, "field 'sdv_storelogo'", SimpleDraweeView.class);
    target.tv_storename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tv_storename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jindian, "field 'tv_jindian' and method 'onClick'");
    target.tv_jindian = Utils.castView(view, R.id.tv_jindian, "field 'tv_jindian'", TextView.class);
    viewTvJindian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_storeaddress = Utils.findRequiredViewAsType(source, R.id.tv_storeaddress, "field 'tv_storeaddress'", TextView.class);
    target.tv_desr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tv_desr'", TextView.class);
    // The field webview_ is bound to the layout id lv_xiangqing, so the WebView must carry that
    // id. Renaming only one side makes binding throw when the screen is created.
    target.webview_ = Utils.findRequiredViewAsType(source, R.id.lv_xiangqing, "field 'webview_'", WebView.class);
    target.pingjia = Utils.findRequiredViewAsType(source, R.id.pingjia, "field 'pingjia'", LinearLayout.class);
    target.lv_pingjia = Utils.findRequiredViewAsType(source, R.id.lv_pingjia, "field 'lv_pingjia'", MyListview.class);
    view = Utils.findRequiredView(source, R.id.ll_pingjiamore, "field 'll_pingjiamore' and method 'onClick'");
    target.ll_pingjiamore = Utils.castView(view, R.id.ll_pingjiamore, "field 'll_pingjiamore'", LinearLayout.class);
    viewLlPingjiamore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_xuzhi = Utils.findRequiredViewAsType(source, R.id.tv_xuzhi, "field 'tv_xuzhi'", TextView.class);
    target.tv_goo = Utils.findRequiredViewAsType(source, R.id.tv_goo, "field 'tv_goo'", TextView.class);
    target.lv_goods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lv_goods'", RecyclerView.class);
    target.tv_huodonghuodong = Utils.findRequiredViewAsType(source, R.id.tv_huodonghuodong, "field 'tv_huodonghuodong'", TextView.class);
    target.lv_huodonghuodong = Utils.findRequiredViewAsType(source, R.id.lv_huodonghuodong, "field 'lv_huodonghuodong'", MyListview.class);
    view = Utils.findRequiredView(source, R.id.ll_huodongmore, "field 'll_huodongmore' and method 'onClick'");
    target.ll_huodongmore = Utils.castView(view, R.id.ll_huodongmore, "field 'll_huodongmore'", LinearLayout.class);
    viewLlHuodongmore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_bottom and ll_xuzhi are taken as a plain View with no cast, so any view type with these
    // ids is accepted.
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.huodong = Utils.findRequiredViewAsType(source, R.id.huodong, "field 'huodong'", LinearLayout.class);
    target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", LinearLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
    target.slv_nurse = Utils.findRequiredViewAsType(source, R.id.slv_nurse, "field 'slv_nurse'", MyScrollView.class);
    target.ll_xuzhi = Utils.findRequiredView(source, R.id.ll_xuzhi, "field 'll_xuzhi'");
    view = Utils.findRequiredView(source, R.id.tvAddCart, "field 'tvAddCart' and method 'onClick'");
    target.tvAddCart = Utils.castView(view, R.id.tvAddCart, "field 'tvAddCart'", TextView.class);
    viewTvAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNomalGoods = Utils.findRequiredViewAsType(source, R.id.llNomalGoods, "field 'llNomalGoods'", LinearLayout.class);
    // moreproduct has no field on the activity. Only its click listener is set, and this class
    // keeps the reference solely so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.moreproduct, "method 'onClick'");
    viewMoreproduct = view;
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
    // The field is read into a local and nulled before any clearing, so every later call finds
    // null and reaches the throw.
    ShoppingStoreGoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views. Any use of them
    // after unbind then fails with a NullPointerException instead of touching a detached view.
    target.iv_bcak = null;
    target.tv_title = null;
    target.iv_gouwuche = null;
    target.iv_share = null;
    target.ll_bottomphone = null;
    target.ll_bottomzaixian = null;
    target.ll_gouwuche = null;
    target.tv_gouwuche = null;
    target.ll_bottomqianyue = null;
    target.tv_qianyue = null;
    target.iv_topimgtopbac = null;
    target.tv_yangname = null;
    target.tv_price = null;
    target.tv_oldprice = null;
    target.tv_kuaidi = null;
    target.tv_xiaoliang = null;
    target.tv_xiaoliang1 = null;
    target.ll_topimgbiaoqian = null;
    target.rl_store = null;
    target.sdv_storelogo = null;
    target.tv_storename = null;
    target.tv_jindian = null;
    target.tv_storeaddress = null;
    target.tv_desr = null;
    target.webview_ = null;
    target.pingjia = null;
    target.lv_pingjia = null;
    target.ll_pingjiamore = null;
    target.tv_xuzhi = null;
    target.tv_goo = null;
    target.lv_goods = null;
    target.tv_huodonghuodong = null;
    target.lv_huodonghuodong = null;
    target.ll_huodongmore = null;
    target.ll_bottom = null;
    target.huodong = null;
    target.goods = null;
    target.ll_top = null;
    target.slv_nurse = null;
    target.ll_xuzhi = null;
    target.tvAddCart = null;
    target.llNomalGoods = null;

    // Each listener is removed before the reference is dropped, because the listener holds the
    // activity and the view could otherwise keep it reachable. All twelve fields are non-null
    // here: the constructor sets each one or throws before this object is returned.
    viewIvBcak.setOnClickListener(null);
    viewIvBcak = null;
    viewIvGouwuche.setOnClickListener(null);
    viewIvGouwuche = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewLlBottomphone.setOnClickListener(null);
    viewLlBottomphone = null;
    viewLlBottomzaixian.setOnClickListener(null);
    viewLlBottomzaixian = null;
    viewLlGouwuche.setOnClickListener(null);
    viewLlGouwuche = null;
    viewLlBottomqianyue.setOnClickListener(null);
    viewLlBottomqianyue = null;
    viewTvJindian.setOnClickListener(null);
    viewTvJindian = null;
    viewLlPingjiamore.setOnClickListener(null);
    viewLlPingjiamore = null;
    viewLlHuodongmore.setOnClickListener(null);
    viewLlHuodongmore = null;
    viewTvAddCart.setOnClickListener(null);
    viewTvAddCart = null;
    viewMoreproduct.setOnClickListener(null);
    viewMoreproduct = null;
  }
}

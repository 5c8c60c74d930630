/*
 * Wires the shopping-cart screen's views into ShopcartActivity's fields when constructed, and
 * undoes that in unbind. The constructor looks up each view by id in source and casts it to the
 * field's type. For the seven clickable views it also installs a debouncing listener that forwards
 * every click to target.onClick, so onClick must tell them apart by view id. Those seven views are
 * also kept in this object's own fields so unbind can detach their listeners later. unbind may run
 * only once; after it, the binding holds no references.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class ShopcartActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private ShopcartActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener. The other view* fields do the
   * same for their views.
   */
  private View viewBack;

  private View viewSubtitle;

  private View viewAllChekbox;

  private View viewTvDelete;

  private View viewTvGoToPay;

  private View viewTvShare;

  private View viewTvSave;

  /**
   * Must run on the UI thread. A missing id, or a view of the wrong class, makes the ButterKnife
   * lookup throw with the quoted description in its message, so binding stops at the first bad
   * view.
   */
  @UiThread
  public ShopcartActivity_ViewBinding(final ShopcartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType when the
    // view also needs a listener, so the untyped reference can be stored in viewBack.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subtitle, "field 'subtitle' and method 'onClick'");
    target.subtitle = Utils.castView(view, R.id.subtitle, "field 'subtitle'", TextView.class);
    viewSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", LinearLayout.class);
    target.exListView = Utils.findRequiredViewAsType(source, R.id.exListView, "field 'exListView'", ExpandableListView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_chekbox, "field 'allChekbox' and method 'onClick'");
    target.allChekbox = Utils.castView(view, R.id.all_chekbox, "field 'allChekbox'", CheckBox.class);
    viewAllChekbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onClick'");
    target.tvGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    viewTvGoToPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llShar = Utils.findRequiredViewAsType(source, R.id.ll_shar, "field 'llShar'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    // The field cart_empty is bound to the id layout_cart_empty. Because the names differ,
    // renaming either one means changing this line.
    target.cart_empty = Utils.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'cart_empty'", LinearLayout.class);
  }

  /**
   * Nulls this.target first so a repeated call hits the IllegalStateException. It then clears
   * every bound field and detaches the seven click listeners, whose anonymous classes capture
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopcartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.subtitle = null;
    target.topBar = null;
    target.exListView = null;
    target.tvTotalPrice = null;
    target.allChekbox = null;
    target.tvDelete = null;
    target.tvGoToPay = null;
    target.llShar = null;
    target.llInfo = null;
    target.tvShare = null;
    target.tvSave = null;
    target.llCart = null;
    target.cart_empty = null;

    // The listeners are removed through the stored view references because the target's fields
    // were already nulled above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
    viewAllChekbox.setOnClickListener(null);
    viewAllChekbox = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvGoToPay.setOnClickListener(null);
    viewTvGoToPay = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}

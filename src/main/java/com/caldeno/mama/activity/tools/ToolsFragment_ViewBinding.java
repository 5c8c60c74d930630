/*
 * Binds ToolsFragment's title bar, grid, image, three stage buttons, text rows and empty-state
 * views from a given root view, and sends taps on the three buttons to the fragment's onClick.
 * Each view is found by id and cast to the field's type. The three clickable views are kept so
 * unbind can remove their listeners after clearing every bound field; once unbound, a further
 * unbind call throws.
 */
package com.caldeno.mama.activity.tools;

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
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ToolsFragment_ViewBinding implements Unbinder {
  private ToolsFragment target;

  /**
   * beforeView, ingView and afterView are held only so unbind can remove their listeners.
   */
  private View beforeView;

  private View ingView;

  private View afterView;

  @UiThread
  public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is not found under
    // source.
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.baby = Utils.findRequiredViewAsType(source, R.id.baby, "field 'baby'", SimpleDraweeView.class);
    // before, ing and after each get their own debounced listener, but all three call the same
    // onClick, which must distinguish them by view id.
    view = Utils.findRequiredView(source, R.id.before, "field 'before' and method 'onClick'");
    target.before = Utils.castView(view, R.id.before, "field 'before'", ImageView.class);
    beforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ing, "field 'ing' and method 'onClick'");
    target.ing = Utils.castView(view, R.id.ing, "field 'ing'", ImageView.class);
    ingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.after, "field 'after' and method 'onClick'");
    target.after = Utils.castView(view, R.id.after, "field 'after'", ImageView.class);
    afterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_top_container = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'll_top_container'", LinearLayout.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'll_name'", LinearLayout.class);
    target.ll_block = Utils.findRequiredViewAsType(source, R.id.ll_block, "field 'll_block'", LinearLayout.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_name4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tv_name4'", TextView.class);
    target.tv_desr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tv_desr'", TextView.class);
    target.tv_desr1 = Utils.findRequiredViewAsType(source, R.id.tv_desr1, "field 'tv_desr1'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted; the same holds
    // for tempView.
    target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
    target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
    target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
    target.tempView = Utils.findRequiredView(source, R.id.tempView, "field 'tempView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsFragment target = this.target;
    // target is nulled right after this check, so only the first unbind call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.gridView = null;
    target.baby = null;
    target.before = null;
    target.ing = null;
    target.after = null;
    target.ll_top_container = null;
    target.ll_name = null;
    target.ll_block = null;
    target.tv_name1 = null;
    target.tv_name2 = null;
    target.tv_name3 = null;
    target.tv_name4 = null;
    target.tv_desr = null;
    target.tv_desr1 = null;
    target.list_no_data_lay = null;
    target.list_no_data_imv = null;
    target.list_no_data_tv = null;
    target.tempView = null;

    // Listeners are removed after the fields are cleared, so the stored view references stay valid
    // until this point.
    beforeView.setOnClickListener(null);
    beforeView = null;
    ingView.setOnClickListener(null);
    ingView = null;
    afterView.setOnClickListener(null);
    afterView = null;
  }
}

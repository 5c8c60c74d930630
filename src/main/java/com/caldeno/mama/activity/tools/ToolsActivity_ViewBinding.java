/*
 * Binds ToolsActivity's header, name, description, block, grid and empty-list views by id, and
 * wires the before, ing and after images to target.onViewClicked; unbind undoes all of it. Each
 * lookup requires the view to exist in source. tempView and listNoDataLay are bound as plain Views
 * with no type check, while the rest are cast to their declared widget types. The three clickable
 * images are also kept in private fields, so unbind can detach their listeners after clearing each
 * bound field, leaving the activity holding no bound views.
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

public class ToolsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private ToolsActivity target;

  private View beforeView;

  private View ingView;

  private View afterView;

  @UiThread
  public ToolsActivity_ViewBinding(final ToolsActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so any widget type under this id is accepted.
    target.tempView = Utils.findRequiredView(source, R.id.tempView, "field 'tempView'");
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.baby = Utils.findRequiredViewAsType(source, R.id.baby, "field 'baby'", SimpleDraweeView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tvDesr'", TextView.class);
    target.tvDesr1 = Utils.findRequiredViewAsType(source, R.id.tv_desr1, "field 'tvDesr1'", TextView.class);
    target.llBlock = Utils.findRequiredViewAsType(source, R.id.ll_block, "field 'llBlock'", LinearLayout.class);
    // All three images share onViewClicked, which therefore has to tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.before, "field 'before' and method 'onViewClicked'");
    target.before = Utils.castView(view, R.id.before, "field 'before'", ImageView.class);
    beforeView = view;
    // Debounced: a click arriving before the previous one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ing, "field 'ing' and method 'onViewClicked'");
    target.ing = Utils.castView(view, R.id.ing, "field 'ing'", ImageView.class);
    ingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.after, "field 'after' and method 'onViewClicked'");
    target.after = Utils.castView(view, R.id.after, "field 'after'", ImageView.class);
    afterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the lookups are typed again; a view under these ids that is not the declared
    // class makes binding fail.
    target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field releases the activity's hold on the view hierarchy once bindings
    // are cleared.
    target.tempView = null;
    target.topTitle = null;
    target.baby = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvName4 = null;
    target.llName = null;
    target.tvDesr = null;
    target.tvDesr1 = null;
    target.llBlock = null;
    target.before = null;
    target.ing = null;
    target.after = null;
    target.llTopContainer = null;
    target.gridView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;

    // Listeners are removed before the references are dropped, so the images no longer call back
    // into the activity.
    beforeView.setOnClickListener(null);
    beforeView = null;
    ingView.setOnClickListener(null);
    ingView = null;
    afterView.setOnClickListener(null);
    afterView = null;
  }
}

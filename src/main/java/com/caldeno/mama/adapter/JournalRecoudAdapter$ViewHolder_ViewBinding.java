/*
 * Wires the views of one journal-record row into the fields of JournalRecoudAdapter.ViewHolder,
 * and later clears them. ButterKnife.bind, called in the holder's constructor, finds this class by
 * its name and calls its constructor with the row's inflated view. unbind reverses that binding
 * and may run only once.
 */
package com.caldeno.mama.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;

public class JournalRecoudAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private JournalRecoudAdapter.ViewHolder target;

  @UiThread
  public JournalRecoudAdapter$ViewHolder_ViewBinding(JournalRecoudAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by ID under source and casts it to the given type. If the ID is
    // missing or the view has another type, the lookup throws, and the quoted text names the field
    // in the message. So the row layout must contain all eleven IDs with matching view types.
    target.tvJournalHearderTime = Utils.findRequiredViewAsType(source, R.id.tvJournalHearderTime, "field 'tvJournalHearderTime'", TextView.class);
    target.llData = Utils.findRequiredViewAsType(source, R.id.llData, "field 'llData'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'rlAll'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.ivLine, "field 'ivLine'", ImageView.class);
    target.ivJournalHearderCandler = Utils.findRequiredViewAsType(source, R.id.ivJournalHearderCandler, "field 'ivJournalHearderCandler'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tvFrom, "field 'tvFrom'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.mgvImages = Utils.findRequiredViewAsType(source, R.id.mgvImages, "field 'mgvImages'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalRecoudAdapter.ViewHolder target = this.target;
    // The target is cleared before its fields, so a repeated call fails here instead of touching a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so the holder no
    // longer keeps them alive.
    target.tvJournalHearderTime = null;
    target.llData = null;
    target.llContent = null;
    target.rlAll = null;
    target.llAll = null;
    target.ivLine = null;
    target.ivJournalHearderCandler = null;
    target.tvTime = null;
    target.tvFrom = null;
    target.tvContent = null;
    target.mgvImages = null;
  }
}

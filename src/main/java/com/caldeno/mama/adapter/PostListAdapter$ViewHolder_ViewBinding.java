/*
 * Connects a PostListAdapter.ViewHolder to the views of one inflated post row, then later releases
 * it. The constructor looks up each view id under the given root and stores the typed view in the
 * matching holder field. Unbind clears the stored holder and then sets every one of those fields
 * to null. Call the constructor first and unbind only once, because the holder reference is the
 * only state and a second call finds it already cleared.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class PostListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; it stays set from construction until unbind, and a null value
   * here means the binding was already released.
   */
  private PostListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread because it touches views; all lookups happen at once, so every id must
   * exist in the source layout when this is constructed.
   */
  @UiThread
  public PostListAdapter$ViewHolder_ViewBinding(PostListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws an exception naming the quoted field if the id
    // is absent or the view is not of the given class, so a layout mismatch fails here instead of
    // as a later null.
    target.sdvHeader = Utils.findRequiredViewAsType(source, R.id.sdvHeader, "field 'sdvHeader'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.ivGrade, "field 'ivGrade'", ImageView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", SimpleDraweeView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rlUser, "field 'rlUser'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.showLayout, "field 'showLayout'", MyGridView.class);
    target.llToupiao = Utils.findRequiredViewAsType(source, R.id.llToupiao, "field 'llToupiao'", LinearLayout.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottomLine, "field 'bottomLine'", LinearLayout.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.ivShoucang, "field 'ivShoucang'", ImageView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tvShoucang, "field 'tvShoucang'", TextView.class);
    target.llShoucang = Utils.findRequiredViewAsType(source, R.id.llShoucang, "field 'llShoucang'", LinearLayout.class);
    target.ivVerticalline1 = Utils.findRequiredViewAsType(source, R.id.ivVerticalline1, "field 'ivVerticalline1'", ImageView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.ivZan, "field 'ivZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tvZan, "field 'tvZan'", TextView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.llZan, "field 'llZan'", LinearLayout.class);
    target.ivVerticalline2 = Utils.findRequiredViewAsType(source, R.id.ivVerticalline2, "field 'ivVerticalline2'", ImageView.class);
    target.tvCommentcount = Utils.findRequiredViewAsType(source, R.id.tvCommentcount, "field 'tvCommentcount'", TextView.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.llPinglun, "field 'llPinglun'", LinearLayout.class);
    // Cast to LinearLayout to match the holder field's declared type, so the layout's view with
    // this id must be of that class.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below can still reach the
    // holder.
    PostListAdapter.ViewHolder target = this.target;
    // The first call set the field to null, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference lets the holder outlive its row without keeping the view
    // hierarchy reachable through it.
    target.sdvHeader = null;
    target.tvName = null;
    target.ivGrade = null;
    target.ivImg = null;
    target.tvStatus = null;
    target.llName = null;
    target.rlUser = null;
    target.tvTitle = null;
    target.tvDesr = null;
    target.showLayout = null;
    target.llToupiao = null;
    target.bottomLine = null;
    target.ivShoucang = null;
    target.tvShoucang = null;
    target.llShoucang = null;
    target.ivVerticalline1 = null;
    target.ivZan = null;
    target.tvZan = null;
    target.llZan = null;
    target.ivVerticalline2 = null;
    target.tvCommentcount = null;
    target.llPinglun = null;
    target.rlBottom = null;
    target.llAll = null;
  }
}

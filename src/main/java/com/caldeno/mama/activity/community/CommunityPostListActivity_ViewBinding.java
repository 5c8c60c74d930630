/*
 * Fills a CommunityPostListActivity's fourteen view fields from a layout, with no click handling.
 * The constructor looks up each id in the source view and casts it to the field's type, and unbind
 * nulls those same fields once so the activity no longer holds the views.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.XListView;

public class CommunityPostListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  private CommunityPostListActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view's class does not match, so the
   * layout must hold all fourteen views.
   */
  @UiThread
  public CommunityPostListActivity_ViewBinding(CommunityPostListActivity target, View source) {
    this.target = target;

    target.xlv_post = Utils.findRequiredViewAsType(source, R.id.xlv_post, "field 'xlv_post'", XListView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_liststartfalse = Utils.findRequiredViewAsType(source, R.id.ll_liststartfalse, "field 'll_liststartfalse'", LinearLayout.class);
    target.ll_newfalse = Utils.findRequiredViewAsType(source, R.id.ll_newfalse, "field 'll_newfalse'", LinearLayout.class);
    // The cast needs an OrderTopView; a plain TextView under this id would make construction fail.
    target.tv_newfalse = Utils.findRequiredViewAsType(source, R.id.tv_newfalse, "field 'tv_newfalse'", OrderTopView.class);
    target.ll_allfalse = Utils.findRequiredViewAsType(source, R.id.ll_allfalse, "field 'll_allfalse'", LinearLayout.class);
    target.tv_allfalse = Utils.findRequiredViewAsType(source, R.id.tv_allfalse, "field 'tv_allfalse'", OrderTopView.class);
    target.ll_essencefalse = Utils.findRequiredViewAsType(source, R.id.ll_essencefalse, "field 'll_essencefalse'", LinearLayout.class);
    target.ll_fatie = Utils.findRequiredViewAsType(source, R.id.ll_fatie, "field 'll_fatie'", LinearLayout.class);
    target.tv_essencefalse = Utils.findRequiredViewAsType(source, R.id.tv_essencefalse, "field 'tv_essencefalse'", OrderTopView.class);
    // The field name differs from the resource id top_btn, so renaming either needs this line
    // changed too.
    target.toTopBtn = Utils.findRequiredViewAsType(source, R.id.top_btn, "field 'toTopBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostListActivity target = this.target;
    // A repeated unbind throws rather than clearing an already released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xlv_post = null;
    target.ll_title = null;
    target.rl_title = null;
    target.iv_back = null;
    target.tv_title = null;
    target.ll_liststartfalse = null;
    target.ll_newfalse = null;
    target.tv_newfalse = null;
    target.ll_allfalse = null;
    target.tv_allfalse = null;
    target.ll_essencefalse = null;
    target.ll_fatie = null;
    target.tv_essencefalse = null;
    target.toTopBtn = null;
  }
}

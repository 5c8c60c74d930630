/*
 * Binds CommunityPostCommentActivity's title view, text box and image grid to its fields by id,
 * and ButterKnife's lookup throws if a view is absent or of another type. unbind clears the stored
 * target first and then nulls the same three fields, so it works only once.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;

public class CommunityPostCommentActivity_ViewBinding implements Unbinder {
  private CommunityPostCommentActivity target;

  @UiThread
  public CommunityPostCommentActivity_ViewBinding(CommunityPostCommentActivity target,
      View source) {
    this.target = target;

    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.et_desr = Utils.findRequiredViewAsType(source, R.id.et_desr, "field 'et_desr'", EditText.class);
    target.gv_imgs = Utils.findRequiredViewAsType(source, R.id.gv_imgs, "field 'gv_imgs'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostCommentActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.et_desr = null;
    target.gv_imgs = null;
  }
}

/*
 * Assigns the activity's seven bound views from the inflated layout by id, and clears them again
 * on unbind.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

public class ServerOrderCommentActivity_ViewBinding implements Unbinder {
  private ServerOrderCommentActivity target;

  @UiThread
  public ServerOrderCommentActivity_ViewBinding(ServerOrderCommentActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the named field if the id is missing or its view has another
    // type.
    target.myTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'myTitleView'", MyTitleView.class);
    target.swipe_view = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipe_view'", SwipeFlingAdapterView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
    target.et_pingjia = Utils.findRequiredViewAsType(source, R.id.et_pingjia, "field 'et_pingjia'", EditText.class);
    target.gv_imgs = Utils.findRequiredViewAsType(source, R.id.gv_imgs, "field 'gv_imgs'", GridView.class);
    target.ll_picture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'll_picture'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderCommentActivity target = this.target;
    // unbind can run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleView = null;
    target.swipe_view = null;
    target.tv_count = null;
    target.ratingBar1 = null;
    target.et_pingjia = null;
    target.gv_imgs = null;
    target.ll_picture = null;
  }
}

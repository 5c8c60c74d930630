/*
 * Looks up the five views of MyQRCodeActivity's layout by id, casts each to its field type and
 * stores it in the activity; unbind clears them again. A missing id fails at bind time with an
 * exception naming the field.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  @UiThread
  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target, View source) {
    this.target = target;

    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    target.iv_itemheading = Utils.findRequiredViewAsType(source, R.id.iv_itemheading, "field 'iv_itemheading'", SimpleDraweeView.class);
    target.tv_itemname = Utils.findRequiredViewAsType(source, R.id.tv_itemname, "field 'tv_itemname'", TextView.class);
    target.tv_itemerweima = Utils.findRequiredViewAsType(source, R.id.tv_itemerweima, "field 'tv_itemerweima'", TextView.class);
    target.iv_myerweima = Utils.findRequiredViewAsType(source, R.id.iv_myerweima, "field 'iv_myerweima'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQRCodeActivity target = this.target;
    // target was cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared; none of these views were given listeners that would need detaching.
    target.mMyTitleView = null;
    target.iv_itemheading = null;
    target.tv_itemname = null;
    target.tv_itemerweima = null;
    target.iv_myerweima = null;
  }
}

/*
 * Binds the views of FamillyRoleInfoActivity into its fields and wires three clickable views to
 * one debouncing listener. Each clickable view is kept in a private field so that unbind can
 * detach its listener. The constructor must run after the activity's layout is set, since each
 * required lookup throws if its id is absent. unbind clears the activity's fields, then removes
 * the listeners and drops the kept views; after that the binding cannot be used again.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds the member's views, and routes clicks on the header, the role row and the remove button to
 * onViewClicked.
 */
public class FamillyRoleInfoActivity_ViewBinding implements Unbinder {
  private FamillyRoleInfoActivity target;

  private View heardView;

  private View roleClickView;

  private View deleteClickView;

  @UiThread
  public FamillyRoleInfoActivity_ViewBinding(final FamillyRoleInfoActivity target, View source) {
    this.target = target;

    View view;
    // One listener serves all three views, and onViewClicked tells them apart by the view it is
    // passed.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    };
    target.mTitleFamillyInfo = Utils.findRequiredViewAsType(source, R.id.mTitleFamillyInfo, "field 'mTitleFamillyInfo'", MyTitleView.class);
    // For clickable views, the view is found first and cast separately so the raw View can be kept
    // for unbind. The error text names both the field and the method if the id is missing.
    view = Utils.findRequiredView(source, R.id.mRlHeard, "field 'mRlHeard' and method 'onViewClicked'");
    target.mRlHeard = Utils.castView(view, R.id.mRlHeard, "field 'mRlHeard'", RelativeLayout.class);
    heardView = view;
    view.setOnClickListener(listener);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.mIvAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTxtInfoName = Utils.findRequiredViewAsType(source, R.id.mTxtInfoName, "field 'mTxtInfoName'", TextView.class);
    target.mTxtFamillyRoleSelf = Utils.findRequiredViewAsType(source, R.id.mTxtFamillyRoleSelf, "field 'mTxtFamillyRoleSelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mRlRoleClick, "field 'mRlRoleClick' and method 'onViewClicked'");
    target.mRlRoleClick = Utils.castView(view, R.id.mRlRoleClick, "field 'mRlRoleClick'", RelativeLayout.class);
    roleClickView = view;
    view.setOnClickListener(listener);
    target.mTxtResource = Utils.findRequiredViewAsType(source, R.id.mTxtResource, "field 'mTxtResource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTxtInfoDeleteClick, "field 'mTxtInfoDeleteClick' and method 'onViewClicked'");
    target.mTxtInfoDeleteClick = Utils.castView(view, R.id.mTxtInfoDeleteClick, "field 'mTxtInfoDeleteClick'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamillyRoleInfoActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleFamillyInfo = null;
    target.mRlHeard = null;
    target.mIvAvatar = null;
    target.mTxtInfoName = null;
    target.mTxtFamillyRoleSelf = null;
    target.mRlRoleClick = null;
    target.mTxtResource = null;
    target.mTxtInfoDeleteClick = null;

    // Listeners are removed through the kept views, not through the target's fields, which were
    // nulled just above.
    heardView.setOnClickListener(null);
    heardView = null;
    roleClickView.setOnClickListener(null);
    roleClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}

/*
 * Connects the layout's views to a RecordImageDeleteActivity's fields and sends clicks on the
 * left-arrow and delete views to its onViewClicked, then undoes all of this in unbind. The
 * constructor looks up each required view in source, casts it to its field type and assigns it.
 * The two clickable views are also kept in private fields, so that unbind can detach their
 * listeners after the target is gone. unbind works once per binding; a second call throws.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class RecordImageDeleteActivity_ViewBinding implements Unbinder {
  private RecordImageDeleteActivity target;

  /**
   * Kept only so that unbind can remove the click listener after the target's fields are cleared.
   */
  private View viewLeftArrow;

  private View viewDeleteClick;

  @UiThread
  public RecordImageDeleteActivity_ViewBinding(final RecordImageDeleteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mRlLeftArrow, "field 'mRlLeftArrow' and method 'onViewClicked'");
    target.mRlLeftArrow = Utils.castView(view, R.id.mRlLeftArrow, "field 'mRlLeftArrow'", RelativeLayout.class);
    viewLeftArrow = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first posted
    // click has been handled, so one quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtNumOfPhoto = Utils.findRequiredViewAsType(source, R.id.mTxtNumOfPhoto, "field 'mTxtNumOfPhoto'", TextView.class);
    // Both clickable views share the target's single onViewClicked, which must tell them apart by
    // the clicked view's id.
    view = Utils.findRequiredView(source, R.id.mIvDeleteClick, "field 'mIvDeleteClick' and method 'onViewClicked'");
    target.mIvDeleteClick = Utils.castView(view, R.id.mIvDeleteClick, "field 'mIvDeleteClick'", ImageView.class);
    viewDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVpImageCheck = Utils.findRequiredViewAsType(source, R.id.mVpImageCheck, "field 'mVpImageCheck'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordImageDeleteActivity target = this.target;
    // Clearing this.target first makes any later unbind call throw here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLeftArrow = null;
    target.mTxtNumOfPhoto = null;
    target.mIvDeleteClick = null;
    target.mVpImageCheck = null;

    viewLeftArrow.setOnClickListener(null);
    viewLeftArrow = null;
    viewDeleteClick.setOnClickListener(null);
    viewDeleteClick = null;
  }
}

/*
 * Connects UserTypeChooseActivity to its layout in the manner of ButterKnife binding classes. The
 * constructor finds each view by id, stores it in the activity's annotated fields and routes
 * clicks on the five choice views to onViewClicked. unbind undoes all of this and may run only
 * once.
 */
package com.caldeno.mama.activity.statusChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class UserTypeChooseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private UserTypeChooseActivity target;

  /**
   * The clickable views are also kept here, apart from the activity's fields, so that unbind can
   * still detach their listeners after those fields are nulled.
   */
  private View llUserTypeView;
  private View prePregantView;
  private View pregantView;
  private View boyView;
  private View girlView;

  @UiThread
  public UserTypeChooseActivity_ViewBinding(UserTypeChooseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has another type, so a layout mismatch shows up at bind time.
    target.mTitleUserType = Utils.findRequiredViewAsType(source, R.id.mTitleUserType, "field 'mTitleUserType'", MyTitleView.class);
    View view;
    // A single lookup serves both the field and the click listener, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.mLlUserType, "field 'mLlUserType' and method 'onViewClicked'");
    target.mLlUserType = Utils.castView(view, R.id.mLlUserType, "field 'mLlUserType'", LinearLayout.class);
    llUserTypeView = view;
    // DebouncingOnClickListener drops taps that arrive before its posted re-enable has run, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlUserTypePrePregant, "field 'mRlUserTypePrePregant' and method 'onViewClicked'");
    target.mRlUserTypePrePregant = Utils.castView(view, R.id.mRlUserTypePrePregant, "field 'mRlUserTypePrePregant'", RelativeLayout.class);
    prePregantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlUserTypePregant, "field 'mRlUserTypePregant' and method 'onViewClicked'");
    target.mRlUserTypePregant = Utils.castView(view, R.id.mRlUserTypePregant, "field 'mRlUserTypePregant'", RelativeLayout.class);
    pregantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlUserTypeBoy, "field 'mRlUserTypeBoy' and method 'onViewClicked'");
    target.mRlUserTypeBoy = Utils.castView(view, R.id.mRlUserTypeBoy, "field 'mRlUserTypeBoy'", RelativeLayout.class);
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRlUserTypeGirl, "field 'mRlUserTypeGirl' and method 'onViewClicked'");
    target.mRlUserTypeGirl = Utils.castView(view, R.id.mRlUserTypeGirl, "field 'mRlUserTypeGirl'", RelativeLayout.class);
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserTypeChooseActivity target = this.target;
    // A second call throws instead of silently repeating the release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleUserType = null;
    target.mLlUserType = null;
    target.mRlUserTypePrePregant = null;
    target.mRlUserTypePregant = null;
    target.mRlUserTypeBoy = null;
    target.mRlUserTypeGirl = null;

    // The listeners are removed because each anonymous listener captures target, and otherwise the
    // views would keep the activity reachable.
    llUserTypeView.setOnClickListener(null);
    llUserTypeView = null;
    prePregantView.setOnClickListener(null);
    prePregantView = null;
    pregantView.setOnClickListener(null);
    pregantView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
  }
}

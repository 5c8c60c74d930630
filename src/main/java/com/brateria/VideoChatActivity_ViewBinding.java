/*
 * Connects a VideoChatActivity's layout views to its fields and click handler, and later undoes
 * that. The constructor looks up each required view under source and stores typed references on
 * the target. It routes clicks on eight views to the single onViewClicked method, and keeps its
 * own references to those eight views so unbind can detach their listeners. unbind may run only
 * once, and only after construction.
 */
package com.brateria;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class VideoChatActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private VideoChatActivity target;

  /**
   * These eight view fields exist only so unbind can remove the click listeners attached here. The
   * two close icons are held this way even though the target has no field for them.
   */
  private View firstView;

  private View secondView;

  private View thirdView;

  private View leftArrowView;

  private View radioView;

  private View switchView;

  private View leftCloseView;

  private View rightCloseView;

  @UiThread
  public VideoChatActivity_ViewBinding(final VideoChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The description string names the field
    // and method so that error points at the missing binding.
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'onViewClicked'");
    // castView checks that the found view is a FrameLayout before it is assigned to the target's
    // field.
    target.first = Utils.castView(view, R.id.first, "field 'first'", FrameLayout.class);
    firstView = view;
    // Every clickable view gets this same handler, so onViewClicked must tell buttons apart by the
    // clicked view's id. The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "field 'second' and method 'onViewClicked'");
    target.second = Utils.castView(view, R.id.second, "field 'second'", FrameLayout.class);
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.third, "field 'third' and method 'onViewClicked'");
    target.third = Utils.castView(view, R.id.third, "field 'third'", FrameLayout.class);
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvVideoLeftArrow, "field 'mIvVideoLeftArrow' and method 'onViewClicked'");
    target.mIvVideoLeftArrow = Utils.castView(view, R.id.mIvVideoLeftArrow, "field 'mIvVideoLeftArrow'", ImageView.class);
    leftArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvVideoRadio, "field 'mIvVideoRadio' and method 'onViewClicked'");
    target.mIvVideoRadio = Utils.castView(view, R.id.mIvVideoRadio, "field 'mIvVideoRadio'", ImageView.class);
    radioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvVideoSwitch, "field 'mIvVideoSwitch' and method 'onViewClicked'");
    target.mIvVideoSwitch = Utils.castView(view, R.id.mIvVideoSwitch, "field 'mIvVideoSwitch'", ImageView.class);
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two layouts are bound as fields only, with no click handling, so no listener reference
    // is kept for them.
    target.mRlTitleLayout = Utils.findRequiredViewAsType(source, R.id.mRlTitleLayout, "field 'mRlTitleLayout'", RelativeLayout.class);
    target.mRlVideoContainer = Utils.findRequiredViewAsType(source, R.id.mRlVideoContainer, "field 'mRlVideoContainer'", RelativeLayout.class);
    // The close icons are wired for clicks only; the description mentions just the method because
    // nothing on the target stores them.
    view = Utils.findRequiredView(source, R.id.mIvLeftClose, "method 'onViewClicked'");
    leftCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvRightClose, "method 'onViewClicked'");
    rightCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Reverses the constructor, and overriding subclasses must call it. The null check makes a
   * second call fail with a clear message instead of dereferencing views that were already
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields stops the activity from holding references to views of this
    // layout.
    target.first = null;
    target.second = null;
    target.third = null;
    target.mIvVideoLeftArrow = null;
    target.mIvVideoRadio = null;
    target.mIvVideoSwitch = null;
    target.mRlTitleLayout = null;
    target.mRlVideoContainer = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // handlers that call into the target.
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
    leftArrowView.setOnClickListener(null);
    leftArrowView = null;
    radioView.setOnClickListener(null);
    radioView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    leftCloseView.setOnClickListener(null);
    leftCloseView = null;
    rightCloseView.setOnClickListener(null);
    rightCloseView = null;
  }
}

/*
 * Connects a SettingActivity to the views under source. The constructor looks up each view by id,
 * casts it and stores it in the activity's fields, and routes clicks on six of them to the
 * activity's single onClick method. It also keeps those six clickable views in its own fields so
 * that unbind can detach their listeners later. Only the first unbind call works; a second one
 * throws, because target is already null by then.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * Kept apart from target.about because unbind clears the activity's fields first and still needs
   * the view to remove its listener.
   */
  private View viewAbout;

  private View viewShare;

  private View viewSuggestion;

  private View viewGengxin;

  private View viewDeleteCache;

  private View viewExit;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source, this throws an exception that names the field from the
    // description string, so a layout mismatch fails at bind time.
    target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
    // A single lookup feeds both the field and the click listener, so the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = Utils.castView(view, R.id.about, "field 'about'", LinearLayout.class);
    viewAbout = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has handled this one, which prevents double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six rows pass the clicked view itself, so onClick has to tell them apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion, "field 'suggestion' and method 'onClick'");
    target.suggestion = Utils.castView(view, R.id.suggestion, "field 'suggestion'", LinearLayout.class);
    viewSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gengxin, "field 'gengxin' and method 'onClick'");
    target.gengxin = Utils.castView(view, R.id.gengxin, "field 'gengxin'", LinearLayout.class);
    viewGengxin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_cache, "field 'delete_cache' and method 'onClick'");
    target.delete_cache = Utils.castView(view, R.id.delete_cache, "field 'delete_cache'", LinearLayout.class);
    viewDeleteCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onClick'");
    // Unlike the LinearLayout rows, exit must be a TextView in the layout, or castView throws.
    target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // size only displays text, so it gets no listener and no view field.
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyTitleView = null;
    target.about = null;
    target.share = null;
    target.suggestion = null;
    target.gengxin = null;
    target.delete_cache = null;
    target.exit = null;
    target.size = null;

    // Removing the listeners drops each view's reference to target, which the anonymous listeners
    // captured.
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSuggestion.setOnClickListener(null);
    viewSuggestion = null;
    viewGengxin.setOnClickListener(null);
    viewGengxin = null;
    viewDeleteCache.setOnClickListener(null);
    viewDeleteCache = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}

/*
 * Binds the views of a Main2Activity layout to that activity's fields and routes their clicks to
 * it, then undoes both. The constructor looks up each required view by id in source, casts it to
 * the field's type and assigns it to target. Six clickable views (home, community, babytime, my,
 * journal and the composer show/hide button) are also kept in this object's own fields so unbind
 * can detach their listeners. Every one of these clicks reaches target.onViewClicked(v). unbind
 * clears the bindings once, and a second call throws.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.view.InOutImageButton;
import com.caldeno.mama.view.view.InOutRelativeLayout;

public class Main2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, so unbind can tell that bindings
   * were already cleared.
   */
  private Main2Activity target;

  /**
   * The same View objects as the matching target fields, held here only so unbind can remove their
   * click listeners.
   */
  private View homePageView;
  private View communityPageView;
  private View babytimePageView;
  private View myPageView;
  private View journalPageView;
  private View composerButtonsShowHideButtonView;

  @UiThread
  public Main2Activity_ViewBinding(Main2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or the view has the wrong
    // type; the description string names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.mHomePageIcon = Utils.findRequiredViewAsType(source, R.id.home_page_icon, "field 'homePageIcon'", ImageView.class);
    target.mHomePageText = Utils.findRequiredViewAsType(source, R.id.home_page_text, "field 'homePageText'", TextView.class);
    // Looked up as a plain View first so the same object can be both cast into the field and
    // stored for listener removal; the description names the field and the method because both
    // depend on this id.
    view = Utils.findRequiredView(source, R.id.home_page, "field 'homePage' and method 'onViewClicked'");
    target.mHomePage = Utils.castView(view, R.id.home_page, "field 'homePage'", LinearLayout.class);
    homePageView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all six views, so target must tell them apart by the view passed in,
        // such as by its id.
        target.onViewClicked(v);
      }
    });
    target.mCommunityPageIcon = Utils.findRequiredViewAsType(source, R.id.community_page_icon, "field 'communityPageIcon'", ImageView.class);
    target.mCommunityPageText = Utils.findRequiredViewAsType(source, R.id.community_page_text, "field 'communityPageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.community_page, "field 'communityPage' and method 'onViewClicked'");
    target.mCommunityPage = Utils.castView(view, R.id.community_page, "field 'communityPage'", LinearLayout.class);
    communityPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBabytimePageIcon = Utils.findRequiredViewAsType(source, R.id.babytime_page_icon, "field 'babytimePageIcon'", ImageView.class);
    target.mBabytimePageText = Utils.findRequiredViewAsType(source, R.id.babytime_page_text, "field 'babytimePageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.babytime_page, "field 'babytimePage' and method 'onViewClicked'");
    target.mBabytimePage = Utils.castView(view, R.id.babytime_page, "field 'babytimePage'", LinearLayout.class);
    babytimePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMyPageIcon = Utils.findRequiredViewAsType(source, R.id.my_page_icon, "field 'myPageIcon'", ImageView.class);
    target.mMyPageText = Utils.findRequiredViewAsType(source, R.id.my_page_text, "field 'myPageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_page, "field 'myPage' and method 'onViewClicked'");
    target.mMyPage = Utils.castView(view, R.id.my_page, "field 'myPage'", LinearLayout.class);
    myPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get fields only and no listener here.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mDrawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.mIvToTop, "field 'mIvToTop'", ImageView.class);
    // The journal entry binds its text and its clickable layout but no icon.
    target.journalPageText = Utils.findRequiredViewAsType(source, R.id.journalPageText, "field 'journalPageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.journalPageLinear, "field 'journalPageLinear' and method 'onViewClicked'");
    target.journalPageLinear = Utils.castView(view, R.id.journalPageLinear, "field 'journalPageLinear'", LinearLayout.class);
    journalPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The icon is a separate child view from the clickable show/hide layout bound just below it.
    target.composerButtonsShowHideButtonIcon = Utils.findRequiredViewAsType(source, R.id.composer_buttons_show_hide_button_icon, "field 'composerButtonsShowHideButtonIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.composer_buttons_show_hide_button, "field 'composerButtonsShowHideButton' and method 'onViewClicked'");
    target.composerButtonsShowHideButton = Utils.castView(view, R.id.composer_buttons_show_hide_button, "field 'composerButtonsShowHideButton'", InOutRelativeLayout.class);
    composerButtonsShowHideButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wrapper and the three buttons inside it are bound without click listeners here.
    target.composerButtonsWrapper = Utils.findRequiredViewAsType(source, R.id.composer_buttons_wrapper, "field 'composerButtonsWrapper'", InOutRelativeLayout.class);
    target.buttonMedicineAndVaccine = Utils.findRequiredViewAsType(source, R.id.buttonMedicineAndVaccine, "field 'buttonMedicineAndVaccine'", InOutImageButton.class);
    target.buttonCurrenTentry = Utils.findRequiredViewAsType(source, R.id.buttonCurrenTentry, "field 'buttonCurrenTentry'", InOutImageButton.class);
    target.buttonReminder = Utils.findRequiredViewAsType(source, R.id.buttonReminder, "field 'buttonReminder'", InOutImageButton.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
  }

  /**
   * Subclasses that override this must call super so these bindings are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads into a local and clears the field before the teardown below, so any later call sees
    // null and throws.
    Main2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity holding views it no longer displays after
    // unbinding.
    target.container = null;
    target.mHomePageIcon = null;
    target.mHomePageText = null;
    target.mHomePage = null;
    target.mCommunityPageIcon = null;
    target.mCommunityPageText = null;
    target.mCommunityPage = null;
    target.mBabytimePageIcon = null;
    target.mBabytimePageText = null;
    target.mBabytimePage = null;
    target.mMyPageIcon = null;
    target.mMyPageText = null;
    target.mMyPage = null;
    target.llAll = null;
    target.mDrawerLayout = null;
    target.mIvToTop = null;
    target.journalPageText = null;
    target.journalPageLinear = null;
    target.composerButtonsShowHideButtonIcon = null;
    target.composerButtonsShowHideButton = null;
    target.composerButtonsWrapper = null;
    target.buttonMedicineAndVaccine = null;
    target.buttonCurrenTentry = null;
    target.buttonReminder = null;
    target.ivBackground = null;

    // The anonymous listeners hold the activity through target, so removing them keeps the views
    // from keeping it alive.
    homePageView.setOnClickListener(null);
    homePageView = null;
    communityPageView.setOnClickListener(null);
    communityPageView = null;
    babytimePageView.setOnClickListener(null);
    babytimePageView = null;
    myPageView.setOnClickListener(null);
    myPageView = null;
    journalPageView.setOnClickListener(null);
    journalPageView = null;
    composerButtonsShowHideButtonView.setOnClickListener(null);
    composerButtonsShowHideButtonView = null;
  }
}

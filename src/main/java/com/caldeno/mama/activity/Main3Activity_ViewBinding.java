/*
 * Looks up the activity's views by resource id under a given root view, stores them in the
 * activity's fields, and wires eight clickable views to the activity's onViewClicked handler
 * through debounced listeners. The constructor does all lookup and wiring in one pass. It also
 * keeps the eight clickable views in this object's own fields so that unbind can later detach
 * their listeners. unbind must follow construction and may run only once: it nulls the activity's
 * view fields and this object's view references, and a second call throws. A required view that is
 * missing or has the wrong type makes construction fail.
 */
package com.caldeno.mama.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class Main3Activity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private Main3Activity target;

  /**
   * Each of these View fields keeps a clickable view whose listener this object installed, so
   * unbind can remove the listener after the activity's own field has been nulled.
   */
  private View homePageView;

  private View communityPageView;

  private View babytimePageView;

  private View myPageView;

  private View buttonCurrenTentryView;

  private View buttonMedicineAndVaccineView;

  private View buttonReminderView;

  private View composerButtonsShowHideButtonView;

  /**
   * Must run on the main thread; source is the root under which every id below is searched, and
   * target receives the results.
   */
  @UiThread
  public Main3Activity_ViewBinding(final Main3Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is first fetched as a plain View so the listener can be
    // attached, then cast for the activity's typed field.
    View view;
    // findRequiredViewAsType fails fast if the id is absent or the view is not a FrameLayout; the
    // quoted string names the field in that failure message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.homePageIcon = Utils.findRequiredViewAsType(source, R.id.home_page_icon, "field 'homePageIcon'", ImageView.class);
    target.homePageText = Utils.findRequiredViewAsType(source, R.id.home_page_text, "field 'homePageText'", TextView.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.mIvToTop, "field 'mIvToTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_page, "field 'homePage' and method 'onViewClicked'");
    target.homePage = Utils.castView(view, R.id.home_page, "field 'homePage'", LinearLayout.class);
    homePageView = view;
    // DebouncingOnClickListener ignores a click that follows an accepted one too closely, so a
    // rapid double tap runs onViewClicked once; every listener passes the clicked view so the
    // handler can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.communityPageIcon = Utils.findRequiredViewAsType(source, R.id.community_page_icon, "field 'communityPageIcon'", ImageView.class);
    target.communityPageText = Utils.findRequiredViewAsType(source, R.id.community_page_text, "field 'communityPageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.community_page, "field 'communityPage' and method 'onViewClicked'");
    target.communityPage = Utils.castView(view, R.id.community_page, "field 'communityPage'", LinearLayout.class);
    communityPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // journalPageText and journalPageLinear are bound but get no listener, so clicks on them are
    // not routed to onViewClicked by this binding.
    target.journalPageText = Utils.findRequiredViewAsType(source, R.id.journalPageText, "field 'journalPageText'", TextView.class);
    target.journalPageLinear = Utils.findRequiredViewAsType(source, R.id.journalPageLinear, "field 'journalPageLinear'", LinearLayout.class);
    target.babytimePageIcon = Utils.findRequiredViewAsType(source, R.id.babytime_page_icon, "field 'babytimePageIcon'", ImageView.class);
    target.babytimePageText = Utils.findRequiredViewAsType(source, R.id.babytime_page_text, "field 'babytimePageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.babytime_page, "field 'babytimePage' and method 'onViewClicked'");
    target.babytimePage = Utils.castView(view, R.id.babytime_page, "field 'babytimePage'", LinearLayout.class);
    babytimePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myPageIcon = Utils.findRequiredViewAsType(source, R.id.my_page_icon, "field 'myPageIcon'", ImageView.class);
    target.myPageText = Utils.findRequiredViewAsType(source, R.id.my_page_text, "field 'myPageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_page, "field 'myPage' and method 'onViewClicked'");
    target.myPage = Utils.castView(view, R.id.my_page, "field 'myPage'", LinearLayout.class);
    myPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    // The three composer buttons use the project's InOutImageButton type; the cast fails if the
    // layout declares another class for these ids.
    view = Utils.findRequiredView(source, R.id.buttonCurrenTentry, "field 'buttonCurrenTentry' and method 'onViewClicked'");
    target.buttonCurrenTentry = Utils.castView(view, R.id.buttonCurrenTentry, "field 'buttonCurrenTentry'", InOutImageButton.class);
    buttonCurrenTentryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonMedicineAndVaccine, "field 'buttonMedicineAndVaccine' and method 'onViewClicked'");
    target.buttonMedicineAndVaccine = Utils.castView(view, R.id.buttonMedicineAndVaccine, "field 'buttonMedicineAndVaccine'", InOutImageButton.class);
    buttonMedicineAndVaccineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonReminder, "field 'buttonReminder' and method 'onViewClicked'");
    target.buttonReminder = Utils.castView(view, R.id.buttonReminder, "field 'buttonReminder'", InOutImageButton.class);
    buttonReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The wrapper and the icon are plain fields; only the show/hide button below gets a click
    // listener.
    target.composerButtonsWrapper = Utils.findRequiredViewAsType(source, R.id.composer_buttons_wrapper, "field 'composerButtonsWrapper'", InOutRelativeLayout.class);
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
  }

  /**
   * CallSuper means an overriding unbind must call this one, or the fields and listeners would
   * stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    Main3Activity target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from calling
    // setOnClickListener on view fields that are now null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call sees the already-cleared state.
    this.target = null;

    // Nulling these lets the views be collected with their layout even if the activity object is
    // still referenced.
    target.container = null;
    target.homePageIcon = null;
    target.homePageText = null;
    target.mIvToTop = null;
    target.homePage = null;
    target.communityPageIcon = null;
    target.communityPageText = null;
    target.communityPage = null;
    target.journalPageText = null;
    target.journalPageLinear = null;
    target.babytimePageIcon = null;
    target.babytimePageText = null;
    target.babytimePage = null;
    target.myPageIcon = null;
    target.myPageText = null;
    target.myPage = null;
    target.llAll = null;
    target.ivBackground = null;
    target.buttonCurrenTentry = null;
    target.buttonMedicineAndVaccine = null;
    target.buttonReminder = null;
    target.composerButtonsWrapper = null;
    target.composerButtonsShowHideButtonIcon = null;
    target.composerButtonsShowHideButton = null;

    // Removing each listener drops the anonymous listener's reference to the old target, so a view
    // that outlives the binding can neither keep the activity reachable nor call onViewClicked on
    // it.
    homePageView.setOnClickListener(null);
    homePageView = null;
    communityPageView.setOnClickListener(null);
    communityPageView = null;
    babytimePageView.setOnClickListener(null);
    babytimePageView = null;
    myPageView.setOnClickListener(null);
    myPageView = null;
    buttonCurrenTentryView.setOnClickListener(null);
    buttonCurrenTentryView = null;
    buttonMedicineAndVaccineView.setOnClickListener(null);
    buttonMedicineAndVaccineView = null;
    buttonReminderView.setOnClickListener(null);
    buttonReminderView = null;
    composerButtonsShowHideButtonView.setOnClickListener(null);
    composerButtonsShowHideButtonView = null;
  }
}

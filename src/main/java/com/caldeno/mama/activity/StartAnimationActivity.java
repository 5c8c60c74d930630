/*
 * Shows the welcome screen: it inflates the layout, binds views, reads the first-launch flag and
 * starts the welcome animation on the image. It then starts three background requests that fill
 * shared state for later screens without waiting on each other: image sizes go into
 * MyApplication.imageSizes and the server time goes into preferences. navigateNext picks the next
 * screen from the first-launch and login flags. The resumed and navigated flags make sure it
 * launches at most one screen.
 */
package com.caldeno.mama.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.statusChoose.GuideActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.util.LogUtil;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 欢迎界面
 */
public class StartAnimationActivity extends BaseActivity {

  private ImageView welcomeImage;
  @BindView(R.id.mFlAdsLayout)
  FrameLayout mFlAdsLayout;
  /**
   * Read from the "isFrist" preference with a default of true, so an install with no stored value
   * counts as a first launch.
   */
  boolean firstLaunch;

  /**
   * Set once a screen has been launched; after that navigateNext does nothing.
   */
  boolean navigated = false;
  /**
   * Cleared in onPause and set in onResume; navigateNext only launches when it is already true,
   * and otherwise just sets it.
   */
  public boolean resumed = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.welcome_activity);
    ButterKnife.bind(this);
    welcomeImage = (ImageView) findViewById(R.id.welcome);
    firstLaunch = MyApplication.prefs.getBoolean("isFrist", true);
    Animation an = AnimationUtils.loadAnimation(MyApplication.getInstance(), R.anim.welcome);
    // All callbacks are empty, so the end of the animation does not trigger navigation.
    an.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    welcomeImage.startAnimation(an);
    // The three requests run concurrently and the screen does not wait for any of them.
    loadJobTitleImages();
    fetchServerTime();
    fetchScoreRules();
  }

  private void loadJobTitleImages() {
      NetWorks.loadJobTitls2Images(new BaseSubscriber<List<ImageWidthHeight>>(MyApplication.getInstance()) {
          @Override
          public void onNext(List<ImageWidthHeight> imagesList) {
              super.onNext(imagesList);
              // Replaces the shared list only on success; on error the previous value stays.
              MyApplication.imageSizes = imagesList;
              LogUtil.log(imagesList.toString());
          }

          @Override
          public void onError(Throwable e) {
              super.onError(e);
              dismissLoadingDialog();
              LogUtil.log(e.toString());
          }
      });
  }

  private void fetchServerTime() {
      NetWorks.getServerTime(new BaseSubscriber<Long>(MyApplication.getInstance()) {
          @Override
          public void onNext(Long  time) {
              super.onNext(time);
              MyApplication.prefsEditor.putLong("timestamp",time).commit();
          }

          @Override
          public void onError(Throwable e) {
              super.onError(e);
              // On failure the device clock is stored instead, so "timestamp" is written whichever
              // callback runs.
              MyApplication.prefsEditor.putLong("timestamp",System.currentTimeMillis()).commit();
          }
      });
  }

    @Override
    protected void initView() {

      }

      @Override
      protected void onHandleMessage(Message msg) {

      }

      @Override
      protected void initData() {

      }


  /**
   * The first call while not resumed only sets resumed. A call while resumed sets navigated and
   * opens GuideActivity on first launch. Otherwise it opens Main3Activity when "isLogin" is true
   * and LoginActivity when it is not. It then finishes this screen so Back cannot return to it.
   */
  private void navigateNext() {
    if (!navigated) {
      if (resumed) {
        navigated = true;
        if (!firstLaunch) {
          if (MyApplication.prefs.getBoolean("isLogin", false))
            launchActivity(Main3Activity.class);
          else launchActivity(LoginActivity.class);

        } else
          launchActivity(GuideActivity.class);
        finish();
      } else resumed = true;
    }

  }

  @Override
  protected void onPause() {
    super.onPause();
    resumed = false;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // navigateNext is reached here only if resumed is already true on entry; a normal pause and
    // resume enters with false, because onPause cleared it.
    if (resumed) navigateNext();
    resumed = true;
  }
}

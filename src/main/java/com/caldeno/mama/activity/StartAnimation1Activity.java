/*
 * Runs the splash screen: it plays a welcome animation while network calls start, then either
 * shows a clickable full-screen ad with a five-second countdown or moves straight on.
 * loadHomeAdvertisement fills imageUrl, adUrl and adOpen asynchronously. When the animation ends,
 * an empty imageUrl leads to jumpToNext, and otherwise showAdvertisement starts the countdown. A
 * TimerTask on the Timer's thread decrements countDown and posts messages to countDownHandler,
 * which updates the label and calls jumpToNext at zero. Tapping the ad opens
 * StartAdvertisingActivity, while skip or zero goes to GuideActivity, Main3Activity or
 * LoginActivity.
 */
package com.caldeno.mama.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.statusChoose.GuideActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Advertisement;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.converter.gson.BaseSubscriber;

public class StartAnimation1Activity extends BaseActivity {

    @BindView(R.id.welcome)
    ImageView welcome;
    @BindView(R.id.mSivStartAdds)
    SimpleDraweeView mSivStartAdds;
    @BindView(R.id.mTxtStartJump)
    TextView mTxtStartJump;
    @BindView(R.id.mRlStartLayout)
    RelativeLayout mRlStartLayout;
    @BindView(R.id.mTxtCountDown)
    TextView mTxtCountDown;

    /**
     * Both stay null until showAdvertisement calls createTimerTask, and stopTimer nulls them
     * again.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Starts empty, so if the ad response has not arrived when the animation ends, no ad is shown.
     */
    private String imageUrl = "";
    private String adUrl;
    private Advertisement.OpensBean adOpen;
    /**
     * Seconds left in the countdown; the timer thread decrements it, the handler reads it, and it
     * stops at 0.
     */
    private int countDown = 5;
    boolean firstLaunch;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startanimation);
        ButterKnife.bind(this);

        // Issued before the animation starts, so the response has the animation's duration to
        // arrive.
        loadHomeAdvertisement();//获取首页广告

        // Asks for location when it is missing, and starts locating when it is granted.
        requestLocationPermission();
        // Read once; true, the default, sends the user to the guide screen instead of choosing by
        // login state.
        firstLaunch = MyApplication.prefs.getBoolean("isFrist", true);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.welcome);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束跳转新页面
                if (StringUtils.isEmpty(imageUrl)) {
                    jumpToNext();
                } else {
                    showAdvertisement();
                }
            }
        });

        welcome.startAnimation(animation);

        // loadJobTitleImages and syncServerTime only store results in MyApplication and the
        // preferences; they do not change the navigation here.
        loadJobTitleImages();
        syncServerTime();
        fetchScoreRules();
    }

    private void loadJobTitleImages() {
        NetWorks.loadJobTitls2Images(new BaseSubscriber<List<ImageWidthHeight>>(MyApplication.getInstance()) {
            @Override
            public void onNext(List<ImageWidthHeight> imagesList) {
                super.onNext(imagesList);
                // Kept in a static field of MyApplication for use by other screens.
                MyApplication.imageSizes = imagesList;
                LogUtil.log(imagesList.toString());
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                dismissLoadingDialog();
                LogUtil.log(ex.toString());
            }
        });
    }

    /**
     * SYNC SERVER TIME
     */
    private void syncServerTime() {
        NetWorks.getServerTime(new BaseSubscriber<Long>(MyApplication.getInstance()) {
            @Override
            public void onNext(Long aLong) {
                super.onNext(aLong);
                // The server time and the device time are written back to back, so the pair
                // records both clocks at about the same moment.
                MyApplication.prefsEditor.putLong("serverTime", aLong).commit();
                MyApplication.prefsEditor.putLong("curentTime", System.currentTimeMillis()).commit();
            }
        });
    }

    /**
     * 显示广告
     */
    private void showAdvertisement() {
        // createTimerTask must come first, because it creates the Timer and the task that the next
        // call schedules.
        createTimerTask();
        // The first tick comes after 1 s, then one every 1 s. The task runs on the timer thread,
        // so UI updates go through countDownHandler.
        timer.schedule(timerTask, 1000, 1000);
        mRlStartLayout.setVisibility(View.VISIBLE);
        // The ad image is requested at the full screen width and height.
        loadResizedImage(mSivStartAdds, imageUrl, MyApplication.getScreenWidth(),
                MyApplication.getScreenHeight());
        mSivStartAdds.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Stopping the countdown first keeps the handler from also calling jumpToNext
                // after this screen has moved on.
                stopTimer();
                MyApplication.isUpdating = true;
                Intent intent = new Intent(StartAnimation1Activity.this, StartAdvertisingActivity.class);
                intent.putExtra("url", adUrl);
                // adOpen is set whenever an ad is shown, because imageUrl only gets a value from
                // adOpen in handleAdvertisement.
                intent.putExtra("title", adOpen.getName());
                startActivity(intent);
                finish();
            }
        });
        mTxtStartJump.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                stopTimer();
                jumpToNext();
            }
        });
    }
    /**
     * 创建倒计时任务
     */
    public void createTimerTask() {
        // Each run decrements countDown only while it is above 0 and posts what=1. Starting from
        // 5, this gives five messages that show 4, 3, 2, 1 and 0, after which runs do nothing.
        timerTask = new TimerTask() {

            @Override
            public void run() {
                if (countDown > 0) {
                    countDown--;
                    Message msg = new Message();
                    msg.what = 1;
                    countDownHandler.sendMessage(msg);
                }
            }
        };
        // A new Timer is made on each call; once stopTimer cancels a Timer, it cannot be scheduled
        // again.
        timer = new Timer();
    }

    /**
     * The null checks let this run more than once, since the ad click, the skip button, the
     * handler and onDestroy can all call it.
     */
    public void stopTimer() {
        //结束Timer
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //结束TimerTask
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there and may
     * update views.
     */
    Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 1:
                    // At 0 the countdown stops and the screen moves on; the label is still set to
                    // "0秒" afterwards.
                    if (countDown == 0) {
                        stopTimer();
                        jumpToNext();
                    }
                    mTxtCountDown.setText(countDown + "秒");
                    break;
            }
        }
    };

    private void loadHomeAdvertisement() {
        NetWorks.getHomeAdvertisement(new BaseSubscriber<Advertisement>(MyApplication.getInstance()) {

            @Override
            public void onNext(Advertisement advertisement) {
                super.onNext(advertisement);
                // A null body leaves the ad fields unset, so no ad is shown.
                if (advertisement != null) {
                    handleAdvertisement(advertisement);
                }
            }
        });
    }

    private void handleAdvertisement(Advertisement advertisement) {
        List<Advertisement.IndexsBean> indexs = advertisement.getIndexs();
        List<Advertisement.OpensBean> opens = advertisement.getOpens();
        // Only the first entry of each list is used. A missing or empty index list clears
        // MyApplication.indexBean, while a missing or empty open list leaves the ad fields as they
        // were.
        if (indexs != null && indexs.size() > 0) {
            Advertisement.IndexsBean indexsBean = indexs.get(0);
            MyApplication.indexBean = indexsBean;
        } else {
            MyApplication.indexBean = null;
        }

        if (opens != null && opens.size() > 0) {
            adOpen = opens.get(0);
            adUrl = adOpen.getUrl();
            // adUrl is saved to the preferences only when it is non-null and non-empty.
            if (adUrl != null && adUrl.length() > 0)
                MyApplication.prefs.edit().putString("adUrl", adUrl).commit();
            imageUrl = adOpen.getImageUrl();
        }
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    /**
     * Goes to the guide on a first launch, and otherwise to the main or login screen by the
     * "isLogin" preference; every path finishes this activity.
     */
    public void jumpToNext(){
        if (!firstLaunch) {
            if (MyApplication.prefs.getBoolean("isLogin", false)) {
                launchActivity(Main3Activity.class);
            } else {
                launchActivity(LoginActivity.class);
            }
        } else {
            launchActivity(GuideActivity.class);
        }
        finish();
    }
    @Override
    protected void onDestroy() {
        // Cancels the timer and drops pending countdown messages, so no further tick reaches the
        // handler after destruction.
        stopTimer();
        countDownHandler.removeMessages(1);
        super.onDestroy();
        System.gc();
    }
}

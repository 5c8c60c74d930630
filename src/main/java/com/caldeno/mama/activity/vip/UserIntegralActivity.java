/*
 * Drives the user's level and points screen. onCreate binds views, builds the title bar and list
 * header, then draws the level header from the "userLevel" and "exp" values in
 * MyApplication.prefs. Each onResume fetches the mission list with NetWorks.getScore, fills the
 * adapter and expands the first group. An IntegralChildren event arriving through EventBus either
 * starts a share or re-fetches the profile, saves it, then reloads the missions and redraws the
 * header. The activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.caldeno.mama.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.adapter.IntegralAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.IntegralBean;
import com.caldeno.mama.bean.IntegralChildren;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.ProgressCustom;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/*
*用户积分类
*/
public class UserIntegralActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate. Anything that reads it, including setupTitle,
     * must run after ButterKnife.bind.
     */
    @BindView(R.id.mTitleIntegral)
    MyTitleView mTitleIntegral;
    /**
     * Mission list, bound by ButterKnife; setupTitle attaches the header and the adapter to it.
     */
    @BindView(R.id.mElvMission)
    ExpandableListView mElvMission;
    /**
     * Created with no items in setupTitle and filled later by loadScore.
     */
    private IntegralAdapter missionAdapter;
    /**
     * Reassigned on every refreshLevel call; the delayed progress runnable reads this field when
     * it fires.
     */
    private ProgressCustom progressView;
    /**
     * Header of the mission list. The level redraw looks up all its views here, so it must be
     * inflated before refreshLevel runs.
     */
    private View headerView;
    /**
     * Set to this in onCreate and passed to both BaseSubscriber instances.
     */
    private Context context;

    @Override
    protected void initData() {

    }


    @Override
    protected void onHandleMessage(Message msg) {

    }


    @Override
    protected void initView() {

    }



    /**
     * A null event, or one whose share flag is false, takes the profile-refresh branch.
     */
    @Subscribe
    public void onEventMainThread(IntegralChildren integralChildren) {

        if(integralChildren != null && integralChildren.isShare()){
            MyApplication.currentUrl = "soft";
            requestShare(this,"","","","");
        }else {

            NetWorks.toPersonalCent( new BaseSubscriber(context) {
                @Override
                public void onNext(Object o) {
                    handleUserInfo((UserInfos) o);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                }

                // The profile is saved first, then the mission list is reloaded and the header is
                // redrawn from MyApplication.prefs.
                public void handleUserInfo(UserInfos userInfos) {
                    super.onNext(userInfos);
                    MyApplication.saveUserInfo(userInfos);
                    loadScore();
                    refreshLevel();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);

        // Must run before setupTitle, which uses both bound views.
        ButterKnife.bind(this);

        this.context = this;

        setupTitle();
        // Registered after the header is inflated, so an event's refreshLevel call finds
        // headerView set.
        EventBus.getDefault().register(this);
    }

    private void setupTitle() {

        // Logs an analytics event each time the screen is created.
        AnalyticsHelper.sendEventAsync("toMyLevelPage","我的等级界面");

        mTitleIntegral.setTitle("我的等级");
        mTitleIntegral.setLeftBackGround(R.drawable.red_back);
        mTitleIntegral.setRightText("等级特权");
        mTitleIntegral.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(UserIntegralActivity.this,WebViewActivity.class);
                intent.putExtra("url","http://levels.example/mobile/app1/level.html");
                startActivity(intent);
            }
        });
        mTitleIntegral.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Inflated with no parent. The header is added before setAdapter because older ListView
        // versions reject addHeaderView after an adapter is set.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_integral,null);
        mElvMission.addHeaderView(headerView);
        missionAdapter = new IntegralAdapter(null, this);
        mElvMission.setAdapter(missionAdapter);
        // A null indicator removes the default expand arrow from group rows.
        mElvMission.setGroupIndicator(null);
        SimpleDraweeView mIvIntegralAvatar = (SimpleDraweeView) headerView.findViewById(R.id.mIvIntegralAvatar);

        // 加载头像
        if (!StringUtils.isEmpty(MyApplication.prefs.getString("image", ""))) {
            // Loads the saved avatar at 60 dp square. If no image is stored, the bundled resource
            // URI below is used.
            BaseActivity.loadResizedImage(mIvIntegralAvatar, MyApplication.prefs.getString("image", ""),
                    Integer.valueOf(BaseActivity.dp2px(this, 60.0F)),
                    Integer.valueOf(BaseActivity.dp2px(this, 60.0F)));
        } else {
            BaseActivity.loadUri(mIvIntegralAvatar, "res:///2130837628");
        }



        refreshLevel(); // 刷新等级动画
    }

    /**
     * 刷新等级
     */
    private void refreshLevel() {
        //刷新头像等级
        TextView mTxtIntegralLv = (TextView) headerView.findViewById(R.id.mTxtIntegralLv);
        // A missing level defaults to 0, which falls to the default branch below and hides the
        // progress bar.
        int userLevel = MyApplication.prefs.getInt("userLevel",0);
        int scorePer = 0;
        mTxtIntegralLv.setText("LV" + userLevel);
        //刷新积分进度,加载进度view
        progressView = (ProgressCustom) headerView.findViewById(R.id.mProgress);
        TextView mTxtIntegralTips = (TextView) headerView.findViewById(R.id.mTxtIntegralTips);
        LinearLayout mLlBottomTips = (LinearLayout) headerView.findViewById(R.id.mLlBottomTips);
        int exp = MyApplication.prefs.getInt("exp",0);
        Log.d("Debug","刷新积分" + exp);
        int nextNeed = 0;
        // Each level spans a points band: 1 is 0–100, 2 is 100–800, 3 is 800–2400, 4 is 2400–9600
        // and 5 is 9600–28800. scorePer is the integer percentage through the band, and nextNeed
        // is the points left to its end. For example, level 3 with exp 1200 gives
        // (1200−800)/1600×100 = 25 percent and nextNeed 1200.
        switch (userLevel){
            case 1:
                progressView.setStartValue(0);
                progressView.setEndValue(100);
                scorePer = (int) (exp / 100.0 * 100);
                nextNeed = 100 - exp;
                break;
            case 2:
                progressView.setEndValue(800);
                progressView.setStartValue(100);
                scorePer = (int) ((exp - 100) / 700.0 * 100);
                nextNeed = 800 - exp;
                break;
            case 3:
                progressView.setStartValue(800);
                progressView.setEndValue(2400);
                scorePer = (int) ((exp - 800) / 1600.0 * 100);
                nextNeed = 2400 - exp;
                break;
            case 4:
                progressView.setStartValue(2400);
                progressView.setEndValue(9600);
                scorePer = (int) ((exp - 2400) / 7200.0 * 100);
                nextNeed = 9600 - exp;
                break;
            case 5:
                progressView.setStartValue(9600);
                progressView.setEndValue(28800);
                scorePer = (int) ((exp - 9600) / 19200.0 * 100);
                nextNeed = 28800 - exp;
                break;

        }
        // A final copy is needed so the anonymous Runnable can capture the value.
        final int finalScorePer = scorePer;
        switch (userLevel) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                //刷新等级进度
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressView.setCurrentProgress(finalScorePer);
                            }
                        });
                    }
                }, 400);
                // The bar receives the raw exp as its value, while the delayed call sets the
                // percentage.
                progressView.setCurrentValue(exp);
                progressView.setVisibility(View.VISIBLE);
                // nextNeed is clamped to 0 when exp is already past the band end; the target shown
                // is userLevel + 1, so LV6 at level 5.
                mTxtIntegralTips.setText("再获得" + (nextNeed > 0 ? nextNeed : 0) + "积分就额可以成为LV" + (userLevel + 1));
                break;
            // Level 0, or any level above 5, hides the tips row and the bar. The "LV" label set
            // above still shows.
            default:
                mLlBottomTips.setVisibility(View.GONE);

                progressView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The mission list is refetched on every resume, including after returning from the
        // level-privileges page.
        loadScore();
    }

    private void loadScore() {
        NetWorks.getScore(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleIntegral((IntegralBean) o);
            }

            // A null bean leaves the adapter unchanged. Group 0 is expanded only when the list has
            // at least one item.
            public void handleIntegral(IntegralBean bean) {
                super.onNext(bean);
                if (bean != null) {
                    List<IntegralChildren> list = bean.getList();
                    missionAdapter.setItems(list);
                    if(list != null && list.size() > 0){
                        mElvMission.expandGroup(0);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so the Umeng share SDK can complete flows it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}

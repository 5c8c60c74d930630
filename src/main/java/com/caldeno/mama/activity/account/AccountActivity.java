/*
 * Shows the user's account page: a header with avatar, nickname and a status line, four count
 * badges, and a set of entries that open other screens. Every value shown is read from
 * MyApplication.prefs. initToolbar first refreshes those prefs from the server when the isLogin
 * flag is set, and refreshUserView then copies them into the views. The same refresh runs on
 * creation and whenever a UserInfos event arrives through EventBus, which is registered in
 * onCreate and unregistered in onDestroy. Click handling checks isLogin per entry and sends
 * logged-out users to LoginActivity instead of the target screen.
 */
package com.caldeno.mama.activity.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.activity.goodforoptimizing.ShopcartActivity;
import com.caldeno.mama.activity.home.InterviewControllorActivity;
import com.caldeno.mama.activity.home.InterviewNurseActivity;
import com.caldeno.mama.activity.home.InterviewUserActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.SignBean;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.view.SignInDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 我的界面
 */
public class AccountActivity extends BaseActivity {
    @BindView(R.id.ll_dingdan)
    LinearLayout llDingdan;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;
    @BindView(R.id.tv_yuyue_count)
    TextView tvYuyueCount;
    @BindView(R.id.tv_interview_count)
    TextView tvInterviewCount;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.iv_headimg)
    SimpleDraweeView ivHeadimg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desr)
    TextView tvDesr;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_info)
    RelativeLayout llInfo;
    @BindView(R.id.ll_yuyue)
    LinearLayout llYuyue;
    @BindView(R.id.ll_interview)
    LinearLayout llInterview;
    @BindView(R.id.ll_shoucang)
    LinearLayout llShoucang;
    @BindView(R.id.ll_huati)
    LinearLayout llHuati;
    @BindView(R.id.ll_qiandao)
    LinearLayout llQiandao;
    @BindView(R.id.ll_shangcheng)
    LinearLayout llShangcheng;
    @BindView(R.id.ll_jifen)
    LinearLayout llJifen;
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    @BindView(R.id.scv_scro)
    ScrollView scvScro;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.mIvBackgroud)
    ImageView mIvBackgroud;
    /**
     * Its clickable state is turned off when it opens MessageActivity and turned back on in
     * onResume.
     */
    @BindView(R.id.iv_xiaoxi)
    ImageView ivXiaoxi;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Binding must follow setContentView, because the bound ids only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        // Registered before the first refresh and paired with the unregister in onDestroy, so the
        // bus does not keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        initToolbar();
        AnalyticsHelper.sendPageViewAsync("mineVC", "我的页面");
    }

    /**
     * Any posted UserInfos triggers a fresh fetch and redraw; the event's own contents are not
     * read.
     */
    @Subscribe
    public void onEventMainThread(UserInfos info) {
        initToolbar();
    }

    // Refreshes the user info from the server when logged in, then updates the header views
    private void initToolbar() {
        if (MyApplication.prefs.getBoolean("isLogin", false)) {
            // On success the response is saved into prefs before redrawing, so refreshUserView
            // reads the new values; on error the redraw still runs, showing whatever prefs already
            // hold.
            NetWorks.toPersonalCent(new BaseSubscriber<UserInfos>(this) {
                @Override
                public void onNext(UserInfos userInfo) {
                    super.onNext(userInfo);
                    MyApplication.saveUserInfo(userInfo);
                    refreshUserView();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshUserView();
                }

            });

        } else {
            // Logged out: no request is made and the header is drawn straight from prefs.
            refreshUserView();
        }

    }


    /**
     * Reads prefs only and makes no network call, so it can be called after any pref change to
     * resync the header and badges.
     */
    public void refreshUserView() {
        if (MyApplication.prefs.getBoolean("isLogin", false)) {
            final SharedPreferences prefs = MyApplication.prefs;
            // A non-empty image URL is loaded resized to 60dp on both sides, converted to pixels
            // with dp2px; otherwise the fixed resource URI is shown.
            if (!StringUtils.isEmpty(prefs.getString("image", ""))) {
                BaseActivity.loadResizedImage(ivHeadimg, prefs.getString("image", ""), dp2px(this, 60.0F), dp2px(this, 60.0F));
            } else {
                BaseActivity.loadUri(ivHeadimg, "res:///2130837628");
            }

            tvName.setText(prefs.getString("nickname", "请前去完善信息"));
            // An empty nurseId means a mother account, and the status line follows motherType: one
            // value shows the due date, another shows the baby's birthday, each with a prompt when
            // that date is empty; any other value, including empty, gets the fixed text.
            if (StringUtils.isEmpty(MyApplication.prefs.getString("nurseId", ""))) {
                String motherType = MyApplication.prefs.getString("motherType", "");
                if ("怀孕中".equals(motherType)) {
                    if (!StringUtils.isEmpty(MyApplication.prefs.getString("preDate", "")))
                        tvDesr.setText("预产期:" + MyApplication.prefs.getString("preDate", ""));
                    else
                        tvDesr.setText("预产期未填写，请前去完善信息");
                } else if ("宝宝已出生".equals(motherType)) {
                    if (!StringUtils.isEmpty(MyApplication.prefs.getString("babyTime", "")))
                        tvDesr.setText("宝宝生日:" + MyApplication.prefs.getString("babyTime", ""));
                    else
                        tvDesr.setText("宝宝生日未填写，请前去完善信息");
                } else {
                    tvDesr.setText("备孕中");
                }
            } else {
                // Nurse account: the job titles are shown; when they are empty tvDesr is not set
                // and keeps its previous text.
                String jobTitles = MyApplication.prefs.getString("nurseJobTitles", "");
                if (!StringUtils.isEmpty(jobTitles)) {
                    tvDesr.setText(jobTitles);
                }
            }
        } else {
            // Logged out: placeholder avatar, a login prompt as the name, and an empty status
            // line.
            BaseActivity.loadUri(ivHeadimg, "res:///2130837628");
            tvName.setText("立即登录/注册");
            tvDesr.setText("");
        }
        // Badges are set in both login states; a missing key falls back to 0, and appending ""
        // turns the int into text, so a missing count shows "0".
        setTextSafe(tvOrderCount, MyApplication.prefs.getInt("orderCount", 0) + "");
        setTextSafe(tvCarCount, MyApplication.prefs.getInt("shoppingCount", 0) + "");

        setTextSafe(tvYuyueCount, MyApplication.prefs.getInt("packOrderCount", 0) + "");
        setTextSafe(tvInterviewCount, MyApplication.prefs.getInt("interviewCount", 0) + "");
    }

    /**
     * Left empty; setup happens in onCreate and initToolbar.
     */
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
     * One handler for all thirteen bound ids; every case except iv_back checks isLogin and opens a
     * login screen when it is false.
     */
    @OnClick({R.id.ll_yuyue, R.id.ll_dingdan, R.id.ll_cart, R.id.iv_xiaoxi, R.id.ll_info,
            R.id.iv_back,R.id.ll_interview, R.id.ll_shoucang,
            R.id.ll_qiandao, R.id.ll_shangcheng, R.id.ll_yue, R.id.ll_huati, R.id.ll_jifen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xiaoxi:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    Intent intent = new Intent();
                    intent.setClass(this, MessageActivity.class);
                    startActivity(intent);
                    // Disabling the icon stops a second tap from starting MessageActivity again
                    // before this page resumes.
                    ivXiaoxi.setClickable(false);
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_back:
                finish();
            break;
            case R.id.ll_cart:
                // The analytics event is sent before the login check, so the tap is recorded
                // whether or not the user is logged in.
                AnalyticsHelper.sendEventAsync("mineVC_Cart_shoppingCartVC","我的页面点击“我的购物车”事件");
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    UiUtils.openActivity(this, ShopcartActivity.class);
                } else {
                    UiUtils.openActivity(this, LoginActivity.class);
                }
                break;
            case R.id.ll_info:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    // This entry sends a different event per branch: one for opening profile info,
                    // one for going to login.
                    AnalyticsHelper.sendEventAsync("accountVC_user_userInfoVC","个人界面点击“用户头像”事件");
                    UiUtils.openActivity(this, InfomationActivity.class);
                } else {
                    AnalyticsHelper.sendEventAsync("accountVC_login_loginVC","个人界面点击“注册登录”事件");
                    UiUtils.openActivity(this, LoginActivity.class);
                }
                break;
            case R.id.ll_yuyue:
                AnalyticsHelper.sendEventAsync("mineVC_Appointment_myAppointmentVC","我的页面点击“预约与候选”事件");
                if (!MyApplication.prefs.getBoolean("isLogin", false)) {
                    UiUtils.openActivity(this, LoginActivity.class);
                } else {
                    UiUtils.openActivity(this, OrderRecordActivity.class);
                }
                break;
            case R.id.ll_dingdan:
                AnalyticsHelper.sendEventAsync("mineVC_Order_myOrderVC","我的页面点击“我的订单”事件");
                if (!MyApplication.prefs.getBoolean("isLogin", false)) {
                    UiUtils.openActivity(this, LoginActivity.class);
                } else {
                    UiUtils.openActivity(this, MyOrderActivity.class);
                }
                break;
            case R.id.ll_interview:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    // Which interview screen opens depends on the stored identity.
                    openInterviewPage();
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_shoucang:
                AnalyticsHelper.sendEventAsync("mineVC_Collect_myCollectVC","我的页面点击“我的收藏”事件");
                if (!MyApplication.prefs.getBoolean("isLogin", false)) {
                    UiUtils.openActivity(this, LoginActivity.class);
                } else {
                    UiUtils.openActivity(this, MyCollectionActivityNew.class);
                }
                break;
            case R.id.ll_huati:
                AnalyticsHelper.sendEventAsync("mineVC_Time_timeCenterVC","我的页面点击“时光中心”事件");
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    Intent intent = new Intent(this, CommunityPersonalActivity.class);
                    // The stored user id is passed as the "id" extra, with 0 when the key is
                    // absent.
                    intent.putExtra("id", MyApplication.prefs.getInt("id", 0));
                    startActivity(intent);
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_yue:
                AnalyticsHelper.sendEventAsync("mineVC_Balance_myBalanceVC","我的页面点击“我的余额”页面");
                if (!MyApplication.prefs.getBoolean("isLogin", false)) {
                    launchActivity(LoginActivity.class);
                } else {
                    UiUtils.openActivity(this, MyBalanceActivity.class);
                }
                break;
            case R.id.ll_jifen:
                AnalyticsHelper.sendEventAsync("accountVC_jifen_myjifenVC","个人界面点击“我的积分”事件");
                if (!MyApplication.prefs.getBoolean("isLogin", false)) {
                    UiUtils.openActivity(this, LoginActivity.class);
                } else {
                    UiUtils.openActivity(this, MyIntegralActivity.class);
                }
                break;
            case R.id.ll_qiandao:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    // The sign-in event is only recorded for logged-in users.
                    AnalyticsHelper.sendEventAsync("mineVC_Sign","我的界面点击“签到”事件");
                    // canSign is cleared by signIn after a successful request; until then each tap
                    // builds a new dialog.
                    if (MyApplication.prefs.getBoolean("canSign", false)) {
                        final SignInDialog dialog = new SignInDialog(this);
                        dialog.contentView.findViewById(R.id.btn_signin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                // Reports the click to the GrowingIO agent before the sign-in
                                // logic runs.
                                VdsAgent.onClick(this, v);
                                // The dialog closes right away; the result arrives later as a
                                // toast from signIn's subscriber.
                                signIn();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // canSign is false, so the already-signed-in toast is shown and no dialog
                        // is built.
                        BaseActivity.showToast("您今天已经签到，明天再试吧！");
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_shangcheng:
                AnalyticsHelper.sendEventAsync("mineVC_Point_pointsVC","我的页面点击“积分商城”事件");
                if (!MyApplication.prefs.getBoolean("isLogin", false)) {
                    UiUtils.openActivity(this, LoginActivity.class);
                } else {
                    // Logged-in users reach the points store through loadCreditPage.
                    loadCreditPage(this);
                }
                break;
        }
    }

    /**
     * Maps the identity pref to a screen: "user", "nurse" or "controllor"; any other value,
     * including the empty default, opens nothing.
     */
    private void openInterviewPage() {
        String identity = MyApplication.prefs.getString("identity", "");
        if (identity.equals("user")) {
            launchActivity(InterviewUserActivity.class);
        } else if (identity.equals("nurse")) {
            launchActivity(InterviewNurseActivity.class);
        } else if (identity.equals("controllor")) {
            launchActivity(InterviewControllorActivity.class);
        }
    }

    /**
     * On success the total score is stored and canSign is cleared, so later taps show the
     * already-signed toast; the toast reports streak days, points earned and total, e.g. signDay
     * 3, signScore 5, allScore 120 gives a message with 3, 5 and 120.
     */
    public void signIn() {
        NetWorks.saveSign(new BaseSubscriber<SignBean>(this) {
            @Override
            public void onNext(SignBean signBean) {
                super.onNext(signBean);
                // Each put is followed by commit, which writes the change synchronously.
                MyApplication.prefsEditor.putInt("score", signBean.getAllScore()).commit();
                MyApplication.prefsEditor.putBoolean("canSign", false).commit();
                BaseActivity.showToast("恭喜您连续签到" + signBean.getSignDay() + "天，本次签到获取" + signBean.getSignScore() + "积分，目前总积分为" + signBean.getAllScore());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the message icon that was disabled when MessageActivity was opened.
        ivXiaoxi.setClickable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so no further UserInfos events reach this instance.
        EventBus.getDefault().unregister(this);
    }
}

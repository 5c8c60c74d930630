/*
 * Shows the account screen: a user header, four counters and a set of entry points into other
 * screens. Every displayed value is read from MyApplication.prefs. NetWorks.toPersonalCent fetches
 * fresh user data, MyApplication.saveUserInfo stores it, and refreshViews then reads the prefs
 * back, so saving has to come before refreshing. A fetch runs on each onResume, and also when a
 * TitleEvent or UserInfos event arrives on EventBus while logged in; when logged out, those events
 * only refresh. Taps on the twelve bound views reach onClick, which mostly checks the isLogin flag
 * and opens either the chosen screen or LoginActivity.
 */
package com.caldeno.mama.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.activity.goodforoptimizing.ShopcartActivity;
import com.caldeno.mama.activity.home.InterviewControllorActivity;
import com.caldeno.mama.activity.home.InterviewNurseActivity;
import com.caldeno.mama.activity.home.InterviewUserActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.UiUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class AccountFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_xiaoxi)
    ImageView iv_xiaoxi;
    @BindView(R.id.iv_headimg)
    SimpleDraweeView iv_headimg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desr)
    TextView tv_desr;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_car_count)
    TextView tv_car_count;
    @BindView(R.id.tv_yuyue_count)
    TextView tv_yuyue_count;
    @BindView((R.id.iv_setting))
    ImageView iv_setting;
    @BindView(R.id.scv_scro)
    ScrollView scv_scro;
    @BindView(R.id.tv_interview_count)
    TextView tv_interview_count;
    @BindView(R.id.ll_dingdan)
    LinearLayout ll_dingdan;
    @BindView(R.id.ll_info)
    RelativeLayout ll_info;
    @BindView(R.id.ll_yue)
    LinearLayout ll_yue;
    @BindView(R.id.ll_cart)
    LinearLayout ll_cart;
    @BindView(R.id.ll_yuyue)
    LinearLayout ll_yuyue;
    @BindView(R.id.ll_interview)
    LinearLayout ll_interview;
    @BindView(R.id.ll_huati)
    LinearLayout ll_huati;
    @BindView(R.id.ll_shoucang)
    LinearLayout ll_shoucang;
    @BindView(R.id.ll_yijian)
    LinearLayout ll_yijian;
    @BindView(R.id.ll_lianxi)
    LinearLayout ll_lianxi;

    /**
     * hostActivity holds the hosting activity captured when the view was created. It serves as the
     * BaseSubscriber context and for starting activities.
     */
    private Context hostActivity;

    /**
     * ButterKnife.bind has to run before any bound field is touched, because the fields stay null
     * until then. The isRegistered guard stops the fragment from registering twice when its view
     * is recreated while the fragment itself survives. The registration is held until onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, view);
        hostActivity = getActivity();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        AnalyticsHelper.sendPageViewAsync("mineVC", "我的页面");
        return view;
    }

    /**
     * Runs every time the screen becomes visible, so the header and counters are refetched after
     * returning from any screen opened by onClick. It re-enables the message icon that onClick
     * disables after opening MessageActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        iv_xiaoxi.setClickable(true);
        loadPersonalCenter2();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * While logged in, runs the same fetch, save and refresh sequence as loadPersonalCenter2,
     * written inline. While logged out, it skips the network call and only redraws from prefs,
     * which gives the login prompt and the stored counters.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(TitleEvent event) {
        if (MyApplication.prefs.getBoolean("isLogin", false)) {
            NetWorks.toPersonalCent(new BaseSubscriber(hostActivity) {
                @Override
                public void onNext(Object data) {
                    handleUserInfo((UserInfos) data);
                }

                @Override
                public void onError(Throwable e) {
                    // The view is redrawn even when the request fails, so the screen still shows
                    // whatever the prefs already hold.
                    super.onError(e);
                    refreshViews();
                }

                // Calls the base subscriber's onNext first, then stores the data before
                // refreshViews, because refreshViews reads only the prefs and would otherwise show
                // stale values.
                public void handleUserInfo(UserInfos data) {
                    super.onNext(data);
                    MyApplication.saveUserInfo(data);
                    refreshViews();
                }
            });
        } else {
            refreshViews();
        }
    }

    /**
     * The event payload itself is not used. While logged in it starts a new fetch through
     * loadPersonalCenter2, and otherwise it only redraws from prefs.
     */
    @Subscribe
    public void onEventMainThread(UserInfos event) {//用户信息更新
        if (MyApplication.prefs.getBoolean("isLogin", false)) {
            loadPersonalCenter2();
        } else {
            refreshViews();
        }
    }

    /**
     * Requests the personal center data using hostActivity as the subscriber context. On success
     * it saves the result and redraws; on error it redraws from the values already stored.
     */
    private void loadPersonalCenter2() {
        NetWorks.toPersonalCent(new BaseSubscriber(hostActivity) {
            @Override
            public void onNext(Object data) {
                handleUserInfo((UserInfos) data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshViews();
            }

            public void handleUserInfo(UserInfos data) {
                super.onNext(data);
                // Save first, because refreshViews builds the screen only from
                // MyApplication.prefs.
                MyApplication.saveUserInfo(data);
                refreshViews();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    /**
     * Rebuilds the header and counters from MyApplication.prefs alone. When logged in, an empty
     * image entry loads the built-in resource URI, otherwise the stored image is loaded at 60dp
     * square. The name falls back to a prompt text. tv_desr depends on the account kind: an empty
     * nurseId means a mother account, which shows the due date or baby birthday for the two
     * motherType values checked, or a fixed text for any other value.
     */
    public void refreshViews() {
        SharedPreferences preferences = MyApplication.prefs;
        if (preferences.getBoolean("isLogin", false)) {
            if (StringUtils.isEmpty(preferences.getString("image", ""))) {
                BaseActivity.loadUri(iv_headimg, "res:///2130837628");//加载默认显示图片
            } else {
                // dp2px turns 60dp into pixels for the current screen density, so the decode size
                // matches the header's on-screen size.
                BaseActivity.loadResizedImage(iv_headimg, preferences.getString("image", ""),
                        BaseActivity.dp2px(hostActivity, 60.0F), BaseActivity.dp2px(hostActivity, 60.0F));
            }
            tv_name.setText(preferences.getString("nickname", "请前去完善信息"));
            if (StringUtils.isEmpty(MyApplication.prefs.getString("nurseId", ""))) {
                String motherType = MyApplication.prefs.getString("motherType", "");
                if ("怀孕中".equals(motherType)) {
                    if (!StringUtils.isEmpty(MyApplication.prefs.getString("preDate", ""))) {
                        tv_desr.setText("预产期:" + MyApplication.prefs.getString("preDate", ""));
                    } else {
                        tv_desr.setText("预产期未填写，请前去完善信息");
                    }
                } else if ("宝宝已出生".equals(motherType)) {
                    if (!StringUtils.isEmpty(MyApplication.prefs.getString("babyTime", ""))) {
                        tv_desr.setText("宝宝生日:" + MyApplication.prefs.getString("babyTime", ""));
                    } else {
                        tv_desr.setText("宝宝生日未填写，请前去完善信息");
                    }
                } else {//默认类型备孕中
                    tv_desr.setText("备孕中");
                }
            } else {//月嫂显示职称
                // With a non-empty nurseId but empty nurseJobTitles, tv_desr is left untouched and
                // keeps the text it had before.
                String titles = MyApplication.prefs.getString("nurseJobTitles", "");
                if (!StringUtils.isEmpty(titles)) {
                    tv_desr.setText(titles);
                }
            }

        } else {//没有登录的

            BaseActivity.loadUri(iv_headimg, "res:///2130837628");
            tv_name.setText("立即登录/注册");
            tv_desr.setText("");
        }
        // The counters are set whether or not the user is logged in. Each int is turned into text,
        // so an orderCount of 3 becomes "3", and a missing key gives "0".
        setTextOrEmpty(tv_order_count, MyApplication.prefs.getInt("orderCount", 0) + "");
        setTextOrEmpty(tv_car_count, MyApplication.prefs.getInt("shoppingCount", 0) + "");
        setTextOrEmpty(tv_yuyue_count, MyApplication.prefs.getInt("packOrderCount", 0) + "");
        setTextOrEmpty(tv_interview_count, MyApplication.prefs.getInt("interviewCount", 0) + "");
    }

    /**
     * Every id listed here is also wired to this method by the binding class. VdsAgent.onClick is
     * called first so the tap is recorded before dispatch. iv_setting and ll_lianxi open their
     * screens without checking login; every other case opens LoginActivity when isLogin is false.
     * Some cases send an analytics event before the login check, and ll_info sends a different
     * event for each branch.
     */
    @OnClick({R.id.iv_xiaoxi, R.id.ll_info, R.id.iv_setting, R.id.ll_yue, R.id.ll_cart, R.id.ll_yuyue,
            R.id.ll_dingdan, R.id.ll_interview, R.id.ll_huati, R.id.ll_shoucang, R.id.ll_yijian, R.id.ll_lianxi})
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_xiaoxi:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MessageActivity.class);
                    startActivity(intent);
                    // Disabling the icon stops repeated taps from starting MessageActivity again;
                    // onResume makes it clickable again on return.
                    iv_xiaoxi.setClickable(false);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_cart:

                AnalyticsHelper.sendEventAsync("mineVC_Cart_shoppingCartVC",
                        "我的页面点击“我的购物车”事件");
                if (MyApplication.prefs.getBoolean("isLogin", false)) {// 是否登录
                    UiUtils.openActivity(getActivity(), ShopcartActivity.class);
                } else {
                    UiUtils.openActivity(getActivity(), LoginActivity.class);
                }
                break;

            case R.id.ll_info:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {// 是否登录
                    AnalyticsHelper.sendEventAsync("accountVC_user_userInfoVC",
                            "个人界面点击“用户头像”事件");
                    UiUtils.openActivity(getActivity(), InfomationActivity.class);
                } else {
                    AnalyticsHelper.sendEventAsync("accountVC_login_loginVC",
                            "个人界面点击“注册登录”事件");
                    UiUtils.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.iv_setting:
                AnalyticsHelper.sendEventAsync("accountVC_settings_settingsVC",
                        "个人界面点击“设置”事件");
                UiUtils.openActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.ll_yuyue:
                AnalyticsHelper.sendEventAsync("mineVC_Appointment_myAppointmentVC",
                        "我的页面点击“预约与候选”事件");
                if (MyApplication.prefs.getBoolean("isLogin", false)) {// 是否登录
                    UiUtils.openActivity(getActivity(), OrderRecordActivity.class);
                } else {
                    UiUtils.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_dingdan:
                AnalyticsHelper.sendEventAsync("mineVC_Order_myOrderVC",
                        "我的页面点击“我的订单”事件");
                if (MyApplication.prefs.getBoolean("isLogin", false)) {// 是否登录
                    UiUtils.openActivity(getActivity(), MyOrderActivity.class);
                } else {
                    UiUtils.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_interview:
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    startInterviewActivity();
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_shoucang:
                AnalyticsHelper.sendEventAsync("mineVC_Collect_myCollectVC",
                        "我的页面点击“我的收藏”事件");
                if (MyApplication.prefs.getBoolean("isLogin", false)) {// 是否登录
                    UiUtils.openActivity(getActivity(), MyCollectionActivityNew.class);
                } else {
                    UiUtils.openActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_huati:
                AnalyticsHelper.sendEventAsync("mineVC_Time_timeCenterVC",
                        "我的页面点击“时光中心”事件");
                if (MyApplication.prefs.getBoolean("isLogin", false)) {// 是否登录
                    Intent topic = new Intent(hostActivity, CommunityPersonalActivity.class);
                    // Passes the stored user id as the "id" extra; if no id is stored, 0 is sent.
                    topic.putExtra("id", MyApplication.prefs.getInt("id", 0));
                    hostActivity.startActivity(topic);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_yue:
                AnalyticsHelper.sendEventAsync("mineVC_Balance_myBalanceVC",
                        "我的页面点击“我的余额”页面");
                if (MyApplication.prefs.getBoolean("isLogin", false)) {// 是否登录
                    // hostActivity came from getActivity(), so this cast to Activity holds while the
                    // fragment is attached.
                    UiUtils.openActivity((Activity) hostActivity, MyBalanceActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_yijian:
                AnalyticsHelper.sendEventAsync("mineVC_Suggest_mySuggestionVC",
                        "我的页面点击“意见反馈”事件");
                if (MyApplication.prefs.getBoolean("isLogin", false)) {// 是否登录
                    UiUtils.openActivity(getActivity(), SettingSueegstionActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.ll_lianxi:
                // Unlike the other cases, this one reports a page view rather than an event.
                AnalyticsHelper.sendPageViewAsync("accountVC_contactClick_kefuVC", "个人界面点击联系客服");
                UiUtils.openActivity(getActivity(), ContactActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the interview screen from the stored identity string. Any value other than the three
     * matched, including the empty default, does nothing, so the tap has no visible effect.
     */
    private void startInterviewActivity() {
        String identity = MyApplication.prefs.getString("identity", "");
        if (identity.equals("user")) {//用户端
            navigateTo(InterviewUserActivity.class);
        } else if (identity.equals("nurse")) {//月嫂端
            navigateTo(InterviewNurseActivity.class);
        } else if (identity.equals("controllor")) {//管理端
            navigateTo(InterviewControllorActivity.class);
        }
    }

}

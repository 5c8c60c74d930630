/*
 * Shows a profile header and routes each row's tap to another screen. The avatar and nickname come
 * from MyApplication.prefs, and the attention, fan and circle counts are fetched by
 * NetWorks.centerHead. The stored "id" drives the fetch: -1, returned when no id is saved, skips
 * it, both at creation and when a RefreshCircleNum event arrives on EventBus. The activity
 * registers for events in initUserInfo and unregisters in onDestroy.
 */
package com.caldeno.mama.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.community.CommunityMyAttentionActivity;
import com.caldeno.mama.activity.community.CommunityMyCircleActivity;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.activity.home.InterviewControllorActivity;
import com.caldeno.mama.activity.home.InterviewNurseActivity;
import com.caldeno.mama.activity.home.InterviewUserActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityCenterBean;
import com.caldeno.mama.bean.RefreshCircleNum;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.utils.DeviceConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.mRlLeftArrow)
    RelativeLayout mRlLeftArrow;
    @BindView(R.id.mIvPersonalAvatar)
    SimpleDraweeView mIvPersonalAvatar;
    @BindView(R.id.mTxtCenterName)
    TextView mTxtCenterName;
    @BindView(R.id.mTxtCenterAttention)
    TextView mTxtCenterAttention;
    @BindView(R.id.mLlCenterAttention)
    LinearLayout mLlCenterAttention;
    @BindView(R.id.mTxtCenterFans)
    TextView mTxtCenterFans;
    @BindView(R.id.mLlCenterFans)
    LinearLayout mLlCenterFans;
    @BindView(R.id.mTxtCenterCircles)
    TextView mTxtCenterCircles;
    @BindView(R.id.mLlCenterCircle)
    LinearLayout mLlCenterCircle;
    @BindView(R.id.mRlCenterOrder)
    RelativeLayout mRlCenterOrder;
    @BindView(R.id.mRlCenterView)
    RelativeLayout mRlCenterView;
    @BindView(R.id.mRlCenterAppointment)
    RelativeLayout mRlCenterAppointment;
    @BindView(R.id.mRlCenterCollection)
    RelativeLayout mRlCenterCollection;
    @BindView(R.id.rel_laout)
    RelativeLayout relLaout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_personal_center);
        ButterKnife.bind(this);
        initUserInfo();
    }

    /**
     * Fetches the counts again after a RefreshCircleNum is posted; the event's content is not
     * read.
     */
    @Subscribe
    public void onEventMainThread(RefreshCircleNum num) {
        if (userId != -1) {
            loadCenterData();
        }
    }


    private void initUserInfo() {
        // A non-empty "image" preference is loaded as the avatar; otherwise a bundled resource URI
        // is shown.
        if (!StringUtils.isEmpty(MyApplication.prefs.getString("image", ""))) {
            BaseActivity.loadImage(mIvPersonalAvatar, MyApplication.prefs.getString("image", ""));
        } else {
            BaseActivity.loadUri(mIvPersonalAvatar, "res:///2130837628");
        }
        // Without a saved nickname, the default string prompts the user to complete their profile.
        mTxtCenterName.setText(MyApplication.prefs.getString("nickname", "请前去完善信息"));
        // -1 is the default when no id is stored, and it is the sentinel checked before each
        // fetch.
        userId = MyApplication.prefs.getInt("id", -1);
        if (userId != -1) {
            // 设置顶部数据
            loadCenterData();
        }
        // Registration comes after the first fetch has started, so a RefreshCircleNum posted
        // before this point is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the register call in initUserInfo.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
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
     * One handler serves all the listed views and dispatches on the clicked id.
     */
    @OnClick({R.id.mRlLeftArrow, R.id.mLlCenterAttention, R.id.mLlCenterFans, R.id.mLlCenterCircle, R.id.mRlCenterOrder, R.id.mRlCenterView, R.id.mRlCenterAppointment, R.id.mRlCenterCollection, R.id.rel_laout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRlLeftArrow:
                finish();
                break;
            case R.id.rel_laout:
                Intent profileIntent = new Intent(PersonalCenterActivity.this, CommunityPersonalActivity.class);
                // The profile screen gets the stored id with 0 as the fallback, unlike the -1 used
                // to gate the fetch.
                profileIntent.putExtra("id", MyApplication.prefs.getInt("id", 0));
                startActivity(profileIntent);
                break;
            case R.id.mLlCenterAttention:
                // 关注
                Intent intent = new Intent(PersonalCenterActivity.this, CommunityMyAttentionActivity.class);
                // Attention and fans open the same CommunityMyAttentionActivity and are told apart
                // by the "type" extra.
                intent.putExtra("type", "attention");
                startActivity(intent);
                break;
            case R.id.mLlCenterFans:
                // 粉丝
                Intent fansIntent = new Intent(PersonalCenterActivity.this, CommunityMyAttentionActivity.class);
                fansIntent.putExtra("type", "fans");
                startActivity(fansIntent);
                break;
            case R.id.mLlCenterCircle:
                // 圈子
                Intent circleIntent = new Intent(PersonalCenterActivity.this, CommunityMyCircleActivity.class);
                circleIntent.putExtra("type", "my");
                startActivity(circleIntent);
                break;
            case R.id.mRlCenterOrder:
                // 订单
                launchActivity(MyOrderActivity.class);
                break;
            case R.id.mRlCenterView:
                openInterviews();
                break;
            case R.id.mRlCenterAppointment:
                // 预约
                launchActivity(OrderRecordActivity.class);
                break;
            case R.id.mRlCenterCollection:
                // 收藏

                launchActivity(MyCollectionActivityNew.class);
                break;
        }
    }

    private void openInterviews() {
        // Picks the screen by the stored "identity": "user" and "controllor" open interview lists,
        // and "nurse" opens the service list. An empty or unknown identity opens nothing.
        String identity = MyApplication.prefs.getString("identity", "");
        if (identity.equals("user")) {
            // 我的采访
            launchActivity(InterviewUserActivity.class);
        } else if (identity.equals("nurse")) {
            // 我的服务
            launchActivity(InterviewNurseActivity.class);
        } else if (identity.equals("controllor")) {
            // 我的采访
            launchActivity(InterviewControllorActivity.class);
        }
    }

    /**
     * Set in initUserInfo before any fetch and read by loadCenterData, which sends it as a decimal
     * string.
     */
    private int userId;

    private void loadCenterData() {
        // The subscriber is built with DeviceConfig.context rather than this activity. A null bean
        // is skipped, and errors go only to BaseSubscriber.onError.
        NetWorks.centerHead(userId + "", new BaseSubscriber<CommunityCenterBean>(DeviceConfig.context) {
            @Override
            public void onNext(CommunityCenterBean centerBean) {
                onCenterLoaded(centerBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            public void onCenterLoaded(CommunityCenterBean centerBean) {
                super.onNext(centerBean);
                if (centerBean != null) {
                    showCenterCounts(centerBean);
                }
            }

        });
    }

    /**
     * Each count updates its TextView only when non-null, so a missing field leaves the existing
     * text in place. Example: an attention amount of 12 is shown as "12".
     */
    private void showCenterCounts(CommunityCenterBean centerBean) {
        Integer attentionCount = centerBean.getMyAttentionAmount();
        if (attentionCount != null) {
            mTxtCenterAttention.setText(attentionCount + "");
        }
        Integer fansCount = centerBean.getMyFanAmont();
        if (fansCount != null) {
            mTxtCenterFans.setText(fansCount + "");

        }
        Integer circleCount = centerBean.getMyBlockAmunt();
        if (circleCount != null) {
            mTxtCenterCircles.setText(circleCount + "");
        }
    }
}

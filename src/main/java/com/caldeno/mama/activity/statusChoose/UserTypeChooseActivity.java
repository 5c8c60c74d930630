/*
 * Screen where the user picks one of five states (family member, preparing for pregnancy,
 * pregnant, boy, girl), posts that choice to the server and then moves to the next setup step. A
 * non-empty motherType extra means the screen was opened to change an existing state. In that case
 * the title gets a back button and the back key returns result 1. Without that extra, the back key
 * needs two presses within three seconds to exit the app. The activity also closes itself whenever
 * a ToolsBean is posted on the default EventBus.
 */
package com.caldeno.mama.activity.statusChoose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.RefreshInfomation;
import com.caldeno.mama.bean.ToolsBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 用户状态选择Activity
 */

public class UserTypeChooseActivity extends BaseActivity {
    @BindView(R.id.mTitleUserType)
    MyTitleView mTitleUserType;
    @BindView(R.id.mLlUserType)
    LinearLayout mLlUserType;
    @BindView(R.id.mRlUserTypePrePregant)
    RelativeLayout mRlUserTypePrePregant;
    @BindView(R.id.mRlUserTypePregant)
    RelativeLayout mRlUserTypePregant;
    @BindView(R.id.mRlUserTypeBoy)
    RelativeLayout mRlUserTypeBoy;
    @BindView(R.id.mRlUserTypeGirl)
    RelativeLayout mRlUserTypeGirl;
    private Context context;
    Intent intent;
    /**
     * 选择完成后是否进入首页
     */
    private boolean toMain;
    /**
     * Null or empty on a first-time choice. It decides both whether the title shows a back button
     * and what the back key does.
     */
    private String motherType;

    /**
     * Together with backPressCount this tracks the double-press exit. An odd count means the next
     * back press is a first press; an even count means it may confirm the exit if it falls within
     * 3000 ms of lastBackPressTime.
     */
    private Date lastBackPressTime;
    private int backPressCount = 1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the default EventBus stops delivering events
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any ToolsBean event closes this screen; the event's content is ignored.
     */
    @Subscribe
    public void onEventMainThread(ToolsBean toolsBean) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_type_choose);
        ButterKnife.bind(this);
        context = this;

        // Kept in a field so onKeyDown can hand it back through setResult.
        intent = getIntent();

        motherType = intent.getStringExtra("motherType");
        EventBus.getDefault().register(this);
        initTitle();
    }

    @Override
    protected void initView() {

    }

    private void initTitle() {
        AnalyticsHelper.sendEventAsync("toStatePage", "状态选择页-到达");
        //标题初始化
        mTitleUserType.setTitle("请选择");
        // Only a screen opened with a motherType offers the title back button; on a first-time
        // choice the back key is the only way out.
        if (!StringUtils.isEmpty(motherType)) {
            mTitleUserType.setLeftBackGround(R.drawable.red_back);
            mTitleUserType.setLeftBtnListener( new MyTitleView.LeftBtnListener() {
                @Override
                public void onLeftClick() {
                    finish();
                }
            });
        }
        // Read during onCreate, before any click can submit, because handleResult forwards this
        // flag to every following step.
        toMain = getIntent().getBooleanExtra("PARAM_ISTOMAIN", false);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onHandleMessage(Message msg) {

    }


    @OnClick({R.id.mLlUserType, R.id.mRlUserTypePrePregant, R.id.mRlUserTypePregant, R.id.mRlUserTypeBoy, R.id.mRlUserTypeGirl})
    public void onViewClicked(View view) {
        final String pageType;
        // Each branch only maps the clicked view to the type string that is sent to the server and
        // compared in handleResult. The boy and girl cases use English strings, while the other
        // three use the Chinese labels.
        switch (view.getId()) {
            case R.id.mLlUserType://是家属
                pageType = "家属";
                submitUserType(pageType);
                break;
            case R.id.mRlUserTypePrePregant://备孕中
                pageType = "备孕中";
                submitUserType(pageType);
                break;
            case R.id.mRlUserTypePregant://怀孕中
                pageType = "怀孕中";
                submitUserType(pageType);
                break;
            case R.id.mRlUserTypeBoy://生了王子
                pageType = "boy";
                submitUserType(pageType);
                break;
            case R.id.mRlUserTypeGirl://生了公主
                pageType = "girl";
                submitUserType(pageType);
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!StringUtils.isEmpty(motherType)) {
                intent.putExtra("motherType", motherType);
                // Hands back the motherType the screen was opened with, under result code 1.
                setResult(1, intent);
                finish();
            } else {
                Date date = new Date(System.currentTimeMillis());
                // Example: presses at 0 s and 1 s exit the app. Presses at 0 s and 5 s re-arm the
                // timer and leave the count at 3. A third press at 6 s then only re-arms again,
                // and a fourth press within 3 s of that one exits.
                if (backPressCount % 2 == 1) {//奇数次，按第一次时
                    lastBackPressTime = date;
                    backPressCount++;
                    showToast("真的要退出吗！再次点击退出");
                } else if (backPressCount % 2 == 0) {//偶数次，按第二次时
                    long currentTime = date.getTime();// 获取当前的时间
                    // lastBackPressTime was set on the press that made the count even, so it is
                    // non-null here.
                    long timePeriod = currentTime - lastBackPressTime.getTime(); //获取时间差
                    if (timePeriod < 3000) {//如果按下的时间差小于3秒，这判断是第二次按下的时间
                        finish();
                        // Resets the static MyApplication state before ActivityStack closes the
                        // app.
                        MyApplication.isUpdating=false;
                        MyApplication.indexBean=null;
                        ActivityStack.getInstance().exitApp(context);
                        //关闭APP
                        AnalyticsHelper.sendEventAsync("leaveStatePage", "状态选择页-关闭APP");
                    } else {//否则就是第一次按下
                        lastBackPressTime = date;
                        backPressCount++;
                        showToast("真的要退出吗！再次点击退出");
                    }
                }
            }
            // For the back key this returns false without calling super, so the default back
            // handling does not run from here; all other keys go to super.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * @param pageType 页面类型
     *                 提交用户状态并跳转到对应页面
     */
    private void submitUserType(String pageType) {
        // The loading indicator is hidden in onError and in handleResult, so either outcome of the
        // request clears it.
        showLoading();
        NetWorks.postUserType(pageType, new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object object) {
                        // The response is cast to String but its content is not otherwise used;
                        // reaching onNext is what counts as success.
                        handleResult((String) object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }

                    public void handleResult(String str) {
                        super.onNext(str);
                        hideLoading();
                        if (pageType.equals("家属")) {
                            AnalyticsHelper.sendEventAsync("clickRelation", "状态选择页-我是家属");
                            // commit writes synchronously, so the preference is already stored
                            // when RefreshInfomation is posted.
                            MyApplication.prefs.edit().putString("motherType", "家属").commit();
                            EventBus.getDefault().post(new RefreshInfomation());
//                如果需要进入首页，则执行下列操作跳转到首页
                            if (toMain) {
//                            进入到首页
                                launchActivity(Main3Activity.class);
                            } else {
//                            返回到之前的界面
                                finish();
                            }
                        } else if (pageType.equals("备孕中")) {
                            AnalyticsHelper.sendEventAsync("clickPreparePregnant", "状态选择页-备孕");
                            //备孕选择页面1
                            Intent intent = new Intent(UserTypeChooseActivity.this, MonthGetActivity.class);
                            // toMain is forwarded unchanged to each following step.
                            intent.putExtra("PARAM_ISTOMAIN", toMain);
                            startActivity(intent);
                        } else if (pageType.equals("怀孕中")) {
                            AnalyticsHelper.sendEventAsync("clickPregnant", "状态选择页-怀孕");
                            //怀孕选择页面1
                            Intent intent = new Intent(UserTypeChooseActivity.this, DueDateActivity.class);
                            intent.putExtra("PARAM_ISTOMAIN", toMain);
                            startActivity(intent);
                        } else if (pageType.equals("boy") || pageType.equals("girl")) {
                            if (pageType.equals("boy")) {
                                AnalyticsHelper.sendEventAsync("clickBoy", "状态选择页-王子");
                            } else if (pageType.equals("girl")) {
                                AnalyticsHelper.sendEventAsync("clickGirl", "状态选择页-公主");
                            }
                            //邀请以及选择性别页面
                            intent = new Intent(context, SexAndInviteActivity.class);
                            intent.putExtra("type_page", 1);
                            intent.putExtra("PARAM_ISTOMAIN", toMain);
                            startActivity(intent);
                        }
                    }
                }
        );
    }
}

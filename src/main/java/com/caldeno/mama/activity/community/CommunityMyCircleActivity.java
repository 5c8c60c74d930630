/*
 * Lists circles that a user follows. When the screen shows the logged-in user's own circles, it
 * also lists a page of recommended circles that a tap on tv_huan reloads. The "type" extra picks
 * the mode and whose id is queried. In the other mode the recommendations are hidden and the
 * followed list takes the full height. Message 10004 carries the list touched (obj) and the row
 * (arg1). A login check gates toggleCircleAttention, and its reply moves circles between myCircles
 * and recommendCircles.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.adapter.CommunityMyCircleAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityCircleBean;
import com.caldeno.mama.bean.RefreshCircleNum;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class CommunityMyCircleActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;//页头
    @BindView(R.id.tv_huan)
    TextView tv_huan;//换一换
    @BindView(R.id.mlv_guanzhu)
    MyListview mlv_guanzhu;//我关注的圈子列表
    @BindView(R.id.mlv_tuijian)
    MyListview mlv_tuijian;//推荐圈子列表
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;//我关注的圈子
    @BindView(R.id.tv_tuijian)
    TextView tv_tuijian;//推荐圈子
    @BindView(R.id.ll_tuijian)
    LinearLayout ll_tuijian;

    /**
     * Replaced outright by a successful non-empty load rather than merged; later follows and
     * unfollows add to or remove from whichever list it currently holds.
     */
    private List<CommunityCircleBean> myCircles;
    private List<CommunityCircleBean> recommendCircles;
    private CommunityMyCircleAdapter myAdapter;
    private CommunityMyCircleAdapter recommendAdapter;
    private Context context;
    private String listType;//列表类型
    private Integer pageSize = 10;
    private Integer userId;
    private Intent intent;

    private String clickType;//点击列表类型
    private Integer position;//点击哪个列表的position
    /**
     * Stored with clickType and position when a toggle is requested, and read again when the reply
     * arrives.
     */
    private CommunityCircleBean selectedCircle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communitymycircle);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        // Created after initData has attached the tv_huan listener, which is acceptable because
        // that listener only runs on a later click.
        myCircles = new ArrayList<>();
        recommendCircles = new ArrayList<>();
        myAdapter = new CommunityMyCircleAdapter(context, handler, "my");
        recommendAdapter = new CommunityMyCircleAdapter(context, handler, "other");
        mlv_guanzhu.setAdapter(myAdapter);
        mlv_tuijian.setAdapter(recommendAdapter);
        intent = getIntent();
        // Any value other than "my", including a missing extra, opens the read-only view of
        // another user's circles.
        listType = intent.getStringExtra("type");
        if ("my".equals(listType)) {//进入自己圈子列表页面，可关注、取消关注、推荐圈子
            userId = MyApplication.prefs.getInt("id", 0);
            LinearLayout.LayoutParams lp_my = (LinearLayout.LayoutParams) mlv_guanzhu.getLayoutParams();
            lp_my.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp_my.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            mlv_guanzhu.setLayoutParams(lp_my);
            ll_tuijian.setVisibility(View.VISIBLE);
            mlv_tuijian.setVisibility(View.VISIBLE);
            loadRecommendCircles();
        } else {//进入别人圈子列表页面，除了可查看所关注的圈外，其他功能都不可使用
            // The other user's id comes from the "id" extra and defaults to 0.
            userId = intent.getIntExtra("id", 0);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mlv_guanzhu.getLayoutParams();
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // With the recommendation section hidden, the followed list is given the full height.
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            mlv_guanzhu.setLayoutParams(lp);
            ll_tuijian.setVisibility(View.GONE);
            mlv_tuijian.setVisibility(View.GONE);
        }
        // The followed list is requested in both modes. The loading dialog shown next is dismissed
        // only by this request's handlers, not by the recommendation request.
        loadMyCircles();
        showLoadingDialog();
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("圈子");
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10004: {//关注或取消关注
                //判断是否登陆
                boolean bol = MyApplication.prefs.getBoolean("isLogin", false);
                // Without a login the tap opens the login screen and no request is sent.
                if (bol) {
                    // obj names the list the row belongs to: "my" for the followed list, anything
                    // else for recommendations.
                    clickType = (String) msg.obj;
                    position = msg.arg1;
                    if ("my".equals(clickType)) {
                        selectedCircle = myCircles.get(position);
                        toggleCircleAttention(myCircles.get(position).getId() + "");
                    } else {
                        selectedCircle = recommendCircles.get(position);
                        toggleCircleAttention(recommendCircles.get(position).getId() + "");
                    }
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
            }
        }
    }

    @Override
    protected void initData() {
        tv_huan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecommendCircles();
            }
        });
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    private void loadMyCircles() {
        NetWorks.myBlocksList(userId + "",
                new BaseSubscriber<List<CommunityCircleBean>>(context) {
                    @Override
                    public void onNext(List<CommunityCircleBean> list) {
                        handleList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tv_guanzhu.setVisibility(View.GONE);
                        // On failure myCircles keeps whatever it held and its header is hidden.
                        myAdapter.setCircles(myCircles);
                        dismissLoadingDialog();
                    }

                    public void handleList(List<CommunityCircleBean> list) {
                        super.onNext(list);
                        // Uses the same rule as the fragment: a reply counts only when it has a
                        // non-null first element.
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            tv_guanzhu.setVisibility(View.VISIBLE);
                            // The response list itself becomes myCircles, so later add and remove
                            // calls act on it directly.
                            myCircles = list;
                            myAdapter.setCircles(myCircles);
                        } else {
                            tv_guanzhu.setVisibility(View.GONE);
                            myAdapter.setCircles(myCircles);
                        }
                        dismissLoadingDialog();
                    }
                });
    }

    private void loadRecommendCircles() {
        NetWorks.unchooseBlocks(pageSize + "",
                new BaseSubscriber<List<CommunityCircleBean>>(context) {
                    @Override
                    public void onNext(List<CommunityCircleBean> list) {
                        handleList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors and empty replies hide the whole recommendation section and empty
                        // its list.
                        ll_tuijian.setVisibility(View.GONE);
                        recommendCircles.clear();
                        recommendAdapter.setCircles(recommendCircles);
                    }

                    public void handleList(List<CommunityCircleBean> list) {
                        super.onNext(list);
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            ll_tuijian.setVisibility(View.VISIBLE);
                            recommendCircles = list;
                            recommendAdapter.setCircles(recommendCircles);
                        } else {
                            ll_tuijian.setVisibility(View.GONE);
                            recommendCircles.clear();
                            recommendAdapter.setCircles(recommendCircles);
                        }
                    }
                });
    }

    private void toggleCircleAttention(String blockId) {
        NetWorks.postCircleAttentionDo(blockId,
                new BaseSubscriber<String>(context) {
                    @Override
                    public void onNext(String s) {
                        handleResult(s);
                    }

                    public void handleResult(String result) {
                        super.onNext(result);
                        // A toggle from the followed list removes selectedCircle from myCircles
                        // and shows the unfollow toast. The reply only decides the flag on
                        // matching recommended entries.
                        if ("my".equals(clickType)) {
                            if ("my".equals(listType)) {
                                // In own-circles mode the same circle may also be among the
                                // recommendations, so each entry whose id compares equal takes its
                                // flag from the reply.
                                Integer currentCircleId = myCircles.get(position).getId();
                                for (int i = 0; i < recommendCircles.size(); i++) {
                                    CommunityCircleBean circle = recommendCircles.get(i);
                                    if (circle.getId() == currentCircleId) {
                                        if ("attention".equals(result)) {
                                            circle.setAttention(true);
                                        } else if ("cancel".equals(result)) {
                                            circle.setAttention(false);
                                        }
                                    }
                                    recommendCircles.set(i, circle);
                                }
                                recommendAdapter.setCircles(recommendCircles);
                            }
                            BaseActivity.showToast("取消关注成功！");
                            EventBus.getDefault().post(new RefreshCircleNum());
                            myCircles.remove(selectedCircle);
                            // Hides the followed header once the last followed circle has been
                            // removed.
                            if (myCircles.size() == 0) {
                                tv_guanzhu.setVisibility(View.GONE);
                                myCircles.clear();
                            } else {
                                tv_guanzhu.setVisibility(View.VISIBLE);
                            }
                            myAdapter.setCircles(myCircles);
                        } else {
                            // A toggle from recommendations acts only on an "attention" reply: the
                            // circle moves from recommendCircles to the end of myCircles with its
                            // flag set. For example, following the third of 10 recommendations
                            // leaves 9 and appends that circle to the followed list.
                            CommunityCircleBean circle = recommendCircles.get(position);
                            if ("attention".equals(result)) {
                                EventBus.getDefault().post(new RefreshCircleNum());
                                BaseActivity.showToast("关注成功！");
                                // A hidden header means the followed list was empty or failed to
                                // load, so a new list is started before the circle is added.
                                if (tv_guanzhu.getVisibility() == View.GONE) {
                                    tv_guanzhu.setVisibility(View.VISIBLE);
                                    myCircles = new ArrayList<>();
                                }
                                recommendCircles.remove(circle);
                                circle.setAttention(true);
                                myCircles.add(circle);
                                myAdapter.setCircles(myCircles);
                            }
                            // The recommendation adapter is refreshed in every case, even when the
                            // reply was not "attention".
                            recommendAdapter.setCircles(recommendCircles);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends a page-view event each time the activity is paused.
        AnalyticsHelper.sendPageViewAsync("timeEventVC_Enter_currentRingVC", "时光记录详情页面点击“进入圈子”事件");
    }
}

/*
 * Shows another user's fans or the users they follow, chosen by the "type" extra, for the user id
 * passed in the "id" extra. loadUsers fetches pages of ten into the users list shared with
 * CommunityUserAttentionAdapter, replacing it on page 1 and appending on later pages, and swaps in
 * an empty-state layout when the first page has nothing. Message 10032 from the adapter, carrying
 * a row index, either opens login or calls toggleUserAttention for that row. The title bar's right
 * icon follows the Unicorn unread count through a listener added in onCreate and removed in
 * onDestroy.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.adapter_recycle.CommunityUserAttentionAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityUserAttention;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

//粉丝或关注的人
public class CommunityOtherAttentionActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;

    @BindView(R.id.recycler_loadmore)
    PullLoadMoreRecyclerView recycler;

    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;

    private Context context;
    /**
     * Comes from the "id" extra and is 0 when that extra is absent.
     */
    private Integer userId;
    /**
     * Only the exact value "fans" selects the fan list; null or any other value takes the
     * attention branch in every check.
     */
    private String listType;
    private Integer page = 1;
    private Integer pageSize = 10;

    /**
     * selectedUser and position are set together in onHandleMessage and read later in
     * toggleUserAttention's callback, so a second 10032 before the reply arrives changes which row
     * the reply updates.
     */
    CommunityUserAttention selectedUser;
    private Integer position;

    private Intent intent;
    private List<CommunityUserAttention> users;
    private CommunityUserAttentionAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytitleloadmorerecycle);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        userId = intent.getIntExtra("id", 0);

        listType = intent.getStringExtra("type");

        initView();

        users = new ArrayList<>();
        // The handler lets the adapter's row events reach onHandleMessage.
        adapter = new CommunityUserAttentionAdapter(handler, context, listType, -1);
        recycler.setLinearLayout();
        recycler.setFooterViewText("正在加载，请稍候...");
        recycler.setAdapter(adapter);
        // Refresh resets page to 1 and load-more increments it before fetching, matching how
        // loadUsers decides between replacing and appending.
        recycler.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadUsers();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadUsers();
            }
        });
        // Pull-to-refresh starts off; the fans branch keeps it off after each load, while a
        // successful attention load turns it on.
        recycler.setPullRefreshEnable(false);

        // The same unreadListener instance is removed in onDestroy by passing false; the badge is
        // seeded with the current count straight away.
        Unicorn.addUnreadCountChangeListener(unreadListener, true);
        updateUnreadBadge(Unicorn.getUnreadCount());

        loadUsers();


    }


    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);

        if ("fans".equals(listType)) {
            mMyTitleView.setTitle("粉丝");

        } else {
            mMyTitleView.setTitle("关注");
        }

    }

    @Override
    protected void onHandleMessage(Message message) {
        switch (message.what) {
            case 10032:
                // Without the "isLogin" flag in prefs the login screen opens instead, and the row
                // is not touched.
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    position = message.arg1;
                    // arg1 is used directly as an index into users, so it must be within the
                    // loaded list.
                    selectedUser = users.get(position);
                    toggleUserAttention(selectedUser.getId() + "");
                } else {

                    launchActivity(LoginActivity.class);
                }
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    private void loadUsers() {
        // Both branches treat a null list, an empty list or one whose first entry is null as no
        // data.
        if ("fans".equals(listType)) {
            NetWorks.userFanList("" + userId, "" + page, "" + pageSize, new BaseSubscriber<List<CommunityUserAttention>>(context) {

                @Override
                public void onNext(List<CommunityUserAttention> communityUserAttentions) {
                    super.onNext(communityUserAttentions);
                    recycler.setPullLoadMoreCompleted();
                    recycler.setPullRefreshEnable(false);

                    if (communityUserAttentions != null && communityUserAttentions.size() > 0 && communityUserAttentions.get(0) != null) {
                        recycler.setVisibility(View.VISIBLE);
                        list_no_data_lay.setVisibility(View.GONE);

                        // The size is taken before clearing so that reloading page 1 over existing
                        // rows uses a full refresh. Otherwise each new row is announced by index,
                        // e.g. 10 rows plus a page of 10 notifies inserts at 10 to 19, and a first
                        // load of 7 notifies 0 to 6.
                        int size = users.size();
                        if (page == 1) {
                            users.clear();
                        }

                        users.addAll(communityUserAttentions);

                        adapter.setAttentions(users);
                        if (page == 1 && size > 0) {
                            adapter.notifyDataSetChanged();
                        } else {

                            for (int i = users.size()-communityUserAttentions.size(); i < users.size(); i++) {

                                adapter.notifyItemInserted(i);
                            }
                        }

                        // Load-more (push) stays on only after a full page of 10; a shorter page
                        // marks the end.
                        if (communityUserAttentions.size() < 10) {
                            recycler.setPushRefreshEnable(false);
                        } else {
                            recycler.setPushRefreshEnable(true);
                        }
                    } else {
                        // Empty results on a later page leave the shown rows and the load-more
                        // setting untouched.
                        if (page == 1) {
                            recycler.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);

                            list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                            list_no_data_tv.setText("他还没有粉丝哦~");

                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LogUtil.log(e.toString());
                    recycler.setPullLoadMoreCompleted();
                    // A failure turns off both pull directions; only page 1 switches to the
                    // empty-state layout.
                    recycler.setPushRefreshEnable(false);
                    recycler.setPullRefreshEnable(false);
                    if (page == 1) {

                        recycler.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);

                        list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                        list_no_data_tv.setText("他还没有粉丝哦！");
                    }
                }
            });
        } else {

            // Unlike the fans branch, a successful load re-enables pull-to-refresh and always
            // redraws the whole list.
            NetWorks.userAttentionList("" + userId, "" + page, "" + pageSize, new BaseSubscriber<List<CommunityUserAttention>>(context) {

                @Override
                public void onNext(List<CommunityUserAttention> communityUserAttentions) {
                    super.onNext(communityUserAttentions);
                    recycler.setPullLoadMoreCompleted();
                    recycler.setPullRefreshEnable(true);
                    if (communityUserAttentions != null && communityUserAttentions.size() > 0 && communityUserAttentions.get(0) != null) {
                        recycler.setVisibility(View.VISIBLE);
                        list_no_data_lay.setVisibility(View.GONE);

                        if (page == 1) {
                            users.clear();
                        }

                        users.addAll(communityUserAttentions);

                        adapter.setAttentions(users);
                        adapter.notifyDataSetChanged();

                        if (communityUserAttentions.size() < 10) {
                            recycler.setPushRefreshEnable(false);
                        } else {
                            recycler.setPushRefreshEnable(true);
                        }
                    } else {
                        if (page == 1) {
                            recycler.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);
                            list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                            list_no_data_tv.setText("他还没有关注过别人哦");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LogUtil.log(e.toString());
                    recycler.setPullLoadMoreCompleted();
                    recycler.setPushRefreshEnable(false);
                    recycler.setPullRefreshEnable(false);
                    if (page == 1) {

                        recycler.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                        list_no_data_tv.setText("他还没有关注过别人哦");
                    }
                }
            });
        }

    }

    /**
     * The reply "attention" marks the user followed and "cancel" unfollowed; any other reply
     * leaves the flag as it was but still broadcasts the user and redraws the list.
     */
    private void toggleUserAttention(String id) {

        NetWorks.userAttentionDo(id, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if ("attention".equals(s)) {
                    selectedUser.setAttention(true);

                    showToast("关注成功");
                } else if ("cancel".equals(s)) {
                    selectedUser.setAttention(false);
                    showToast("取消关注成功");
                }
                EventBus.getDefault().post(selectedUser);
                users.set(position, selectedUser);
                adapter.setAttentions(users);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a page view on every resume, labelled by which list is shown.
        if ("fans".equals(listType)) {
            AnalyticsHelper.sendPageViewAsync("fansVC", "其他人粉丝列表页面");
        } else {
            AnalyticsHelper.sendPageViewAsync("attentionVC", "其他人关注列表页面");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * A positive count shows the message icon; zero or a negative count shows the no-message icon.
     */
    private void updateUnreadBadge(int unreadCount) {
        if (unreadCount > 0) {
            mMyTitleView.setRightImageResource(R.drawable.store_message);
        } else {
            mMyTitleView.setRightImageResource(R.drawable.store_message_no);
        }
    }

    /**
     * Created with the activity, so it already exists when onCreate registers it and is the same
     * object onDestroy removes.
     */
    private UnreadCountChangeListener unreadListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int cnt) {
            updateUnreadBadge(cnt);
        }
    };

    @Override
    public void onDestroy() {
        // 取消
        Unicorn.addUnreadCountChangeListener(unreadListener, false);
        super.onDestroy();
    }
}

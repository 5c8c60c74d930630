/*
 * Lists the circles the user has joined and a set of recommended circles, and tapping either kind
 * opens that circle's post list. onCreate binds the views, builds both adapters in setUpViews and
 * fetches the data; the response is kept in userCircleBean, and refreshCircles pushes it into the
 * adapters. Joining or leaving a recommended circle goes through toggleAttention, which updates
 * the joined list and the tapped row's icon in place and then broadcasts a category refresh. A
 * BroadcastRefreshUserCircle event on EventBus triggers a re-fetch while the activity is
 * registered.
 */
package com.caldeno.mama.activity.community;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.CircleCategoryAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.BroadcastRefreshUserCircle;
import com.caldeno.mama.bean.CircleCategory;
import com.caldeno.mama.bean.CircleNeedMoreBroadcast;
import com.caldeno.mama.bean.RefreshCircleCategoryBroadcast;
import com.caldeno.mama.bean.UserCircleBean;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class UserCircleListActivity extends BaseActivity {

    @BindView(R.id.mLvUserCircleList)
    MyListview mLvUserCircleList;
    @BindView(R.id.mLlCircleAddMoreCircle)
    LinearLayout mLlCircleAddMoreCircle;
    @BindView(R.id.mLvRecommandCircleList)
    MyListview mLvRecommandCircleList;
    @BindView(R.id.mUserCircleToolbar)
    MyTitleView mUserCircleToolbar;
    @BindView(R.id.mLlUserCircleNoData)
    LinearLayout mLlUserCircleNoData;
    private GenericListAdapter<CircleCategory.BlockDtoesBean> circleAdapter;
    private CircleCategoryAdapter recommendAdapter;
    private UserCircleBean userCircleBean;
    /**
     * Id of the last circle in the joined list; convert hides the divider on that row so the list
     * ends without a separator line. It is reset whenever the last item changes.
     */
    private int currentCircleId;

    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_circle);
        ButterKnife.bind(this);

        setUpViews();
        // Registered after setUpViews, so the adapters exist before any refresh event can call
        // loadUserCircles.
        EventBus.getDefault().register(this);

    }

    @Subscribe
    public void onEventMainThread(BroadcastRefreshUserCircle refresh) {
        // Each refresh event fetches the joined and recommended circles again from the server.
        loadUserCircles();
    }

    private void loadUserCircles() {
        NetWorks.getUserCircle(new BaseSubscriber<UserCircleBean>(this) {
            @Override
            public void onNext(UserCircleBean userCircleBean) {
                super.onNext(userCircleBean);
                handleUserCircle(userCircleBean);
            }

            private void handleUserCircle(UserCircleBean userCircleBean) {

                // The loading dialog shown in setUpViews is closed on both success and error.
                dismissLoadingDialog();
                UserCircleListActivity.this.userCircleBean = userCircleBean;
                refreshCircles();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }
        });

    }

    @Override
    protected void initData() {
    }

    private void setUpViews() {
        showLoadingDialog();
        mUserCircleToolbar.setTitle("我的圈子");
        mUserCircleToolbar.setLeftBackGround(R.drawable.red_back);
        mUserCircleToolbar.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        loadUserCircles();
        // Starts with null data; refreshCircles supplies the list once the request returns.
        circleAdapter = new GenericListAdapter<CircleCategory.BlockDtoesBean>(this, null, R.layout.item_user_circle_list) {
            @Override
            public void convert(ItemHolder holder, CircleCategory.BlockDtoesBean item) {
                loadImage((SimpleDraweeView) holder.findView(R.id.mIvUserCircleAvatar), item.getLogo() + "");
                ((TextView) holder.findView(R.id.mTxtUseeCircleTitle)).setText(item.getName() + "");
                ((TextView) holder.findView(R.id.mTxtUseeCircleContent)).setText(item.getIntroduce() + "");
                LinearLayout lineLl = (LinearLayout) holder.findView(R.id.mLlUserCirlceListLine);
                // Compares by id, so only the row of the current last circle loses its divider
                // line.
                if (currentCircleId == item.getId()) {
                    lineLl.setVisibility(View.GONE);
                } else {
                    lineLl.setVisibility(View.VISIBLE);
                }
            }
        };
        mLvUserCircleList.setAdapter(circleAdapter);
        mLvUserCircleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the adapter data directly.
                CircleCategory.BlockDtoesBean circle = circleAdapter.getData().get(position);
                CommunityPostListActivity.launch(circle.getId());
            }
        });

        recommendAdapter = new CircleCategoryAdapter(UserCircleListActivity.this, null, mLvRecommandCircleList);
        mLvRecommandCircleList.setAdapter(recommendAdapter);
        mLvUserCircleList.setFocusable(false);
        mLvRecommandCircleList.setFocusable(false);
        mLvRecommandCircleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the stored response rather than the adapter, so it depends on
                // userCircleBean having been loaded; the recommended rows themselves come from
                // that same response.
                CircleCategory.BlockDtoesBean circle =
                        (CircleCategory.BlockDtoesBean) userCircleBean.getRecommends().get(position);
                CommunityPostListActivity.launch(circle.getId());
            }
        });
        mLlCircleAddMoreCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new CircleNeedMoreBroadcast());
                UserCircleListActivity.this.finish();
            }
        });
    }

    private void refreshCircles() {
        if (userCircleBean != null) {
            List<CircleCategory.BlockDtoesBean> mine = userCircleBean.getMys();
            // With no joined circles, the adapter is cleared and the empty-state layout is shown.
            if (mine != null && mine.size() > 0) {
                currentCircleId = mine.get(mine.size() - 1).getId();
                circleAdapter.setData(mine);
                circleAdapter.notifyDataSetChanged();
            } else {
                circleAdapter.setData(null);
                circleAdapter.notifyDataSetChanged();
                mLlUserCircleNoData.setVisibility(View.VISIBLE);
            }
            recommendAdapter.setCategories(userCircleBean.getRecommends());
            // The join/leave callback is installed again on every refresh and replaces the
            // previous one.
            recommendAdapter.setListener(new CircleCategoryAdapter.OnCircleAddListener() {
                @Override
                public void onCategoryAdd(CircleCategory.BlockDtoesBean category, int position) {
                    toggleAttention(category, position);
                }
            });
        }
    }

    /**
     * 关注/取消关注圈子
     */
    private void toggleAttention(final CircleCategory.BlockDtoesBean category, final int position) {
        showLoading();
        NetWorks.postCircleAttentionDo(category.getId() + "", new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String str) {
                super.onNext(str);
                handleAttentionResult(str);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }

            private void handleAttentionResult(String str) {
                hideLoading();
                // The server's reply selects the branch: "attention" means the circle is now
                // joined and "cancel" means it was left. Any other reply changes no view but still
                // posts the refresh broadcast.
                if ("attention".equals(str)) {// 添加关注
                    // A newly joined circle is appended, so it becomes the last row and takes over
                    // the hidden divider.
                    currentCircleId = category.getId();
                    circleAdapter.addItem(category);
                    int index = mLvRecommandCircleList.getFirstVisiblePosition();
                    // ListView children cover only the visible rows, so the row is found by
                    // offsetting from the first visible position; position 7 with first visible 5
                    // is child 2.
                    ImageView imageView = (ImageView) mLvRecommandCircleList.getChildAt(position - index)
                            .findViewById(R.id.mIvUserCircleAdd);
                    imageView.setImageResource(R.drawable.icon_circle_delete);
                    if (mLlUserCircleNoData.getVisibility() == View.VISIBLE) {
                        mLlUserCircleNoData.setVisibility(View.GONE);
                    }
                } else if ("cancel".equals(str)) {// 取消关注
                    // When the removed circle is the last of several, the one before it becomes
                    // last; with ids [3, 8, 12], leaving 12 sets currentCircleId to 8.
                    if (category.getId() == circleAdapter.getData().get(circleAdapter.getData().size() - 1).getId()
                            && circleAdapter.getData().size() > 1) {
                        currentCircleId = circleAdapter.getData().get(circleAdapter.getData().size() - 2).getId();
                    }
                    circleAdapter.removeItem(category);
                    int index = mLvRecommandCircleList.getFirstVisiblePosition();
                    ImageView imageView = (ImageView) mLvRecommandCircleList.getChildAt(position - index)
                            .findViewById(R.id.mIvUserCircleAdd);
                    imageView.setImageResource(R.drawable.icon_circle_add);
                    // Leaving the only joined circle brings the empty-state layout back.
                    if (circleAdapter.getData().size() == 0) {
                        mLlUserCircleNoData.setVisibility(View.VISIBLE);
                    }
                }
                // Posted after every reply, so subscribers of RefreshCircleCategoryBroadcast can
                // reload.
                EventBus.getDefault().post(new RefreshCircleCategoryBroadcast());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

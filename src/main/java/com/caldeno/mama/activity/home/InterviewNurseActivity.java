/*
 * Shows interview appointment orders as a paged list with pull-to-refresh and load-more, and lets
 * an in-progress interview be joined by video. onResume and the pull listeners set pageNum and
 * call loadInterviewOrders. Its callback either merges the returned page into the shared orders
 * list or swaps in the empty-state layout. pageNum is the cursor that those paths move forward and
 * back. initView must run before any load result arrives, because the callback uses the adapter it
 * creates. Rows in the "toServer" state get a button that asks the server for a room name before
 * requesting the video chat.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseInterviewOrder;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 我的面试
 */
public class InterviewNurseActivity extends BaseActivity {


    /**
     * ButterKnife fills these in onCreate. When there is nothing to show, the empty-state layout
     * with its image and text replaces the recycler view.
     */
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_loadmore)
    PullLoadMoreRecyclerView recyclerLoadmore;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    private Context context;
    /**
     * A 1-based page cursor. onRefresh and onResume reset it to 1, and onLoadMore increments it
     * before loading. An empty reply for a later page steps it back, so the next load-more asks
     * for the same page again.
     */
    private Integer pageNum = 1;
    BaseQuickAdapter<NurseInterviewOrder,BaseViewHolder> adapter;
    /**
     * The backing list shared with the adapter. A page-1 result replaces its contents, and a later
     * page is appended.
     */
    List<NurseInterviewOrder> orders;


    @Override
    protected void initData() {


    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadmorerecyclerview);
        ButterKnife.bind(this);
        context = this;
        // Must exist before initView runs, because initView hands this list to the adapter's
        // constructor.
        orders = new ArrayList<>();
        // The loading dialog is dismissed by whichever callback of the first load, started from
        // onResume, finishes.
        showLoadingDialog();
        initView();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, reloading the list from page 1.
        pageNum = 1;
        loadInterviewOrders();
    }


    private void loadInterviewOrders() {
        // Each call fetches the page for the current pageNum. The result goes to handleOrders and
        // failures go to onError.
        NetWorks.interviewNurseList(pageNum,new BaseSubscriber(context){
            @Override
            public void onNext(Object o) {
                // The raw result is cast to a list of orders. handleOrders passes it to the base
                // subscriber's onNext before updating the views.
                handleOrders((List<NurseInterviewOrder>) o);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
                // A failure turns off both pull directions. Only a later successful load turns
                // pull-to-refresh back on.
                recyclerLoadmore.setPullLoadMoreCompleted();
                recyclerLoadmore.setPushRefreshEnable(false);
                recyclerLoadmore.setPullRefreshEnable(false);
                // Only a failure on the first page shows the empty state. A failed later page
                // leaves the rows already loaded on screen.
                if (pageNum == 1) {
                    recyclerLoadmore.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_order);
                    listNoDataTv.setText("您还没有面试预约哦！");
                }
            }
            public void handleOrders(List<NurseInterviewOrder> result) {
                super.onNext(result);
                dismissLoadingDialog();
                recyclerLoadmore.setPullLoadMoreCompleted();
                recyclerLoadmore.setPullRefreshEnable(true);
                // A null result, an empty one, or one whose first element is null counts as no
                // data and hides the list on the first page; on a later page it ends loading.
                if (result == null||result.size()<=0||result.get(0)==null){
                    // For example, an empty reply on page 3 sets pageNum back to 2 and turns off
                    // load-more, while the list stays visible.
                    if (pageNum > 1) {
                        pageNum--;
                        recyclerLoadmore.setPushRefreshEnable(false);
                        return;
                    }
                    recyclerLoadmore.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_order);
                    listNoDataTv.setText("您还没有面试预约哦！");
                }else {
                    recyclerLoadmore.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                    // The size before this page is merged, used below to choose between a full
                    // refresh and per-item inserts.
                    int lastsize = orders.size();
                    if (pageNum == 1)
                        orders.clear();
                    orders.addAll(result);
                    adapter.setNewData(orders);
                    // A page-1 reload over existing rows redraws everything. Otherwise only the
                    // new positions are announced. For example, 10 rows followed by a page-2
                    // result of 10 notifies positions 10 through 19.
                    if (pageNum == 1 && lastsize > 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        for (int i = orders.size() - result.size(); i < orders.size(); i++) {
                            adapter.notifyItemInserted(i);
                        }
                    }
                    // a short page means there is nothing more to load
                    if (result.size() < 10) {
                        // For example, a page of 7 rows turns load-more off, and a page of exactly
                        // 10 keeps it on. In that case the next, empty page is handled by the
                        // branch above.
                        recyclerLoadmore.setPushRefreshEnable(false);
                    } else
                        recyclerLoadmore.setPushRefreshEnable(true);

                }
            }
        });
    }

    @Override
    protected void initView() {

        topTitle.setTitle("我的面试");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        //设置刷新风格
        recyclerLoadmore.setLinearLayout();
        recyclerLoadmore.setFooterViewText("正在加载，请稍后.....");
        // Pulling down reloads from page 1. Pushing up at the end advances pageNum and fetches the
        // next page.
        recyclerLoadmore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadInterviewOrders();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                loadInterviewOrders();
            }
        });

        //设置adapter
        adapter = new BaseQuickAdapter<NurseInterviewOrder, BaseViewHolder>(R.layout.item_interview_nurse, orders) {
            @Override
            protected void convert(BaseViewHolder helper, final NurseInterviewOrder item) {
                // "YS" gets one label and icon, and any other non-null job code gets the other. A
                // null job leaves the label and icon the recycled row view last had.
                if (item.getJob() != null) {
                    if (item.getJob().equals("YS"))
                    {
                        setTextSafe((TextView) helper.getView(R.id.tv_job),"月嫂");
                        ((ImageView)helper.getView(R.id.iv_img)).setImageResource(R.drawable.nurse_addyuesao);
                    }
                    else
                    {
                        setTextSafe((TextView) helper.getView(R.id.tv_job),"育婴师");
                        ((ImageView)helper.getView(R.id.iv_img)).setImageResource(R.drawable.nurse_addyuyingshi);
                    }
                }
                // An appointment time longer than 16 characters is cut to its first 16 characters.
                // A time of 16 characters or fewer, or an empty one, leaves nothing after the
                // label.
                setTextSafe((TextView) helper.getView(R.id.tv_time), "面试时间：" + (StringUtils.isEmpty(item.getAppointmentTime())?"":item.getAppointmentTime().length() > 16 ? item.getAppointmentTime().substring(0, 16) : ""));
                setTextSafe((TextView) helper.getView(R.id.tv_username), "用户姓名：" + item.getUserName());
                // Each of the six known statuses sets the status text and shows or hides the
                // action button. Any other status leaves both as the recycled row view had them.
                switch (item.getStatus()) {
                    case "cancel":
                        setTextSafe((TextView) helper.getView(R.id.tv_status), "已关闭");
                        helper.getView(R.id.tv_submit).setVisibility(View.GONE);
                        break;
                    case "fail":
                        setTextSafe((TextView) helper.getView(R.id.tv_status), "预约失败");
                        helper.getView(R.id.tv_submit).setVisibility(View.GONE);
                        break;
                    case "toSubscribe":
                        setTextSafe((TextView) helper.getView(R.id.tv_status), "预约中");
                        helper.getView(R.id.tv_submit).setVisibility(View.GONE);
                        break;
                    case "toWait":
                        setTextSafe((TextView) helper.getView(R.id.tv_status), "等待中");
                        helper.getView(R.id.tv_submit).setVisibility(View.GONE);
                        break;
                    case "toServer":
                        setTextSafe((TextView) helper.getView(R.id.tv_status), "进行中");
                        helper.getView(R.id.tv_submit).setVisibility(View.VISIBLE);
                        // The listener is set on every bind, so it captures this row's item rather
                        // than one from an earlier binding of the view.
                        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The peer id passed on is "h" joined to the manager user id.
                                openVideoRoom(item.getId(), "h" + item.getManagerUserId());
                            }
                        });
                        break;
                    case "toOver":
                        setTextSafe((TextView) helper.getView(R.id.tv_status), "已结束");
                        helper.getView(R.id.tv_submit).setVisibility(View.GONE);
                        break;
                }
            }
        };
        recyclerLoadmore.setAdapter(adapter);
    }


    /**
     * Asks the server for the video room name of an order. A null name shows a not-started toast.
     * Otherwise it requests a video chat in the "nurse" role, with the order id, the peer id and
     * the room name.
     */
    private void openVideoRoom(final Integer orderId, final String managerId) {
        showLoading();
        NetWorks.getVideoRoomName(orderId, new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                handleRoomName((String) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }

            public void handleRoomName(String roomName) {
                super.onNext(roomName);
                hideLoading();
                // The room name is null until the interview can be joined, so the chat request is
                // made only when a name comes back.
                if (roomName != null) {
                    requestVideoChat(InterviewNurseActivity.this.context, "nurse", orderId, managerId, roomName);
                } else {
                    showToast("面试还未开始");
                }
            }
        });
    }



}

/*
 * Shows a paged list of interview orders for one category, loaded through NetWorks and drawn by a
 * BaseQuickAdapter whose row actions depend on each order's status. Every reload path resets
 * pageNo to 1 and requests the first page: resume, pull-down, and any NurseInterviewOrder posted
 * on EventBus, which is also how a result code 12 from the edit screen triggers a reload. Pull-up
 * increments pageNo instead. loadOrders reads that shared field to request a page, and reads it
 * again when the response arrives to decide whether to replace or append. The orders list is
 * created once per view and handed to the adapter, so both see the same rows.
 */
package com.caldeno.mama.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.InterviewResult;
import com.caldeno.mama.bean.NurseInterviewOrder;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class InterviewControllorFragment extends BaseFragment {

    Unbinder unbinder;

    /**
     * Backing rows for the adapter; the same list instance is passed to the adapter's constructor
     * and to setNewData, so clearing or appending here changes what the adapter shows.
     */
    List<NurseInterviewOrder> orders;
    BaseQuickAdapter<NurseInterviewOrder, BaseViewHolder> adapter;
    private String category;
    /**
     * Set in onCreateView and used for requests, image sizing, dialogs and intents; it is null
     * until the view has been created.
     */
    private Context activityContext;

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * The category is kept in a field, saved with the instance state, and sent with every list request.
     */
    public static InterviewControllorFragment newInstance(String category) {
        InterviewControllorFragment fragment = new InterviewControllorFragment();
        fragment.setCategory(category);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.layout_loadmorerecyclerview, null);
        unbinder = ButterKnife.bind(this, contentView);
        // When the system recreates the fragment it does not go through newInstance, so category
        // is null here and is read back from the key written in onSaveInstanceState.
        if (category == null && savedInstanceState != null)
            category = savedInstanceState.getString("category");

        activityContext = getActivity();
        orders = new ArrayList<>();
        // Registered here and unregistered in onDestroyView, so events only reach a fragment whose
        // views are bound.
        EventBus.getDefault().register(this);
        initRecyclerView();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the fragment comes back to the foreground, replacing whatever pages were
        // loaded before with a fresh first page.
        pageNo = 1;
        loadOrders();
    }

    /**
     * Any NurseInterviewOrder posted on the default bus triggers a first-page reload, including
     * the empty ones this class posts; none of the event's fields are read.
     */
    @Subscribe
    public void onEventMainThread(NurseInterviewOrder order) {
        pageNo = 1;
        loadOrders();
    }

    private void loadOrders() {
        // pageNo is read when the request is built and again when the response arrives, so the
        // handlers act on whatever value the field holds at that moment.
        NetWorks.interviewControllorList(category, pageNo, new BaseSubscriber<List<NurseInterviewOrder>>(activityContext) {
            @Override
            public void onNext(List<NurseInterviewOrder> orders) {
                super.onNext(orders);

                // After onDestroyView the binding sets the view fields to null, so a response that
                // arrives late stops here instead of touching removed views.
                if (recyclerLoadmore == null)
                    return;
                recyclerLoadmore.setPullLoadMoreCompleted();
                recyclerLoadmore.setPullRefreshEnable(true);

                // A null list, an empty list or a null first element all count as no data. On a
                // later page this only turns off pull-up loading and keeps the rows shown.
                if (orders != null && orders.size() > 0 && orders.get(0) != null) {
                    recyclerLoadmore.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);

                    // Row count before this page is merged; it is used only to tell a refresh of a
                    // non-empty list from a first fill.
                    int positionStart = InterviewControllorFragment.this.orders.size();
                    if (pageNo == 1)
                        InterviewControllorFragment.this.orders.clear();
                    InterviewControllorFragment.this.orders.addAll(orders);
                    adapter.setNewData(InterviewControllorFragment.this.orders);
                    // A refresh of rows already shown redraws everything, while a first fill or a
                    // later page announces only the new range. Example: 10 rows are shown and page
                    // 2 returns 10, so the size becomes 20 and positions 10 through 19 are
                    // inserted. On page 1 with nothing shown and 8 results, positions 0 through 7
                    // are inserted.
                    if (pageNo == 1 && positionStart > 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        for (int i = InterviewControllorFragment.this.orders.size() - orders.size(); i < InterviewControllorFragment.this.orders.size(); i++) {
                            adapter.notifyItemInserted(i);
                        }
                    }

                    // A page of fewer than 10 rows is taken as the last one and turns off pull-up
                    // loading; a full page leaves it on.
                    if (orders.size() < 10) {
                        recyclerLoadmore.setPushRefreshEnable(false);
                    } else {
                        recyclerLoadmore.setPushRefreshEnable(true);
                    }
                } else if (pageNo > 1) {
                    recyclerLoadmore.setPushRefreshEnable(false);
                } else {
                    // Only an empty first page switches to the no-data view.
                    recyclerLoadmore.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_order);
                    listNoDataTv.setText("您还没有面试预约哦！");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (recyclerLoadmore == null)
                    return;

                // Both pulls stay disabled after a failure until a later successful response turns
                // pull-down back on.
                recyclerLoadmore.setPullLoadMoreCompleted();
                recyclerLoadmore.setPushRefreshEnable(false);
                recyclerLoadmore.setPullRefreshEnable(false);

                // A failed later page keeps the rows already shown; only a failed first page swaps
                // in the no-data view.
                if (pageNo == 1) {
                    recyclerLoadmore.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_order);
                    listNoDataTv.setText("您还没有面试预约哦！");
                }
            }
        });
    }

    @BindView(R.id.recycler_loadmore)
    PullLoadMoreRecyclerView recyclerLoadmore;
    /**
     * One-based page index shared by the two pull listeners, onResume and the event handler.
     */
    private Integer pageNo = 1;

    private void initRecyclerView() {
        recyclerLoadmore.setLinearLayout();
        recyclerLoadmore.setFooterViewText("正在加载，请稍后.....");
        // Pull-down restarts at page 1; pull-up asks for the next page, which the response handler
        // appends to the rows already shown.
        recyclerLoadmore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                pageNo++;
                loadOrders();
            }
        });

        // Views are recycled, so any view that a branch of convert leaves untouched keeps whatever
        // an earlier order put there.
        adapter = new BaseQuickAdapter<NurseInterviewOrder, BaseViewHolder>(R.layout.item_interview_controllor, orders) {
            @Override
            protected void convert(BaseViewHolder helper, NurseInterviewOrder item) {
                NurseInterviewOrder order = item;

                // A null job leaves the job label and icon unchanged; "YS" picks the first label
                // and icon, and any other non-null value picks the second pair.
                if (order.getJob() != null) {
                    if (order.getJob().equals("YS")) {
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_job), "月嫂");
                        ((ImageView) helper.getView(R.id.iv_img)).setImageResource(R.drawable.nurse_addyuesao);
                    } else {
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_job), "育婴师");
                        ((ImageView) helper.getView(R.id.iv_img)).setImageResource(R.drawable.nurse_addyuyingshi);
                    }
                }
                // Both avatars are requested at 36 dp square, converted to pixels for the current
                // display.
                BaseActivity.loadResizedImage((SimpleDraweeView) helper.getView(R.id.sdv_userimg), order.getUserImg(), BaseActivity.dp2px(activityContext, 36.0F), BaseActivity.dp2px(activityContext, 36.0F));
                setTextOrEmpty((TextView) helper.getView(R.id.tv_username), order.getUserName());
                setTextOrEmpty((TextView) helper.getView(R.id.tv_userphone), order.getUserMobile());

                BaseActivity.loadResizedImage((SimpleDraweeView) helper.getView(R.id.sdv_nurseimg), order.getNurseImage(), BaseActivity.dp2px(activityContext, 36.0F), BaseActivity.dp2px(activityContext, 36.0F));
                setTextOrEmpty((TextView) helper.getView(R.id.tv_nursename), order.getNurseName());
                setTextOrEmpty((TextView) helper.getView(R.id.tv_nursephone), order.getNurseMobile());

                // Shows only the first 16 characters of the appointment time. A 19-character value
                // is cut to 16, while a value of 16 characters or fewer, or an empty one, shows an
                // empty string.
                setTextOrEmpty((TextView) helper.getView(R.id.tv_time), !StringUtils.isEmpty(order.getAppointmentTime()) && order.getAppointmentTime().length() > 16 ? order.getAppointmentTime().substring(0, 16) : "");

                helper.getView(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Opens the edit screen with request code 11; its answer is handled in
                        // onActivityResult, which keys on result code 12.
                        Intent intent = new Intent(activityContext, InterviewRedactActivity.class);
                        intent.putExtra("order", order);
                        startActivityForResult(intent, 11);
                    }
                });

                // A switch on a null String throws NullPointerException, so status must be
                // non-null. A status not listed here changes none of the status views, so a
                // recycled row keeps its previous status text and buttons.
                switch (order.getStatus()) {
                    case "cancel":
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_status), "已关闭");
                        helper.getView(R.id.tv_submit).setVisibility(View.GONE);
                        helper.getView(R.id.tv_result).setVisibility(View.GONE);
                        break;
                    case "fail":
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_status), "预约失败");
                        helper.getView(R.id.tv_submit).setVisibility(View.GONE);
                        helper.getView(R.id.tv_result).setVisibility(View.GONE);
                        break;
                    case "toSubscribe":
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_status), "预约中");
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_submit), "确认预约");
                        helper.getView(R.id.tv_submit).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_result).setVisibility(View.GONE);
                        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                showProgress();
                                // On success the empty event post reloads page 1 in every
                                // registered instance of this fragment, which then shows the new
                                // status; on failure only the progress indicator is hidden.
                                NetWorks.interviewManagerConfirmOrder(order.getId(), new BaseSubscriber<String>(activityContext) {
                                    @Override
                                    public void onNext(String result) {
                                        super.onNext(result);
                                        hideProgress();
                                        EventBus.getDefault().post(new NurseInterviewOrder());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        hideProgress();
                                    }
                                });
                            }
                        });
                        break;
                    case "toWait":
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_status), "等待中");
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_submit), "创建房间");
                        helper.getView(R.id.tv_submit).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_result).setVisibility(View.GONE);
                        // Both user ids get an "h" prefix before going to the video chat request;
                        // with a manager id of 5 and a nurse id of 9 the arguments are "h5" and
                        // "h9".
                        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ((BaseActivity) getActivity()).requestVideoChat(activityContext, "controllor", order.getId(), "h" + order.getManagerUserId(), "h" + order.getNurseId());
                            }
                        });
                        break;
                    case "toServer":
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_status), "进行中");
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_submit), "创建房间");
                        helper.getView(R.id.tv_submit).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_result).setVisibility(View.GONE);
                        // For an order in progress the last argument is the order id followed by
                        // the current time in milliseconds, so id 7 at 1234 ms gives "71234" and
                        // each tap yields a different value.
                        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                ((BaseActivity) getActivity()).requestVideoChat(activityContext, "controllor", order.getId(), "h" + order.getManagerUserId(), "" + order.getId() + System.currentTimeMillis());
                            }
                        });
                        break;
                    case "toOver":
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_status), "已结束");
                        setTextOrEmpty((TextView) helper.getView(R.id.tv_submit), "面试结果");
                        helper.getView(R.id.tv_submit).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                showProgress();
                                // The result is fetched only when tapped, and handleResult shows
                                // it in a dialog.
                                NetWorks.getInterviewResult(order.getId(), new BaseSubscriber<InterviewResult>(activityContext) {
                                    @Override
                                    public void onNext(InterviewResult interviewResult) {
                                        super.onNext(interviewResult);
                                        hideProgress();
                                        handleResult(interviewResult);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        hideProgress();
                                    }
                                });
                            }
                        });
                        helper.getView(R.id.tv_result).setVisibility(View.GONE);
                        break;
                }
            }
        };
        recyclerLoadmore.setAdapter(adapter);
    }

    private void handleResult(InterviewResult result) {
        // Not cancelable, so only the close icon dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(activityContext, R.style.dialog).create();
        dialog.setCancelable(false);
        // The builder always returns an AlertDialog, so the VdsAgent branch is the one taken.
        if (!(dialog instanceof AlertDialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }

        Window window = dialog.getWindow();
        // The layout is set after the dialog is shown, because showing an AlertDialog installs its
        // own content into the window and would replace a layout set earlier.
        window.setContentView(R.layout.dialog_interviewresult);
        // Width is 0.747 of the screen width, truncated to an int: a 1080-pixel screen gives 806
        // pixels.
        window.setLayout((int) (MyApplication.getScreenWidth() * 0.747), ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView iv_delete = (ImageView) window.findViewById(R.id.iv_delete);

        TextView tv_manyi = (TextView) window.findViewById(R.id.tv_manyi);
        TextView tv_bu = (TextView) window.findViewById(R.id.tv_bu);
        TextView tv_dai = (TextView) window.findViewById(R.id.tv_dai);
        TextView tv_beizhu = (TextView) window.findViewById(R.id.tv_beizhu);

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });

        String msg = result.getMsg();
        // A null or empty message falls back to the fixed remark text.
        if (msg != null && msg.length() > 0) {
            tv_beizhu.setText("备注：" + result.getMsg());
        } else {
            tv_beizhu.setText("备注：无");
        }

        String type = result.getType();
        // The type must equal one of three exact strings for its label to turn white on red; any
        // other value, or null, leaves all three labels plain.
        if ("满意".equals(type)) {
            tv_manyi.setTextColor(ContextCompat.getColor(activityContext, R.color.white));
            tv_manyi.setBackgroundResource(R.drawable.shape_bac_red);
        } else if ("不合适".equals(type)) {
            tv_bu.setTextColor(ContextCompat.getColor(activityContext, R.color.white));
            tv_bu.setBackgroundResource(R.drawable.shape_bac_red);
        } else if ("待定".equals(type)) {
            tv_dai.setTextColor(ContextCompat.getColor(activityContext, R.color.white));
            tv_dai.setBackgroundResource(R.drawable.shape_bac_red);
        }
    }

    /**
     * Left empty, so no messages are handled.
     */
    @Override
    protected void handleMessage2(Message msg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code. Code 12 must come with a non-null
        // Intent, and a non-null "interview" extra in it triggers a reload through the event bus.
        switch (resultCode) {
            case 12:
                NurseInterviewOrder order = (NurseInterviewOrder) data.getSerializableExtra("interview");
                if (order != null)
                    EventBus.getDefault().post(new NurseInterviewOrder());
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreateView, or a recreated fragment loses its
        // category.
        outState.putString("category", category);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is what the null checks in the response handlers rely
        // on.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Empty-state views, shown when the first page is empty or fails to load.
     */
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
}

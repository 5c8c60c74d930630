/*
 * Shows a paged list of ProbationExperience records fetched with goodsTryindexApplylist, ten per
 * request. onCreate binds the views, builds the adapter over the shared experiences list in
 * initView, then asks for page one. Pull-to-refresh resets pageNo to 1 and pull-up increments it;
 * each response either replaces or extends experiences before the adapter is handed the list
 * again. The row binder decides which report action, if any, a row offers and routes taps to the
 * application, report and product-detail screens. An empty or failed first page swaps in the
 * no-data layout.
 */
package com.caldeno.mama.activity.probation;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ProbationExperience;
import com.caldeno.mama.bean.ProbationNow;
import com.caldeno.mama.bean.TrialReport;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class MyExperienceNowActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.xl_content)
    XListView xlContent;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    private Context context;
    private GenericListAdapter<ProbationExperience> adapter;
    private List<ProbationExperience> experiences;
    /**
     * pageNo is the 1-based page to request and is shared by refresh, load-more and the response
     * handlers, which compare it with 1 to choose between replacing and appending; pageSize is
     * both the request size and the threshold for enabling load-more.
     */
    private Integer pageNo = 1, pageSize = 10;

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlistview);
        ButterKnife.bind(this);
        context = this;
        // Order matters here: the views are bound before initView touches them, experiences exists
        // before the adapter wraps it, and the first request goes out only after the adapter
        // exists because the response handler calls it.
        experiences = new ArrayList<>();
        initView();
        loadExperiences();
    }
    private void loadExperiences() {
            // The callbacks read the pageNo field when the response arrives, not the value it had
            // when the request was sent.
            NetWorks.goodsTryindexApplylist(pageNo, pageSize,new BaseSubscriber(context) {

                @Override
                public void onNext(Object o) {
                    // The result arrives as a plain Object and is cast to the expected list before
                    // handleList processes it.
                    handleList((List<ProbationExperience>) o);
                }
                @Override
                public void onError(Throwable e) {
                    // The spinners are stopped on any failure; only a failure on page one replaces
                    // the list with the no-data view, while a failed later page keeps the rows
                    // already shown. Load-more is switched off either way, so further paging waits
                    // for a refresh.
                    super.onError(e);
                    // 请求完成 收起刷新
                    xlContent.stopRefresh();
                    xlContent.stopLoadMore();
                    if (pageNo == 1) {
                        // While the no-data layout is shown the list is shrunk to wrap its
                        // content, leaving the space in the parent LinearLayout to the empty-state
                        // views.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        xlContent.setLayoutParams(params);
                        listNoDataLay.setVisibility(View.VISIBLE);
                        listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                        listNoDataTv.setText("暂无内容！");
                    }
                    xlContent.setPullLoadEnable(false);
                }
                public void handleList(List<ProbationExperience> list) {
                    super.onNext(list);
                    // 请求完成 收起刷新
                    xlContent.stopRefresh();
                    xlContent.stopLoadMore();

                    // Only null counts as no data here; an empty but non-null list still takes
                    // this branch, hides the no-data layout and, on page one, leaves the list
                    // empty.
                    if (list != null) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        xlContent.setLayoutParams(params);
                        listNoDataLay.setVisibility(View.GONE);
                        // Page one replaces what is shown and later pages append; for example a
                        // refresh returning 10 items followed by a load-more returning 4 leaves 14
                        // in experiences.
                        if (pageNo == 1) {
                            experiences.clear();
                        }
                        experiences.addAll(list);
                        adapter.replaceData(experiences);

                        // 设置可以上拉
                        if (list != null && list.size() >= pageSize) {
                            // A full page suggests more may follow: 10 of 10 enables pull-up, 7 of
                            // 10 disables it, so a total that is an exact multiple of pageSize
                            // takes one more request to reach the end.
                            xlContent.setPullLoadEnable(true);
                        } else {
                            // 设置拉到最后不可以
                            xlContent.setPullLoadEnable(false);
                        }
                    } else {
                        // A null result on a later page leaves the existing rows in place and only
                        // stops further paging.
                        if (pageNo == 1) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            xlContent.setLayoutParams(params);
                            listNoDataLay.setVisibility(View.VISIBLE);
                            listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                            listNoDataTv.setText("暂无内容！");
                        }
                        xlContent.setPullLoadEnable(false);
                    }
                }
            });

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        topTitle.setTitle("试用体验");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // convert runs for each row with that row's holder and item; the child views are looked up
        // from the holder's item view on every call.
        adapter = new GenericListAdapter<ProbationExperience>(context, experiences, R.layout.item_myexperiencenow) {
            @Override
            public void convert(ItemHolder viewHolder, final ProbationExperience item) {
                SimpleDraweeView sdvCommodityImg = (SimpleDraweeView) viewHolder.getItemView().findViewById(R.id.sdvCommodityImg);
                TextView tvCommodityName = (TextView) viewHolder.getItemView().findViewById(R.id.tvCommodityName);
                TextView tvCommodityPrice = (TextView) viewHolder.getItemView().findViewById(R.id.tvCommodityPrice);
                TextView tvCommodityNumber = (TextView) viewHolder.getItemView().findViewById(R.id.tvCommodityNumber);
                TextView tvCommodityType = (TextView) viewHolder.getItemView().findViewById(R.id.tvCommodityType);
                TextView tvCommodityStatus = (TextView) viewHolder.getItemView().findViewById(R.id.tvCommodityStatus);
                TextView tvTime = (TextView) viewHolder.getItemView().findViewById(R.id.tvTime);
                TextView tvMyExperience = (TextView) viewHolder.getItemView().findViewById(R.id.tvMyExperience);
                TextView tvWrite = (TextView) viewHolder.getItemView().findViewById(R.id.tvWrite);
                RelativeLayout llAll = (RelativeLayout) viewHolder.getItemView().findViewById(R.id.llAll);
                loadImage(sdvCommodityImg, item.getImage());
                setTextSafe(tvCommodityName, item.getGoodsName());
                setTextSafe(tvCommodityPrice, "参考价：￥" + item.getReferencePrice());
                setTextSafe(tvCommodityNumber, "招募使用者：" + item.getRealApplyPeople() + "人");
                setTextSafe(tvCommodityType, "状态");
                // getStatusText gives an empty label when the status is null.
                setTextSafe(tvCommodityStatus,getStatusText(item));
                setTextSafe(tvTime, item.getApplyTimeStr());

                // The Integer fields are null-checked before comparing so unboxing cannot throw.
                // The write/report button appears only for status 1 with goodsStatus above 1;
                // status 1 with goodsStatus 1, or any other status, hides it.
                if (item.getStatus() != null && item.getStatus() == 1) {
                    if(item.getGoodsStatus() != null && item.getGoodsStatus() > 1) {
                        tvWrite.setVisibility(View.VISIBLE);
                        // With tryReportStatus 1 the button opens the existing report by its id;
                        // any other value, including null, opens the form to write one for this
                        // item.
                        if (item.getTryReportStatus() != null && item.getTryReportStatus() == 1) {
                            setTextSafe(tvWrite, "我的试用报告");
                            tvWrite.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    // Reports the click to the GrowingIO agent before the screen's
                                    // own handling; the other click handlers here do the same.
                                    VdsAgent.onClick(this, v);
                                    TrialReport trialReport = new TrialReport();
                                    trialReport.setId(item.getTryReportId());
                                    TrialReportDetailActivity.start(trialReport);
                                }
                            });
                        } else {
                            setTextSafe(tvWrite, "填写试用报告");
                            tvWrite.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    FillInTheTrialReportActivity.start(item);
                                }
                            });
                        }
                    }else{
                        // Visibility is set on every path, so if a row view is reused it does not
                        // keep the button state of an earlier item.
                        tvWrite.setVisibility(View.GONE);
                    }
                } else {
                    tvWrite.setVisibility(View.GONE);
                }

                // item is final, so each listener captures this row's own record; the listeners
                // are replaced on every bind.
                tvMyExperience.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        MyApplyForTrialActivity.start(item);
                    }
                });

                llAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The detail screen takes a ProbationNow, so one is built from the fields
                        // it reads: goods id, name, image and try explanation. The status is
                        // passed as the screen's type, so only a status of 0 shows the apply bar
                        // there.
                        ProbationNow probationNow = new ProbationNow();
                        probationNow.setId(item.getGoodsId());
                        probationNow.setGoodsName(item.getGoodsName());
                        probationNow.setImage(item.getImage());
                        probationNow.setTryExplain(item.getTryExplain());
                        ProbationDetailsActivity.start(probationNow, item.getStatus());
                    }
                });
            }
        };
        xlContent.setAdapter(adapter);   // 设置适配器
        // Load-more stays off until a response shows a full page, while pull-to-refresh stays
        // available.
        xlContent.setPullLoadEnable(false);
        xlContent.setPullRefreshEnable(true);  //设置下拉一个回弹
        xlContent.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Restarting at page one makes the response handler clear the list before adding.
                pageNo = 1;
                loadExperiences();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the handler sees pageNo above 1 and
                // appends.
                pageNo++;
                loadExperiences();
            }
        });
        xlContent.setBackground(ContextCompat.getDrawable(context, R.color.bg));
    }


    /**
     * Maps status 0, 1 and 2 to their labels; any other value keeps the empty string.
     */
    private String getStatusText(ProbationExperience item) {
        {
            String statusText = "";
            if (item.getStatus() == null) {
                return statusText;
            }
            switch (item.getStatus()) {
                case 0:
                    statusText = "审核中";
                    break;
                case 1:
                    statusText = "成功入选";
                    break;
                case 2:
                    statusText = "申请未通过";
                    break;
            }
            return statusText;
        }
    }
}

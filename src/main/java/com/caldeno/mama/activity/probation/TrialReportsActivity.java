/*
 * Shows a paged list of trial reports for one probation item passed in through the intent, with
 * pull-to-refresh and load-more. onCreate reads the item; if it is missing, it shows an
 * empty-state layout and stops. Otherwise it sets up the list in initView and requests the first
 * page. loadReports sends probationId, pageIndex and pageSize to the server, and its subscriber
 * either replaces or appends to the shared reports list and decides whether load-more stays
 * enabled. The refresh and load-more listeners change pageIndex before each request, so the
 * callbacks read the page that was asked for.
 */
package com.caldeno.mama.activity.probation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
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
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ProbationNow;
import com.caldeno.mama.bean.TrialReport;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * @ClassName TrialReportsActivity
 * @Description 全部试用报告
 */
public class TrialReportsActivity extends BaseActivity{

    /**
     * Set to this activity in onCreate and used for the adapter and the request subscriber.
     */
    private Context context;
    /**
     * Created in initView over the reports list; showReports hands it the whole accumulated list
     * after each page.
     */
    private GenericListAdapter<TrialReport> adapter;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.xl_content)
    XListView xlContent;
    /**
     * One-based page number sent with each request. It is reset to 1 on refresh, raised by one on
     * load-more, and checked in the callbacks to tell a first page from a later one.
     */
    private Integer pageIndex=1;
    /**
     * A response with at least this many reports is taken to mean more pages may exist.
     */
    private Integer pageSize=10;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * Replaced by the item's id in onCreate when an item is passed; the default is only kept on
     * the empty path, where no request is made.
     */
    private Integer probationId=1;
    /**
     * All reports loaded so far across pages; cleared when a page 1 response arrives.
     */
    private List<TrialReport> reports;

    private ProbationNow probationNow;

    public static void start(ProbationNow probationNow) {
        Context context = MyApplication.getInstance();
        Intent starter =new Intent(context, TrialReportsActivity.class);
        // Starting an activity from the application context rather than an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read back in onCreate as a Serializable under the same key.
        starter.putExtra("item",probationNow);
        context.startActivity(starter);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlistview);
        // Fills the @BindView fields; must run after setContentView and before any of them is
        // used.
        ButterKnife.bind(this);
        context=this;
        reports=new ArrayList<>();
        probationNow=(ProbationNow)getIntent().getSerializableExtra("item");
        // Without an item there is no id to query. The list shrinks to wrap its content and the
        // empty-state layout is shown. initView and loadReports are skipped, so the list gets no
        // adapter or listeners.
        if (probationNow==null){
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            xlContent.setLayoutParams(lp);
            listNoDataLay.setVisibility(View.VISIBLE);
            listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
            listNoDataTv.setText("暂无内容！");
            return;
        }else{
            probationId=probationNow.getId();
        }
        initView();
        loadReports();
    }

    /**
     * Requests one page for probationId at the current pageIndex. Results reach showReports
     * through onNext, and failures reach onError.
     */
    private void loadReports() {
        NetWorks.goodsTryindexMoretryreport(probationId,pageIndex, pageSize, new BaseSubscriber(context){

            @Override
            public void onNext(Object o) {
                // The response is cast to a list of reports without a check; any other type throws
                // ClassCastException here.
                showReports((List<TrialReport>)o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both indicators are stopped because the request may have come from either a
                // refresh or a load-more.
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                // Only a failed first page shows the empty state; a failed later page keeps the
                // rows already shown.
                if (pageIndex==1){
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    xlContent.setLayoutParams(lp);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                    listNoDataTv.setText("暂无内容！");
                }
                // Load-more is turned off after any failure, so only a pull-to-refresh starts a
                // new request.
                xlContent.setPullLoadEnable(false);
            }

            public void showReports(List<TrialReport> reports){
                // Passes the list to the base subscriber's onNext before the views are updated.
                super.onNext(reports);
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                if (reports!=null){
                    // With data, the list fills the screen and the empty-state layout is hidden.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                    xlContent.setLayoutParams(lp);
                    listNoDataLay.setVisibility(View.GONE);
                    // Page 1 replaces the old rows and later pages are appended. With pageSize 10,
                    // a refresh returning 10 rows leaves 10, and a following load-more returning 4
                    // leaves 14.
                    if (pageIndex==1){
                        TrialReportsActivity.this.reports.clear();
                    }
                    TrialReportsActivity.this.reports.addAll(reports);
                    adapter.replaceData(TrialReportsActivity.this.reports);
                    // A full page keeps load-more on and a short page ends paging: in the example
                    // above, the 10-row page enables it and the 4-row page disables it. An empty
                    // list counts as a short page, so it disables load-more while the empty-state
                    // layout stays hidden.
                    if (reports!=null&&reports.size()>=pageSize){
                        xlContent.setPullLoadEnable(true);
                    }else{
                        xlContent.setPullLoadEnable(false);
                    }
                }else{
                    // A null list is handled like a failure: the empty state appears on page 1,
                    // and paging stops.
                    if (pageIndex==1){
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        xlContent.setLayoutParams(lp);
                        listNoDataLay.setVisibility(View.VISIBLE);
                        listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                        listNoDataTv.setText("暂无内容！");
                    }
                    xlContent.setPullLoadEnable(false);
                }
            }
        });
    }

    /**
     * Sets up the title bar, the row adapter and the pull listeners; onCreate calls it only when
     * an item was passed.
     */
    @Override
    protected void initView() {
        topTitle.setTitle("全部试用报告");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        adapter=new GenericListAdapter<TrialReport>(context,reports, R.layout.item_probationtrialreport) {
            @Override
            public void convert(ItemHolder holder, TrialReport item) {
                // Row views are looked up by id on every bind.
                SimpleDraweeView sdvItemLogo1=(SimpleDraweeView)holder.getItemView().findViewById(R.id.sdvItemLogo1);
                SimpleDraweeView sdvItemImage1=(SimpleDraweeView)holder.getItemView().findViewById(R.id.sdvItemImage1);
                ImageView ivGoodreport = (ImageView)holder.getItemView().findViewById(R.id.ivGoodreport);
                TextView tvItemName1=(TextView)holder.getItemView().findViewById(R.id.tvItemName1);
                TextView tvItemTime1=(TextView)holder.getItemView().findViewById(R.id.tvItemTime1);
                TextView tvItemTitle1=(TextView)holder.getItemView().findViewById(R.id.tvItemTitle1);
                TextView tvItemDesr1=(TextView)holder.getItemView().findViewById(R.id.tvItemDesr1);
                TextView tvUpAmount=(TextView)holder.getItemView().findViewById(R.id.tvUpAmount);
                TextView tvUserUp=(TextView)holder.getItemView().findViewById(R.id.tvUserUp);
                RelativeLayout llAll=(RelativeLayout)holder.getItemView().findViewById(R.id.llAll);

                BaseActivity.loadImage(sdvItemLogo1,item.getUserImage());
                // Only the first image is shown. With no images the view gets a null URI, so a
                // reused row does not keep another report's picture.
                if (item.getImages()!=null&&!item.getImages().isEmpty()){
                    BaseActivity.loadImage(sdvItemImage1,item.getImages().get(0));
                }else{
                    sdvItemImage1.setImageURI((Uri) null);
                }
                BaseActivity.setTextSafe(tvItemName1,item.getUserName());
                BaseActivity.setTextSafe(tvItemTime1,item.getPushTimeStr());
                BaseActivity.setTextSafe(tvItemTitle1,item.getTitle());
                BaseActivity.setTextSafe(tvItemDesr1,item.getTryMsg());
                BaseActivity.setTextSafe(tvUpAmount,""+item.getUpAmount());
                BaseActivity.setTextSafe(tvUserUp,""+item.getUserUp());
                // The badge is visible only when the comments value is exactly "1"; any other
                // value, including empty, hides it.
                if (!StringUtils.isEmpty(item.getComments())&&item.getComments().equals("1")){
                    ivGoodreport.setVisibility(View.VISIBLE);
                }else{
                    ivGoodreport.setVisibility(View.GONE);
                }
                llAll.setOnClickListener(new View.OnClickListener(){

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the analytics agent, then opens the detail screen
                        // for this row's report.
                        VdsAgent.onClick(this, v);
                        TrialReportDetailActivity.start(item);
                    }
                });
            }
        };
        xlContent.setAdapter(adapter);
        // Load-more starts off, and showReports enables it only after a full page arrives.
        xlContent.setPullLoadEnable(false);
        xlContent.setPullRefreshEnable(true);
        xlContent.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 so showReports clears the list before adding.
                pageIndex=1;
                loadReports();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so the callbacks see the new page number.
                pageIndex++;
                loadReports();
            }
        });
    }

    @Override
    protected void initData() {

    }

}

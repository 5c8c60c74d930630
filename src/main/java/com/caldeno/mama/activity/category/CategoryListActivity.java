/*
 * Shows the 更多品类 screen: a paged, pull-to-refresh list of categories fetched from the server. Each
 * row shows a logo, title and introduction, and tapping it opens CategorySpecialActivity for that
 * category. The XListView listener and loadList share pageIndex and list: refresh resets the page
 * to 1, load-more advances it, and both then call loadList for that page. The response handler
 * clears list on page 1, appends the new page and pushes list into the adapter; load-more is
 * offered only after a full page. A failed or null first page shows the empty-state layout
 * instead.
 */
package com.caldeno.mama.activity.category;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CategoryList;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 类 作 用：更多品类
 */
public class CategoryListActivity extends BaseActivity {

    /**
     * These views are filled in by ButterKnife.bind in onCreate, through
     * CategoryListActivity_ViewBinding.
     */
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.xl_content)
    XListView xlContent;

    private Context context;
    /**
     * Page number starting at 1; page 1 means a fresh load that replaces list.
     */
    private Integer pageIndex = 1;
    /**
     * Rows requested per page; a page with fewer rows than this is taken as the last one.
     */
    private Integer pageSize = 10;
    /**
     * All pages loaded so far, in order.
     */
    private List<CategoryList> list;
    private GenericListAdapter<CategoryList> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlistview);
        ButterKnife.bind(this);
        context = this;
        // Must exist before initView, which hands this list to the adapter.
        list = new ArrayList<>();
        initView();
        // The first page is fetched right away; later pages come from pull-to-refresh and
        // load-more.
        loadList();
    }

    private void loadList() {
        NetWorks.carefullyGroupMoreList(pageIndex, pageSize, new BaseSubscriber(context) {
            @Override
            public void onNext(Object response) {
                // Unchecked cast: the response must be a list of CategoryList.
                showList((List<CategoryList>) response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both spinners are stopped, whichever request failed, refresh or load-more.
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                // The empty state appears only for a failed first page; a failed later page keeps
                // the rows already shown. Shrinking the list to its content height leaves room for
                // the empty-state layout.
                if (pageIndex == 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    xlContent.setLayoutParams(params);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                    listNoDataTv.setText("暂无内容！");
                }
                // Load-more is turned off after any failure, so only a pull to refresh requests
                // data again.
                xlContent.setPullLoadEnable(false);
            }

            public void showList(List<CategoryList> response) {
                // The base subscriber's handling runs first, before this screen updates its views.
                super.onNext(response);
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                if (response != null) {
                    // With data, the list fills its parent and the empty-state layout is hidden.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    xlContent.setLayoutParams(params);
                    listNoDataLay.setVisibility(View.GONE);
                    // Page 1 replaces everything, so a refresh does not duplicate rows.
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    list.addAll(response);
                    adapter.replaceData(list);
                    // A full page means more may follow: with pageSize 10, a page of 10 rows
                    // enables load-more and a page of 7 disables it.
                    if (response != null && response.size() >= pageSize) {
                        xlContent.setPullLoadEnable(true);
                    } else {
                        xlContent.setPullLoadEnable(false);
                    }
                } else {
                    if (pageIndex == 1) {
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

    /**
     * No messages are handled here; data arrives through the subscriber in loadList.
     */
    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        topTitle.setTitle("更多品类");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // The adapter wraps the same list object that showList fills, and it is given that list
        // again after each page.
        adapter = new GenericListAdapter<CategoryList>(context, list, R.layout.item_activitycategory) {
            @Override
            public void convert(ItemHolder holder, CategoryList item) {
                SimpleDraweeView sdvImage = (SimpleDraweeView) holder.getItemView().findViewById(R.id.sdvImage);
                TextView tvTitle = (TextView) holder.getItemView().findViewById(R.id.tvTitle);
                TextView tvDesr = (TextView) holder.getItemView().findViewById(R.id.tvDesr);
                LinearLayout llAll = (LinearLayout) holder.getItemView().findViewById(R.id.llAll);
                // The logo is requested at full screen width and half that height, a 2:1 image.
                BaseActivity.loadResizedImage(sdvImage, item.getLogo(), Integer.valueOf(MyApplication.getScreenWidth()), Integer.valueOf(MyApplication.getScreenWidth() / 2));
                BaseActivity.setTextSafe(tvTitle, item.getTitle());
                BaseActivity.setTextSafe(tvDesr, item.getIntroduce());
                llAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // item is this row's own CategoryList, passed on to open that category's
                        // topic screen.
                        CategorySpecialActivity.start(item);
                    }
                });
            }
        };
        xlContent.setAdapter(adapter);
        // Load-more stays off until a full first page arrives.
        xlContent.setPullLoadEnable(false);
        xlContent.setPullRefreshEnable(true);
        xlContent.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadList();
            }

            @Override
            public void onLoadMore() {
                // The page number advances before the request, so the response handler sees the
                // new page.
                pageIndex++;
                loadList();
            }
        });
    }
}

/*
 * Shows a two-column grid of goods for one first-level class, with a row of second-level class
 * tabs above it. onCreate reads the first-level class and the preselected second-level id from the
 * intent and builds the grid. loadClassTwo then fetches the tabs and, once they arrive, calls
 * loadGoods for the first page. Tab clicks, pull-down refresh and load-more all change the shared
 * pageNum and classId and call loadGoods again. Each goods request remembers the page and class it
 * asked for, and its reply is dropped if either has moved on, so a slow reply cannot land in a
 * newer tab or page.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SearchActivity;
import com.caldeno.mama.adapter.ProductListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.OptimizingClassTwoBean;
import com.caldeno.mama.bean.OptimizinggoodsClassOne;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.widget.OrderTopView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class OptimizingProductListActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivGouwuche)
    ImageView ivGouwuche;
    @BindView(R.id.plmProductList)
    PullLoadMoreRecyclerView plmProductList;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.llClassify)
    LinearLayout llClassify;
    private ProductListAdapter adapter;

    private Context context;
    private OptimizinggoodsClassOne classOne;
    /**
     * Selected second-level class id: it starts as the "id" extra (0 when absent) and changes on
     * tab clicks. It decides which tab is checked and which goods are requested.
     */
    private int classId;
    private List<OptimizingClassTwoBean> classTwoList;
    private List<ShopGoodsList> goodsList;
    /**
     * 1-based page counter shared by all goods requests; refresh and tab changes set it to 1, and
     * load-more adds 1.
     */
    private int pageNum = 1;
    private LayoutInflater inflater;

    /**
     * Starts from the application context, and sets exactly the two extras that onCreate reads
     * back.
     */
    public static void launch(OptimizinggoodsClassOne classOne,int classId) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, OptimizingProductListActivity.class);
        // Android requires this flag when startActivity is called on a non-Activity context such
        // as the application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("item", classOne);
        intent.putExtra("id", classId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimizingproductlist);
        ButterKnife.bind(this);
        context = this;
        inflater = LayoutInflater.from(context);
        classTwoList = new ArrayList<>();
        goodsList = new ArrayList<>();
        // classOne is dereferenced just below, so the activity must be started with an "item"
        // extra, as launch does.
        classOne = (OptimizinggoodsClassOne) getIntent().getSerializableExtra("item");
        classId = getIntent().getIntExtra("id",0);
        tvTitle.setText(classOne.getClassOneName());
        // initView creates the adapter that the goods callbacks use, so it has to run before any
        // request is sent.
        initView();
        hideLoading();
        loadClassTwo();
    }

    @OnClick({R.id.ivBack, R.id.ivGouwuche, R.id.ivSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivGouwuche:
                launchActivity(ShopcartActivity.class);
                break;
            case R.id.ivSearch:
                launchActivity(SearchActivity.class);
                break;
        }
    }

    private void loadClassTwo() {
        NetWorks.shoppingGetAllClassTwo(classOne.getId(), new BaseSubscriber(context) {
            @Override
            public void onNext(Object object) {
                handleClassTwo((List<OptimizingClassTwoBean>) object);
            }

            // Stores the tabs, draws them with the current classId checked, then asks for that
            // class's goods; this is how the first goods request is made.
            public void handleClassTwo(List<OptimizingClassTwoBean> list) {
                super.onNext(list);
                classTwoList = list;
                renderClassTabs();
                loadGoods();
            }
        });
    }

    private void loadGoods() {
        // Snapshot of the page and class this request is for, compared with the live fields when
        // the reply arrives.
        final int reqPageNum = pageNum;
        final int reqClassId = classId;
        NetWorks.shoppingGetClassTwoGoods(classOne.getId(), classId, pageNum, new BaseSubscriber(context) {
            @Override
            public void onNext(Object object) {
                handleGoods((List<ShopGoodsList>) object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure for a page or tab the user has since left is ignored, so it cannot
                // stop the loading indicator of a newer request or clear its goods.
                if (reqPageNum != pageNum || reqClassId != classId) {
                    return;
                }
                OptimizingProductListActivity.this.hideLoading();
                plmProductList.setPullLoadMoreCompleted();
                // Only a failed first page empties the grid, so the old tab's goods are not left
                // on screen; a failed later page keeps what is already shown.
                if (pageNum == 1) {
                    goodsList.clear();
                    adapter.setGoods(goodsList);
                }
            }

            public void handleGoods(List<ShopGoodsList> list) {
                super.onNext(list);
                // Stale reply: for example, a page 2 request still in flight after a tab click
                // reset pageNum to 1 is dropped here.
                if (reqPageNum != pageNum || reqClassId != classId) {
                    return;
                }
                // 停止刷新
                plmProductList.setPullLoadMoreCompleted();
                if (null != list && list.size() > 0) {
                    // Page 1 replaces the list and later pages append. For example, 10 goods on
                    // page 1 give 10 cells with load-more on, and 4 goods on page 2 give 14 cells
                    // with load-more off.
                    if (pageNum == 1) {
                        goodsList.clear();
                    }
                    goodsList.addAll(list);
                    adapter.setGoods(goodsList);
                    // A page of fewer than 10 items turns setPushRefreshEnable off, and a page of
                    // 10 or more turns it back on.
                    if (list.size() < 10) {
                        plmProductList.setPushRefreshEnable(false);
                    } else {
                        plmProductList.setPushRefreshEnable(true);
                    }
                } else {
                    // An empty first page clears the grid; an empty later page leaves both the
                    // list and the load-more setting as they were.
                    if (pageNum == 1) {
                        goodsList.clear();
                        adapter.setGoods(goodsList);
                    }
                }
                OptimizingProductListActivity.this.hideLoading();
            }
        });
    }

    private void renderClassTabs() {
        // Every call rebuilds the whole tab row, so the old views are removed first to avoid
        // duplicate tabs.
        llClassify.removeAllViews();
        for (int i = 0; i < classTwoList.size(); i++) {
            final OptimizingClassTwoBean classTwo = classTwoList.get(i);
            View view = inflater.inflate(R.layout.item_optimizingtitle,null);
            OrderTopView otpTitle = (OrderTopView)view.findViewById(R.id.otpTitle);
            otpTitle.setText(classTwo.getClassTwoName());
            // A tab is checked when its id equals classId; if no id matches, no tab is checked.
            if(classTwo.getId() == classId){
                otpTitle.setChecked(true);
            }else {
                otpTitle.setChecked(false);
            }
            otpTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // classId changes first so the redraw moves the check mark. pageNum resets
                    // before loadGoods so the request and its snapshot are for page 1 of the new
                    // tab.
                    classId = classTwo.getId();
                    renderClassTabs();
                    pageNum = 1;
                    loadGoods();
                    plmProductList.scrollToTop();
                }
            });
            llClassify.addView(view);
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        plmProductList.setGridLayout(2);
        adapter = new ProductListAdapter(context);
        plmProductList.setAdapter(adapter);
        plmProductList.setFooterViewText("正在加载，请稍后.....");
        plmProductList.setDividerPadding(dp2px(context, 15.0F));
        plmProductList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            // 下拉刷新
            @Override
            public void onRefresh() {
                // Pull-down refresh restarts at page 1, which makes loadGoods replace rather than
                // append.
                pageNum = 1;
                loadGoods();
            }

            // 加载更多
            @Override
            public void onLoadMore() {
                // Load-more asks for the next page, and the reply is appended.
                pageNum++;
                loadGoods();
            }
        });
        plmProductList.setPullRefreshEnable(true);
    }

    @Override
    protected void initData() {

    }
}

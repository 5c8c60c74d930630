/*
 * Shows one category's topic screen. The CategoryList passed as the "item" extra supplies the
 * title and the id whose packages are fetched from the server page by page. Each row shows an
 * image, title, details and price, and tapping it opens StewardSelectPackageDetailActivity for
 * that package. The XListView listener moves pageIndex (reset to 1 on refresh, advanced on
 * load-more) and calls loadList. loadList's handler replaces or extends list, refreshes the
 * adapter and enables load-more only after a full page; a failed or null first page shows the
 * empty state.
 */
package com.caldeno.mama.activity.category;

import android.content.Context;
import android.content.Intent;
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
import com.caldeno.mama.activity.steward.StewardSelectPackageDetailActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CategoryList;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 类 作 用：品类专题
 */
public class CategorySpecialActivity extends BaseActivity {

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

    /**
     * Category from the intent; initView and loadList both dereference it.
     */
    private CategoryList category;
    private List<StewardIndexMeals> list;
    private Context context;
    private GenericListAdapter<StewardIndexMeals> adapter;
    private Integer pageIndex = 1;
    private Integer pageSize = 10;

    /**
     * Starts the screen from the application context, which is not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is required. The category travels as the "item" extra.
     */
    public static void start(CategoryList item) {
        Context mContext = MyApplication.getInstance();
        Intent i = new Intent(mContext, CategorySpecialActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("item", item);
        mContext.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlistview);
        ButterKnife.bind(this);
        context = this;
        list = new ArrayList<>();
        // Precondition: the launching intent carries "item", as start provides, because initView
        // and loadList use it right after.
        category = (CategoryList) getIntent().getSerializableExtra("item");
        initView();
        loadList();
    }

    private void loadList() {
        // Every page request is scoped by the category id, together with the current pageIndex and
        // pageSize.
        NetWorks.carefullyGroupDetails(category.getId(), pageIndex, pageSize, new BaseSubscriber(context) {
            @Override
            public void onNext(Object response) {
                // Unchecked cast: the response must be a list of StewardIndexMeals.
                showList((List<StewardIndexMeals>) response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                // The empty state appears only for a failed first page; rows from earlier pages
                // stay visible.
                if (pageIndex == 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    xlContent.setLayoutParams(params);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                    listNoDataTv.setText("暂无内容！");
                }
                // Load-more is turned off after any error; a pull to refresh starts over from page
                // 1.
                xlContent.setPullLoadEnable(false);
            }

            public void showList(List<StewardIndexMeals> response) {
                // The base subscriber's handling runs first, before this screen updates its views.
                super.onNext(response);
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                // An empty but non-null list also takes this branch: the empty-state layout is
                // hidden and load-more is turned off, since 0 is less than pageSize.
                if (response != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    xlContent.setLayoutParams(params);
                    listNoDataLay.setVisibility(View.GONE);
                    // Page 1 replaces everything, so a refresh does not duplicate packages.
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    list.addAll(response);
                    adapter.replaceData(list);
                    // With pageSize 10, a page of 10 packages enables load-more and a page of 4
                    // disables it.
                    if (response != null && response.size() >= pageSize) {
                        xlContent.setPullLoadEnable(true);
                    } else {
                        xlContent.setPullLoadEnable(false);
                    }
                } else {
                    if (pageIndex == 1) {
                        // Shrinking the list to its content height leaves room for the empty-state
                        // layout.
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
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The title comes from the category handed in through start.
        topTitle.setTitle(category.getTitle());
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        adapter = new GenericListAdapter<StewardIndexMeals>(context, list, R.layout.item_categoryspecial) {
            @Override
            public void convert(ItemHolder holder, StewardIndexMeals item) {
                SimpleDraweeView sdvImage = (SimpleDraweeView) holder.getItemView().findViewById(R.id.sdvImage);
                TextView tvTitle = (TextView) holder.getItemView().findViewById(R.id.tvTitle);
                TextView tvDesr = (TextView) holder.getItemView().findViewById(R.id.tvDesr);
                TextView tvPrice = (TextView) holder.getItemView().findViewById(R.id.tvPrice);
                TextView tvBuyNow = (TextView) holder.getItemView().findViewById(R.id.tvBuyNow);
                RelativeLayout rlAll = (RelativeLayout) holder.getItemView().findViewById(R.id.rlAll);
                // The image is requested at full screen width and half that height, a 2:1 image.
                BaseActivity.loadResizedImage(sdvImage, item.getImage(), Integer.valueOf(MyApplication.getScreenWidth()), Integer.valueOf(MyApplication.getScreenWidth() / 2));
                BaseActivity.setTextSafe(tvTitle, item.getTitles());
                BaseActivity.setTextSafe(tvDesr, item.getDetails());
                BaseActivity.setTextSafe(tvPrice, item.getPrize());
                rlAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The tapped package opens its detail screen.
                        StewardSelectPackageDetailActivity.start(item);
                    }
                });
            }
        };
        xlContent.setAdapter(adapter);
        xlContent.setPullRefreshEnable(true);
        // Load-more stays off until a full first page arrives.
        xlContent.setPullLoadEnable(false);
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

/*
 * Lists collected packages in a pull-to-refresh list, fetched through
 * NetWorks.stewardSuitCollectionList ten at a time. The page field drives loading: onRefresh
 * resets it to 1, onLoadMore advances it, and both then call loadCollection. Its callback replaces
 * the rows on page 1 and appends them on later pages. When page 1 returns nothing or fails, the
 * list is hidden and a no-data message is shown. Tapping a row opens the package detail screen
 * with the row's id, name and links.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.steward.StewardSelectPackageDetailActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.SearchResultInner;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 服务商收藏（服务商套餐）
 */
public class MyStewardCollectionFragment extends BaseFragment implements XListView.XListViewListener {
    @BindView(R.id.lv_frag)
    XListView lvFrag;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    /**
     * Set in onCreateView; onDestroyView uses it to null the bound views, which the network
     * callbacks check for.
     */
    Unbinder unbinder;
    private Context context;
    /**
     * 1-based page index sent with each request and read again in the callback to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Backing list shared with listAdapter; it accumulates rows across loaded pages.
     */
    private List<SearchResultInner> resultList;
    private GenericListAdapter<SearchResultInner> listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xlistviewaddnodata, container, false);
        unbinder = ButterKnife.bind(this, view);
        resultList = new ArrayList<>();
        context = getActivity();
        listAdapter = new GenericListAdapter<SearchResultInner>(context, resultList, R.layout.item_searchinnersteward) {
            @Override
            public void convert(ItemHolder helper, final SearchResultInner item) {
                // Thumbnails are square at one fifth of the screen width, e.g. 216 px on a 1080 px
                // wide screen. The same size is requested from the image loader.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MyApplication.getScreenWidth() / 5, MyApplication.getScreenWidth() / 5);
                SimpleDraweeView sdvImg = (SimpleDraweeView) helper.getItemView().findViewById(R.id.sdvImg);
                sdvImg.setLayoutParams(params);
                BaseActivity.loadResizedImage(sdvImg, item.getImage(), (MyApplication.getScreenWidth() / 5), (MyApplication.getScreenWidth() / 5));
                BaseActivity.setTextSafe((TextView) helper.getItemView().findViewById(R.id.tvName), item.getName());
                BaseActivity.setTextSafe((TextView) helper.getItemView().findViewById(R.id.tvDesr), item.getIntroduce());
                // A new listener is set each time a row is bound, so a recycled row opens the item
                // it currently shows.
                helper.getItemView().findViewById(R.id.rlCourse).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Only id, name, share URL and URL are carried over to the detail screen.
                        StewardIndexMeals stewardIndexMeals = new StewardIndexMeals();
                        stewardIndexMeals.setId(item.getId());
                        stewardIndexMeals.setTitles(item.getName());
                        stewardIndexMeals.setShareurl(item.getShareUrl());
                        stewardIndexMeals.setUrl(item.getUrl());
                        StewardSelectPackageDetailActivity.start(stewardIndexMeals);
                    }
                });
            }
        };
        lvFrag.setAdapter(listAdapter);
        lvFrag.setXListViewListener(this);
        // The first page is requested as soon as the view exists.
        loadCollection();
        return view;
    }

    /**
     * 我的服务商收藏列表（接口）
     */
    private void loadCollection() {
        // The request sends the page value current at call time.
        NetWorks.stewardSuitCollectionList(page, pageSize, new BaseSubscriber<List<SearchResultInner>>(context) {
            @Override
            public void onNext(List<SearchResultInner> list) {
                handleResults(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.toString());
                // After onDestroyView the bound views are null, so a late failure must stop here.
                if (lvFrag == null)
                    return;
                lvFrag.stopRefresh();
                lvFrag.stopLoadMore();
                // Pull-to-refresh is turned off after any failure.
                lvFrag.setPullRefreshEnable(false);
                // Only a failed first page swaps in the empty-state view; a failed later page
                // keeps the rows already shown.
                if (page == 1) {
                    lvFrag.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_attention);
                    listNoDataTv.setText("还没有相关内容，敬请期待~");
                }
            }

            public void handleResults(List<SearchResultInner> list) {
                super.onNext(list);
                if (lvFrag == null)
                    return;
                lvFrag.stopRefresh();
                lvFrag.stopLoadMore();
                // A response counts as data only if its first element is non-null. A null list, an
                // empty list or one whose first element is null goes to the empty branch.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    lvFrag.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                    // Page 1 replaces the rows and later pages append; e.g. a second page of 10
                    // grows the list from 10 to 20.
                    if (page == 1)
                        resultList.clear(); //清空之前数据
                    resultList.addAll(list); //添加
                    listAdapter.replaceData(resultList);//刷新
                    listAdapter.notifyDataSetChanged(); //更新
                    // A short page ends paging. With pageSize 10, a page of 7 turns load-more off,
                    // while a full page of 10 keeps it on.
                    if (list.size() < 10)
                        lvFrag.setPullLoadEnable(false);
                    else
                        lvFrag.setPullLoadEnable(true);
                } else {
                    // An empty later page leaves the rows and the load-more setting as they were.
                    if (page == 1) {
                        lvFrag.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                        listNoDataImv.setImageResource(R.drawable.listnoview_attention);
                        listNoDataTv.setText("还没有相关内容，敬请期待~");
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the response replace the rows.
        page = 1;
        loadCollection();
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request, so the callback sees page above 1 and appends.
        page++;
        loadCollection();
    }

    @Override
    protected void handleMessage2(Message msg) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; callbacks arriving afterwards return early on the lvFrag check.
        unbinder.unbind();
    }
}

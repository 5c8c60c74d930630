/*
 * Shows a paged comment list for either a store or a goods item, in an XListView with
 * pull-to-refresh and load-more. The "type" extra decides which id extra is read and which request
 * parameter it fills. onRefresh resets page to 1 and onLoadMore advances it, and both then call
 * loadComments. Page 1 results replace the list, later pages are appended, and load-more is
 * enabled only after a full page. An empty first page, or an error on page 1, shows the no-data
 * view instead.
 */
package com.caldeno.mama.activity.shoppingmall;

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
import com.caldeno.mama.adapter.StoreCommentAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ShopOrderComments;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class ShoppingCommentListActivity extends BaseActivity implements MyTitleView.LeftBtnListener, XListView.XListViewListener {

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.xl_content)
    XListView listview;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;
    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;

    private Context context;
    private StoreCommentAdapter adapter;
    List<ShopOrderComments> comments;
    private Intent intent;
    private String type;
    /**
     * page counts from 1; pageSize is not sent with the request, only compared with each result's
     * size.
     */
    private int page = 1;
    private int pageSize = 10;
    private Integer targetId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentxlistview);
        ButterKnife.bind(this);
        context = this;
        comments = new ArrayList<ShopOrderComments>();
        intent = getIntent();
        type = intent.getStringExtra("type");

        // A missing extra gives 0 for a store and 1 for goods.
        if ("store".equals(type)) {
            targetId = intent.getIntExtra("storeId",0);
        }else {
            targetId = intent.getIntExtra("goodsId",1);
        }

        initView();
        initData();
        loadComments();
        adapter = new StoreCommentAdapter(context, "list");
        listview.setAdapter(adapter);

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("用户评价");
        listview.setPullRefreshEnable(true);
        // Load-more starts off and is enabled only once a full page has arrived.
        listview.setPullLoadEnable(false);
        listview.setXListViewListener(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
    @Override
    public void onRefresh() {
        page = 1;
        loadComments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendPageViewAsync("productDetailVCEnterCommentsListVC", "由产品详情进入的评价列表");//由产品详情进入的评价列表

    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, so loadComments asks for the next page.
        page++;
        loadComments();
    }
    /*
    * 加载评论列表
    * */
    public void loadComments() {
        // The id fills the first argument for goods and the second for a store, and the other is
        // left empty. For example, store 5 sends ("", "5", page) and goods 8 sends ("8", "",
        // page).
        NetWorks.getStoreCommentList("store".equals(type)?"":targetId+"","store".equals(type)?targetId+"":"",page, new BaseSubscriber<List<ShopOrderComments>>(context) {
            @Override
            public void onNext(List<ShopOrderComments> list) {//取到的结果：
                super.onNext(list);
                // Both stop calls are made because either a refresh or a load-more may have
                // started this request.
                listview.stopRefresh();//拿到数据，取消刷新
                listview.stopLoadMore();

                if (list != null && list.size() > 0){
                    // Clearing on page 1 makes a refresh replace the comments rather than
                    // duplicate them.
                    if (page == 1) {//第一页时清空列表
                        comments.clear();
                    }
                    comments.addAll(list);//添加每页的内容，进一个临时集合
                    adapter.setComments(comments);//往评论的adapter传值
                    adapter.notifyDataSetChanged();
                    // With pageSize 10, a result of 10 enables load-more, while 7 marks the last
                    // page and disables it.
                    if (list != null && list.size() >= pageSize) {//满一页时才允许加载更多
                        listview.setPullLoadEnable(true);
                    } else {
                        listview.setPullLoadEnable(false);
                    }
                }else {
                    // An empty later page keeps the comments already shown and only turns off
                    // load-more.
                    if (page == 1){
                        listview.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_imv.setImageResource(R.drawable.listnoview_message);
                        list_no_data_tv.setText("暂无评论！");
                    }
                    listview.setPullLoadEnable(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listview.stopRefresh();//取消刷新
                listview.stopLoadMore();
                // An error on a later page keeps the existing list and only disables load-more.
                if (page == 1){
                    listview.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_imv.setImageResource(R.drawable.listnoview_message);
                    list_no_data_tv.setText("暂无评论！");
                }
                listview.setPullLoadEnable(false);
            }
        });
    }
}

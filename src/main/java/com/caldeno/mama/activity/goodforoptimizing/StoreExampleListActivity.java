/*
 * Shows a paged list of store examples for the store id passed in the launching intent. onCreate
 * binds views, reads storeId, sets up the title bar and XListView, creates the adapter and
 * requests page 1. onResume and onRefresh reset pageNum to 1 and request again, while onLoadMore
 * advances pageNum first. Each response goes through showExamples, which replaces or extends
 * storeExamples, toggles pull-load and refreshes the adapter. Item taps reported by the adapter
 * through the handler arrive in onHandleMessage and open the example's detail screen.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.ShopStoreExampleAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ShopStoreExamples;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class StoreExampleListActivity extends BaseActivity implements MyTitleView.LeftBtnListener, XListView.XListViewListener {

    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.xl_content)
    XListView listView;
    ShopStoreExampleAdapter adapter;
    List<ShopStoreExamples> storeExamples;
    private Context context;
    /**
     * Page requested by the next loadStoreExamples call, starting at 1. pageSize is only compared
     * with the returned count and is not sent with the request.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 10;
    private Intent intent;
    private int storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xxlistview);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        // The field storeId is passed as the default, and it is still 0 here, so a missing extra
        // gives storeId 0.
        storeId = intent.getIntExtra("storeId",storeId);
        initView();
        initData();
        // The adapter gets the activity's handler so item taps can come back as messages to
        // onHandleMessage.
        adapter = new ShopStoreExampleAdapter(context,handler);
        loadStoreExamples();
        listView.setAdapter(adapter);
    }

    private void loadStoreExamples() {
        // storeId is sent as a string. The response checks pageNum as it is when the response
        // arrives, not as it was when this request was built.
        NetWorks.getStoreEmamplesList( pageNum,storeId+"",
                new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object obj) {
                        showExamples((List<ShopStoreExamples>) obj);
                    }

                    public void showExamples(List<ShopStoreExamples> orders) {
                        super.onNext(orders);
                        // Page 1 replaces the list and later pages append to it. Pull-load stays
                        // on while the returned page has at least pageSize items. For example, a
                        // page with 10 items keeps it on, and a page with 7 items turns it off.
                        if (pageNum == 1) {
                            storeExamples = orders;
                            listView.setPullLoadEnable(orders.size() >= pageSize);
                        } else {
                            // Appending needs storeExamples already set by an earlier page-1
                            // response.
                            storeExamples.addAll(orders);
                            if (orders.size() < pageSize) {
                                listView.setPullLoadEnable(false);
                            } else {
                                listView.setPullLoadEnable(true);
                            }
                        }
                        adapter.setExamples(storeExamples);
                        adapter.notifyDataSetChanged();
                        LogUtil.log(storeExamples.toString());
                    }
                });
    }

    @Override
    protected void initView() {
        myTitleView.setTitle("店铺案例");
        myTitleView.setVisibility(View.VISIBLE);
        myTitleView.setLeftBtnListener(this);
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setRightButtonVisibility(View.GONE);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what){
            // 1189 is the message value for an item tap. msg.obj must be a ShopStoreExamples,
            // whose id and name are passed to the detail screen.
            case 1189:
                ShopStoreExamples storeExample = (ShopStoreExamples) msg.obj;
                OptimizingExampleDetailActivity.start(storeExample.getId(),storeExample.getName());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Pull-load starts enabled and pull-refresh disabled. showExamples later turns pull-load
        // off once a short page arrives.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadStoreExamples();
    }

    @Override
    public void onLoadMore() {
        // The page number rises before the request, so the call fetches the next page, for example
        // page 2 after page 1.
        pageNum++;
        loadStoreExamples();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads the list from page 1.
        pageNum = 1;
        loadStoreExamples();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

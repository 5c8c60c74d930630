/*
 * Shows a paged list of shops for one module passed in under the "modules" extra, with three
 * filter buttons above it: area, a toggled middle sort and a sort-order dropdown. onCreate
 * requests the filter options once (loadStoreListInit, whose response applyStoreListInit copies
 * into areaList, orderByList and middleItem) and then loads page 1. Each filter change or refresh
 * sets pageNumber to 1 and calls loadStoreList, which sends the current areaType, areaValue, city,
 * coordinates, keyValue, orderByValue and page. Page 1 results replace shops and later pages
 * append to it. Popup choices come back through the shared handler as message 10004, handled in
 * onHandleMessage.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SearchActivity;
import com.caldeno.mama.adapter.ShopListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JingWeiDu;
import com.caldeno.mama.bean.ShopingKeyValue;
import com.caldeno.mama.bean.ShopingStoreListInit;
import com.caldeno.mama.bean.ShoppingRecommend;
import com.caldeno.mama.bean.ShoppingShop;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.PermissionUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.TopRightView;
import com.caldeno.mama.widget.popup.ShopSelectPopup;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class ShoppingStoreListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,MyTitleView.LeftBtnListener,MyTitleView.RightBtnListener {

    private Context context;

    private String title;

    private Intent intent;
    ShopSelectPopup filterPopup;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;

    @BindView(R.id.top_left)
    TopRightView top_left;
    @BindView(R.id.top_middle)
    TopRightView top_middle;
    @BindView(R.id.top_right)
    TopRightView top_right;
    /**
     * Empty until an area is picked in the area popup; sent as-is to storeList.
     */
    private String areaValue="";//天堂区  滨江区
    private String latitude="";//纬度
    private String longitude="";//经度
    /**
     * Sort key sent with every list request; the dropdown and the middle button both overwrite it.
     */
    private String orderByValue = "default.desc";//排序类型
    /**
     * Holds the sort key in effect when the middle button was switched on, so switching it off can
     * put that key back.
     */
    private String orderByBeforeMiddle = "default.desc";
    private String type;

    /**
     * 区域筛选类型
     */
    private String areaType="";


    private String city;
    private String keyValue;//数据key
    private String extraKey;//未赋值，传空
    /*页码*/
    private Integer pageNumber;

    /*后台接口返回的所有关于商户列表的数据*/
    private ShopingStoreListInit storeListInit;
    /*行政区列表、距离按钮排序  不变*/
    private List<ShopingKeyValue> areaList;
    /*排序列表 变化*/
    private List<ShopingKeyValue> orderByList;
    /*中间按钮显示数据*/
    private ShopingKeyValue middleItem;

    /*页面传入的模块数据(标题等)*/
    ShoppingRecommend recommend;
    List<ShoppingShop> shops;
    @BindView(R.id.recycler_loadmore)
    PullLoadMoreRecyclerView recycler;

    @BindView(R.id.list_no_data_lay)
    RelativeLayout list_no_data_lay;
    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;
    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;

    ShopListAdapter adapter;
    /**
     * Starts at 1 so the first tap makes it 2 (even) and switches the middle sort on; the parity
     * alone decides on or off.
     */
    private int middleClickCount = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shoppingstorelist);
        ButterKnife.bind(this);

        context = this;

        // Asks for the location permission when it is missing, and starts locating when it is granted.
        requestLocationPermission();

        //默认销量优先没有点击
        top_middle.setWhite(false);

        areaList = new ArrayList<>();
        orderByList=new ArrayList<>();
        intent = getIntent();

        // The caller must pass a ShoppingRecommend here; the title, keyValue and the adapter's id
        // all come from it.
        recommend = (ShoppingRecommend) intent.getSerializableExtra("modules");//获取传入的模块对象

        type = intent.getStringExtra("type");

        title = recommend.getTitle();
        keyValue = recommend.getKeyValue();

        // Falls back to the default city when no city has been saved in preferences.
        city = MyApplication.prefs.getString("city","杭州市");

        initView();

        initData();


        // Must exist before any list response arrives, because handleStoreList reads and fills it.
        shops=new ArrayList<>();
        //设置初始的分类为行政区
        areaType= "arean";
        Log.d("Debug","modules.getId():"+recommend.getId());
        // The adapter gets the same handler the popups use, so its messages also reach
        // onHandleMessage.
        adapter =new ShopListAdapter(handler, context, keyValue, recommend.getId());

        recycler.setLinearLayout();
        recycler.setAdapter(adapter);

        recycler.setFooterViewText("正在加载，请稍后.....");

        // Pull-down restarts from page 1; pull-up advances the page before requesting, so the
        // request always asks for the next unseen page.
        recycler.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener(){
            @Override
            public void onRefresh() {
                pageNumber=1;
                loadStoreList();
            }

            @Override
            public void onLoadMore() {
                pageNumber++;
                loadStoreList();
            }
        });


        //初始化后台数据
        loadStoreListInit();

        //当进入此页面后 直接定位当前位置 （当有此权限才能定位）
        if(PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)){
            JingWeiDu currentLocation = getCurrentLocation();
            latitude=""+currentLocation.getWeidu();
            longitude=""+currentLocation.getJingdu();
        }

        pageNumber=1;
        loadStoreList();
        showLoadingDialog();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止定位
        stopLocation();
    }

    /**
     * 过程：
     * 1.根据网络请求到的数据 获得初始化数据的  行政区 排序列表集合 和 中间按钮item
     */
    private void applyStoreListInit() {
        // Items are appended to the lists created in onCreate, with every select flag cleared so
        // no option starts highlighted.
        for (ShopingKeyValue areanItem:storeListInit.getAreansAndJul()){
            areanItem.setSelect(false);
            areaList.add(areanItem);
        }
        for (ShopingKeyValue orderByItem:storeListInit.getOrderBys()){
            orderByItem.setSelect(false);
            orderByList.add(orderByItem);
        }
        middleItem=storeListInit.getMiddle();
        middleItem.setSelect(false);
    }

    /**
     * Sets select only on the item at position and clears the rest, then returns the same list.
     * Example: position 2 in a list of 4 leaves only item 2 selected; a position outside the list
     * clears all of them.
     */
    private List<ShopingKeyValue> markSelected(List<ShopingKeyValue> list,int position){
        for(int i=0;i<list.size();i++){
            if(i==position){
                list.get(i).setSelect(true);
            }else{
                list.get(i).setSelect(false);
            }
        }
        return list;
    }


    @Override
    protected void initView() {
        /*头部工具栏*/
        mMyTitleView.setVisibility(View.VISIBLE);
        //设置左侧按钮监听
        mMyTitleView.setLeftBtnListener(this);
        //设置左侧按钮可见
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        //设置左侧按钮图片
        mMyTitleView.setLeftBackGround(R.drawable.red_back);

        //右侧按钮可见
        mMyTitleView.setRightButtonVisibility(View.VISIBLE);
        //设置右侧按钮图片
        mMyTitleView.setRightImageResource(R.drawable.home_search);
        //设置按钮监听
        mMyTitleView.setRightBtnListener(this);

        mMyTitleView.setTitle(title);


        //城市为空时使用默认城市
        String myLocation =StringUtils.isEmpty(city) ? "杭州市" : city;
        // The left button starts with the city name, or the default city when none is saved.
        top_left.setTitleLimited(myLocation,4);
        top_middle.setTitleLimited("销量优先",4);
        top_right.setTitleLimited(""+"默认排序",4);
    }


    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            // obj names the list the choice came from ("area" or anything else for the sort list)
            // and arg1 is the chosen index in it.
            case 10004:
                String keyword = (String) msg.obj;
                final Integer position = msg.arg1;

                if("area".equals(keyword)){
                    //刷新UI
                    markSelected(areaList,position);
                    // Both the value and its type come from the chosen area item and are sent
                    // together on the next request.
                    areaValue=areaList.get(position).getValue();
                    areaType=areaList.get(position).getType();

                    top_left.setTitleLimited(areaList.get(position).getName(),4);
                    top_left.setChecked(true);

                    pageNumber=1;
                    loadStoreList();
                }else{
                    // A dropdown sort choice replaces orderByValue and sets the middle button back
                    // to its unselected look.
                    String areaListName = orderByList.get(position).getName();
                    //刷新UI
                    markSelected(orderByList,position);
                   top_right.setTitleLimited(areaListName,4);
                    top_right.setChecked(true);
                    top_middle.setWhite(false);
                    orderByValue=orderByList.get(position).getValue();
                    pageNumber=1;
                    loadStoreList();
                }
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Reuses the intent field, so it no longer holds the intent this activity was started
        // with.
        intent = new Intent(context,SearchActivity.class);
        startActivity(intent);
    }

    /**
     * 区域按钮
     */
    @OnClick(R.id.top_left)
    public void topLeft(){
        filterPopup = new ShopSelectPopup(context,handler,"area",areaList);
        // Below API 24 the popup drops down 5 px under the button; from 24 on it is placed at x 0
        // and y equal to the button's bottom edge on screen, e.g. top 200 + height 80 gives y 280.
        if (Build.VERSION.SDK_INT < 24) {
            filterPopup.showAsDropDown(top_left, 0, 5);
        } else {
            int[] location = new int[2];
            top_left.getLocationOnScreen(location);
            int y = location[1] + top_left.getHeight();
            filterPopup.showAtLocation(top_left, Gravity.NO_GRAVITY, 0, y);
        }
    }

    /**
     * 综合排序
     */
    @OnClick(R.id.top_right)
    public void topRight(){

        //将中间栏目的数据单独拿出来显示
        if (middleItem!=null){
            top_middle.setTitleLimited(middleItem.getName(),4);
        }
        top_middle.setWhite(false);
        //打开popup
        filterPopup = new ShopSelectPopup(context,handler,"orderBy",orderByList);
        if (Build.VERSION.SDK_INT < 24) {
            filterPopup.showAsDropDown(top_right, 0, 5);
        } else {
            int[] location = new int[2];
            top_right.getLocationOnScreen(location);
            int y = location[1] + top_left.getHeight();
            filterPopup.showAtLocation(top_right, Gravity.NO_GRAVITY, 0, y);
        }
    }

    /**
     * 销量优先  按钮
     */
    @OnClick(R.id.top_middle)
    public void topMiddle(){
        middleClickCount++;
        // Example: the count goes from 1 to 2, so the middle sort turns on, the current key such
        // as "default.desc" is saved and middleItem's value is used; the next tap makes 3 and
        // turns it off.
        if(middleClickCount%2==0){
            //刷新UI
            top_middle.setWhite(true);

            if (middleItem!=null){
                orderByBeforeMiddle=orderByValue;
                orderByValue=middleItem.getValue();
            }
            pageNumber=1;
            loadStoreList();
        }else{
            //刷新UI
            top_middle.setWhite(false);
            // The saved key is restored only if the middle value is still in use, so a sort picked
            // from the dropdown meanwhile is kept.
            if (middleItem!=null && orderByValue.equals(middleItem.getValue())){
                orderByValue=orderByBeforeMiddle;
            }
            pageNumber=1;
            loadStoreList();
        }
    }

    /**
     * 商户列表界面 初始化
     */
    public void loadStoreListInit(){
        String cityName =StringUtils.isEmpty(city) ? "杭州市" : city;
        NetWorks.storeListInit(cityName,new BaseSubscriber(context){
            @Override
            public void onNext(Object result) {
               // The result is cast to ShopingStoreListInit, so the init request must deliver that
               // type.
               handleStoreListInit((ShopingStoreListInit) result);
            }
            public void handleStoreListInit(ShopingStoreListInit storeListInit) {
                // Stores the response in the activity's field before applyStoreListInit reads it.
                super.onNext(storeListInit);
                ShoppingStoreListActivity.this.storeListInit =storeListInit;
                LogUtil.log(ShoppingStoreListActivity.this.storeListInit.toString());
                applyStoreListInit();
            }
        });
    }

    /**
     * 商户列表 数据
     */

    private void  loadStoreList(){
        String cityName =StringUtils.isEmpty(city) ? "杭州市" : city;
        // Arguments are positional, so their order must match storeList's parameter order;
        // extraKey is never assigned and goes as null.
        NetWorks.storeList (areaType,areaValue,cityName,latitude,keyValue,longitude,extraKey,orderByValue,pageNumber,new BaseSubscriber(context) {
            @Override
            public void onNext(Object result) {
               handleStoreList((List<ShoppingShop>) result);
            }

            @Override
            public void onError(Throwable exception) {
                // Any failure stops the refresh animation and turns off both pull-down and
                // pull-up, so the user cannot retry from this screen.
                super.onError(exception);
                dismissLoadingDialog();
                LogUtil.log(exception.toString());
                recycler.setPullLoadMoreCompleted();

                recycler.setPushRefreshEnable(false);
                recycler.setPullRefreshEnable(false);

                // Only a failed first page swaps the list for the empty view; a failed later page
                // leaves the shown shops in place.
                if (pageNumber==1) {//加载首页失败  显示空界面
                    recycler.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_imv.setImageResource(R.drawable.listnoview_car);
                    list_no_data_tv.setText("暂无内容，敬请期待！");
                }
            }

            public void handleStoreList(List<ShoppingShop> shopingShops) {
                super.onNext(shopingShops);
                recycler.setPullLoadMoreCompleted();
                recycler.setPullRefreshEnable(true);

                // A response counts as data only if it is non-null, non-empty and its first
                // element is not null.
                if (shopingShops!=null&&shopingShops.size()>0&&shopingShops.get(0)!=null) {//有数据
                    recycler.setVisibility(View.VISIBLE);
                    list_no_data_lay.setVisibility(View.GONE);

                    //查询出前一页显示留下的记录的数目 用于定位上拉加载更多的定位
                    int pageSize = shops.size();

                    if (pageNumber == 1) {
                        shops.clear();
                    }

                    shops.addAll(shopingShops);

                    adapter.setShops(shops);
                    // A page 1 reload over existing rows refreshes everything; a first fill or a
                    // later page notifies each new index. Example: 10 rows shown and page 2
                    // returns 10, so shops holds 20 and indexes 10 to 19 are notified.
                    if((pageNumber==1)&&(pageSize>0)){//首页重新加载 只需要刷新数据即可
                        adapter.notifyDataSetChanged();
                    }else{//需要根据前一页的长度 定位当前页数据的定位
                        for (int i = shops.size() -shopingShops.size(); i < shops.size(); i++) {
                            adapter.notifyItemInserted(i);//特定位置插入一条数据
                        }
                    }

                    //隐藏上拉加载更多
                    if(shopingShops.size()<10){//若加载得到的数据不足10条 则不显示上拉加载了
                        recycler.setPushRefreshEnable(false);
                    }else{
                        recycler.setPushRefreshEnable(true);
                    }
                } else {
                    // An empty later page leaves the current list unchanged and shows no empty
                    // view.
                    if (pageNumber==1) {//加载首页为空 显示空界面
                        recycler.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_imv.setImageResource(R.drawable.listnoview_car);
                        list_no_data_tv.setText("暂无内容，敬请期待！");
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The swipe-refresh callback does the same as the pull-down callback above.
        pageNumber=1;
        loadStoreList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

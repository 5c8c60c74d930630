/*
 * Shows the goods of a VIP suit grouped by block, lets the user pick quantities, and sends the
 * selection to settlement. onCreate reads the suit from the intent, and loadSuit fetches its
 * blocks and flattens them into allGoods (one row per goods) and typeGoods (the first goods of
 * each block, standing for that block in the side list). The adapters are built only after that
 * fetch. Selection state lives in selectedGoods and typeCounts: increaseCount and decreaseCount
 * change both, then refreshSummary recomputes the bottom bar and refreshes the adapters.
 * syncSelection pushes a change to the server and reverses it locally if the call fails.
 */
package com.caldeno.mama.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.home.NurseOrderPay;
import com.caldeno.mama.adapter_recycle.DividerItemDecoration;
import com.caldeno.mama.adapter_recycle.VipCustomizeGoodsAdapter;
import com.caldeno.mama.adapter_recycle.SelectedGoodsAdapter;
import com.caldeno.mama.adapter_recycle.GoodsTypeAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.VipCostomizeGoods;
import com.caldeno.mama.bean.VipCustomizeResult;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.bean.VipSettlement;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class VipCustomizeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key for the serialized VipHome.Suit; the title and, when no "id" extra is given, the
     * request id come from it.
     */
    public static String EXTRA_CUSTOMIZE_TYPE = "customizeType";

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.itemListView)
    StickyListHeadersListView itemListView;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.imgCart)
    ImageView imgCart;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.containerLayout)
    RelativeLayout containerLayout;
    /**
     * May be null when the caller passes only the "id" extra; initView and loadSuit both allow for
     * that case.
     */
    private VipHome.Suit suit;
    private VipCustomizeGoodsAdapter goodsAdapter;
    private GoodsTypeAdapter typeAdapter;
    private SelectedGoodsAdapter selectedAdapter;
    private NumberFormat priceFormat;
    private ArrayList<VipCostomizeGoods> allGoods;
    /**
     * Holds the same goods objects that are in allGoods, so a change to userSelectCount here shows
     * in the goods list on the next refresh.
     */
    private SparseArray<VipCostomizeGoods> selectedGoods;
    /**
     * Each value should equal the sum of userSelectCount over the selected goods of that block;
     * loadSuit seeds it and increaseCount, decreaseCount and clearSelection keep it in step.
     */
    private SparseIntArray typeCounts;
    private Handler handler;
    private Context context;
    /**
     * One entry per block, in block order, so an index here is a row in the type list;
     * findTypePosition relies on this.
     */
    private ArrayList<VipCostomizeGoods> typeGoods;
    private View bottomSheetView;
    /**
     * -1 means the intent carried no "id" extra, and loadSuit then falls back to suit.getId().
     */
    private int suitId;
    /**
     * Set only by a successful loadSuit; settlement and clearing read its suit id, and
     * selectedGoods can only become non-empty after that load.
     */
    private VipCustomizeResult result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_customize);
        ButterKnife.bind(this);
        showLoadingDialog();
        // Registration must happen before any VipCostomizeGoods event is posted; onDestroy
        // unregisters so the finished activity stops receiving events.
        EventBus.getDefault().register(this);
        context = this;
        // Prices are shown in the device locale's currency, capped at two decimals.
        priceFormat = NumberFormat.getCurrencyInstance();
        priceFormat.setMaximumFractionDigits(2);
        // Bound to the main looper, so the delayed view removal after the fly animation runs on
        // the UI thread.
        handler = new Handler(this.getMainLooper());
        suit = (VipHome.Suit) getIntent().getSerializableExtra(EXTRA_CUSTOMIZE_TYPE);
        suitId = getIntent().getIntExtra("id",-1);
        allGoods = new ArrayList<>();
        typeGoods = new ArrayList<>();
        selectedGoods = new SparseArray<>(); //已选商品 <goodsId,goods>
        typeCounts = new SparseIntArray(); //记录每个type所选的商品数量 <type,count>
        initView();
        loadSuit();

    }

    //收到商品事件时按id在列表中添加该商品并同步
    @Subscribe
    public void onEventMainThread(VipCostomizeGoods event) {
        // Every goods row with a matching id is selected once more, locally and on the server.
        Integer id = event.getId();
        for (int i = 0; i < allGoods.size(); i++) {
            VipCostomizeGoods goods = allGoods.get(i);
            if (goods.getId() == id) {
                // No list refresh here, since refreshSummary(true) right after refreshes the goods
                // list anyway.
                increaseCount(goods,false);
                syncSelection(goods,"add");
                refreshSummary(true);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadSuit() {
        // An explicit id from the intent takes priority over the suit object.
        NetWorks.vipSuitList(suitId!=-1?suitId:suit.getId(), new BaseSubscriber<VipCustomizeResult>(context){
            @Override
            public void onNext(VipCustomizeResult suitResult) {
                super.onNext(suitResult);
                dismissLoadingDialog();
                result = suitResult;
                List<VipCustomizeResult.BlockListBean> blockList = result.getBlockList();
                for (int i = 0; i < blockList.size(); i++) {
                    VipCustomizeResult.BlockListBean blockListBean = blockList.get(i);
                    List<VipCostomizeGoods> goodsList = blockListBean.getGoodsList();
                    for (int j = 0; j < goodsList.size(); j++) {
                        VipCostomizeGoods goods = goodsList.get(j);
                        // Each goods is tagged with its block's id, name, suit id and sorting,
                        // because the grouping, type counts and server calls all read these from
                        // the goods.
                        goods.setTypeId(blockListBean.getId());
                        goods.setTypeName(blockListBean.getName());
                        goods.setSuitId(blockListBean.getSuitId());
                        goods.setSorting(blockListBean.getSorting());
                        // Goods the server already reports as picked are restored into the
                        // selection. For example, block 7 with goods A at 2 and B at 1 gives
                        // typeCounts[7] = 3.
                        if (goods.getUserSelectCount()>0){
                            selectedGoods.append(goods.getId(),goods);

                            int oldValue = typeCounts.get(goods.getTypeId());
                            if (oldValue == 0) { //没有则初始为已选数量
                                typeCounts.append(goods.getTypeId(), goods.getUserSelectCount());
                            } else { //有则累加已选数量
                                // For an existing key, SparseIntArray.append behaves like put and
                                // overwrites the value, so this stores the running sum.
                                typeCounts.append(goods.getTypeId(), oldValue +goods.getUserSelectCount());
                            }
                        }
                        // allGoods keeps block order and then goods order, so a row position in
                        // the goods list is an index into this list.
                        allGoods.add(goods);
                    }

                    // The block's first goods stands for the whole block in the type list; only
                    // its type fields are read there.
                    VipCostomizeGoods goods = goodsList.get(0);
                    goods.setTypeId(blockListBean.getId());
                    goods.setTypeName(blockListBean.getName());
                    goods.setSuitId(blockListBean.getSuitId());
                    goods.setSorting(blockListBean.getSorting());
                    typeGoods.add(goods);
                }
                // Adapters are created only now because they need the filled lists; before this,
                // refreshSummary skips them because they are null.
                initAdapters();
                refreshSummary(true);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void initView() {
        // The title falls back to a fixed label when the suit or its name is missing.
        topTitle.setTitle((suit!=null&&suit.getName()!=null ? suit.getName() : "详情"));
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        llBottom.setOnClickListener(this);
        tvSettlement.setOnClickListener(this);

        // The adapter is attached later, in initAdapters, once the data has loaded.
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initAdapters() {
        AnalyticsHelper.sendEventAsync("toPackagesPage","套装页面");
        typeAdapter = new GoodsTypeAdapter(this, typeGoods);
        typeRecyclerView.setAdapter(typeAdapter);
        typeRecyclerView.addItemDecoration(new DividerItemDecoration(this));

        goodsAdapter = new VipCustomizeGoodsAdapter(allGoods, this);
        itemListView.setAdapter(goodsAdapter);
        itemListView.setDividerHeight(1);
        itemListView.setDivider(ContextCompat.getDrawable(this, R.drawable.driver_bg));
        // Keeps the type list in step with the goods list: the block of the top visible row is
        // highlighted.
        itemListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (allGoods == null || allGoods.size() <= 0) {
                    return;
                }

                VipCostomizeGoods child = allGoods.get(firstVisibleItem);
                // The type list is notified and scrolled only when the top row moves into a
                // different block, not on every scroll frame.
                if (typeAdapter.selectedTypeId != child.getTypeId()) {
                    typeAdapter.selectedTypeId = child.getTypeId();
                    typeAdapter.notifyDataSetChanged();

                    int typePosition = findTypePosition(child.getTypeId());
                    typeRecyclerView.smoothScrollToPosition(typePosition);
                }
            }
        });
    }


    /**
     * startPosition holds window coordinates, x then y, of the tapped add button; a temporary icon
     * is drawn there and flown to the cart.
     */
    public void animateAddToCart(int[] startPosition) {
        ImageView iv = new ImageView(this);
        iv.setImageResource(R.drawable.button_add);
        startFlyAnimation(iv, startPosition);
    }

    private Animation createCartAnimation(int fromX, int fromY) {
        int[] location = new int[2];
        imgCart.getLocationInWindow(location);

        // The offsets take the flying icon from the start point to the cart icon. For example, a
        // start of (100, 800) and a cart at (40, 1200) give xDelta -60 and yDelta 400.
        int xDelta = location[0] - fromX;
        int yDelta = location[1] - fromY;

        // With false, each child keeps its own interpolator: x moves linearly while y accelerates,
        // so the path curves. The icon also fades to half opacity over 500 ms.
        AnimationSet set = new AnimationSet(false);

        TranslateAnimation translateAnimationX = new TranslateAnimation(0, xDelta, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, yDelta);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.5F);

        set.addAnimation(translateAnimationX);
        set.addAnimation(translateAnimationY);
        set.addAnimation(alphaAnimation);

        set.setDuration(500);
        return set;
    }

    private void addViewAtLocation(ViewGroup container, View view, int[] location) {
        int left = location[0];
        int top = location[1];
        int[] containerLocation = new int[2];
        container.getLocationInWindow(containerLocation);
        view.setX(left);
        // Y is converted from window coordinates to the container's by subtracting the container's
        // top, while x is used as given.
        view.setY(top - containerLocation[1]);
        container.addView(view);
    }

    private void startFlyAnimation(final View animView, int[] startPosition) {
        addViewAtLocation(containerLayout, animView, startPosition);
        Animation anim = createCartAnimation(startPosition[0], startPosition[1]);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The removal is posted to the main-thread handler with a 100 ms delay, so it runs
                // after the animation callback returns.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        containerLayout.removeView(animView);
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animView.startAnimation(anim);
    }

    @Override
    protected void onHandleMessage(Message message) {
    }

    @Override
    protected void initData() {
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the app handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_bottom:
                toggleBottomSheet();
                break;
            case R.id.tv_settlement:
                // Settlement needs at least one selected goods; result is present by then because
                // selections only come after loadSuit succeeds.
                if (selectedGoods.size() > 0) {
                    AnalyticsHelper.sendEventAsync("clickPackagesSettlement","套装-结算");
                    showLoading();
                    settleSuit(result.getSuitId());
                } else {
                    showToast("请先选择您要结算的商品！");
                }
                break;
            // The clear button sits in the bottom sheet; createBottomSheetView registers this
            // activity as its listener.
            case R.id.clear:
                clearSelection();
                break;

        }
    }

    /**
     * A goods selected for the first time is stored itself with a count of 1; later calls add 1 to
     * the stored object. The animation flag is passed on and decides whether the goods list is
     * redrawn.
     */
    public void increaseCount(VipCostomizeGoods goods, boolean animation) {

        int oldValue = typeCounts.get(goods.getTypeId());
        if (oldValue == 0) { //没有则初始为1
            typeCounts.append(goods.getTypeId(), 1);
        } else { //有则增加1
            typeCounts.append(goods.getTypeId(), oldValue + 1);
        }

        VipCostomizeGoods selectedGoods = this.selectedGoods.get(goods.getId());
        if (selectedGoods == null) {
            goods.setUserSelectCount(1);
            this.selectedGoods.append(goods.getId(), goods);
        } else {
            selectedGoods.setUserSelectCount(selectedGoods.getUserSelectCount()+1);
        }
        refreshSummary(animation);
    }

    /**
     * A block count of 1 drops the key and a larger count is lowered by one; 0 is left alone, so
     * the count never goes negative.
     */
    public void decreaseCount(VipCostomizeGoods goods, boolean animation) {

        int oldValue = typeCounts.get(goods.getTypeId());
        if (oldValue == 1) {
            typeCounts.delete(goods.getTypeId());
        } else if (oldValue > 1) {
            typeCounts.append(goods.getTypeId(), oldValue - 1);
        }

        VipCostomizeGoods selectedGoods = this.selectedGoods.get(goods.getId());
        if (selectedGoods != null){
            // At count 1 the goods leaves the selection, and getGoodsCount then reports 0 for it.
            if (selectedGoods.getUserSelectCount()<2){
                this.selectedGoods.remove(goods.getId());
            }else {
                goods.setUserSelectCount(goods.getUserSelectCount()-1);
            }
        }
        refreshSummary(animation);
    }

    /**
     * Totals quantity and price over the selection. For example, goods at 12.5 ×2 and 30 ×1 give
     * count 3 and total 55.0, formatted as currency.
     */
    private void refreshSummary(boolean animation) {
        int count = 0;
        double total = 0;
        int size = selectedGoods.size();
        for (int i = 0; i < size; i++) {
            VipCostomizeGoods goods = selectedGoods.valueAt(i);
            count += goods.getUserSelectCount();
            total += (goods.getUserSelectCount() * goods.getPrice());
        }

        // An empty selection hides the badge and greys the settle button.
        if (count < 1) {
            tvCount.setVisibility(View.GONE);
            tvSettlement.setBackgroundColor(ContextCompat.getColor(context, R.color.match_color_gray));

        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvSettlement.setBackgroundColor(ContextCompat.getColor(context, R.color.deeppink));
        }
        tvCount.setText(String.valueOf(count));
        tvCost.setText(priceFormat.format(total));

        // The goods list is redrawn only when animation is true; the selected and type lists are
        // always refreshed once they exist.
        if (goodsAdapter != null && animation) {
            goodsAdapter.notifyDataSetChanged();
        }

        if (selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        }

        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }

        // The sheet is closed once nothing is left in it to show.
        if (bottomSheetLayout.isSheetShowing() && selectedGoods.size() < 1) {
            bottomSheetLayout.dismissSheet();
        }
    }

    public void clearSelection() {
        // The server clear is sent without waiting for its reply; the local state is cleared right
        // away whatever the result.
        clearRemoteSelection(result.getSuitId());
        selectedGoods.clear();
        typeCounts.clear();
        refreshSummary(true);
    }

    /**
     * Adapters use this to show a goods' quantity; goods that are not selected report 0.
     */
    public int getGoodsCount(int goodsId) {
        VipCostomizeGoods goods = selectedGoods.get(goodsId);
        return goods == null ? 0 : goods.getUserSelectCount();
    }

    /**
     * A block with no selection reports 0, the default for SparseIntArray.get.
     */
    public int getTypeCount(int typeId) {
        return typeCounts.get(typeId);
    }

    /**
     * Returns the block's row in the type list, or 0 when the block is unknown.
     */
    public int findTypePosition(int typeId) {
        for (int i = 0; i < typeGoods.size(); i++) {
            VipCostomizeGoods goodsType = typeGoods.get(i);
            if (typeId == goodsType.getTypeId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Called from the type list: it jumps the goods list to the first row of the chosen block.
     */
    public void scrollToType(int typeId) {
        itemListView.setSelection(findGoodsPosition(typeId));
    }

    /**
     * Returns the first index in allGoods of the block, or 0 if none matches.
     */
    private int findGoodsPosition(int typeId) {
        for (int i = 0; i < allGoods.size(); i++) {
            VipCostomizeGoods goods = allGoods.get(i);
            if (goods.getTypeId() == typeId) {
                return i;
            }
        }
        return 0;
    }

    private View createBottomSheetView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_vipcustomize_bottomsheet,
                (ViewGroup) getWindow().getDecorView(), false);

        selectRecyclerView = view.findViewById(R.id.selectRecyclerView);
        selectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                TextView tvClear = view.findViewById(R.id.clear);
        tvClear.setOnClickListener(this);

        // The adapter is given the live selectedGoods map, and refreshSummary notifies it after
        // each change.
        selectedAdapter = new SelectedGoodsAdapter(this, selectedGoods);
        selectRecyclerView.setAdapter(selectedAdapter);
        return view;
    }
    RecyclerView selectRecyclerView;
    /**
     * The sheet view is built once on first use and reused afterwards; an empty selection never
     * opens the sheet.
     */
    private void toggleBottomSheet() {
        if (bottomSheetView == null) {
            bottomSheetView = createBottomSheetView();
        }

        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else{
            if (selectedGoods.size()!=0){
                bottomSheetLayout.showWithSheetView(bottomSheetView);
            }
        }
    }

    /**
     * Sends one "add" (or other action) for the goods to the server. If the call fails, the local
     * change is reversed with the opposite count change and a full refresh.
     */
    public void syncSelection(final VipCostomizeGoods goods , String action) {
     NetWorks.vipSuitSelecte(goods.getSuitId(), goods.getTypeId(), goods.getId(), action,new BaseSubscriber<String>(context){
         @Override
         public void onNext(String str) {
             super.onNext(str);
         }

         @Override
         public void onError(Throwable e) {
             super.onError(e);
             if (action.equals("add")){
                 decreaseCount(goods,true);
             }else {
                 increaseCount(goods,true);
             }
         }
     });

    }

    private void clearRemoteSelection(Integer suitId) {
        // Only success is handled here, and a failed clear leaves the local state already emptied.
        NetWorks.vipSuitSelecteClear(suitId, new BaseSubscriber<String>(context){
            @Override
            public void onNext(String str) {
                super.onNext(str);
            }
        });
    }

    private void settleSuit(Integer suitId) {
        // The settled orders and the suit's points go to the pay screen's "customize" branch.
        NetWorks.vipSuitSelecteSettle(suitId, new BaseSubscriber<VipSettlement>(context){
            @Override
            public void onNext(VipSettlement vipSettlement) {
                super.onNext(vipSettlement);
                // The loading indicator started in onClick is hidden on both success and error.
                hideLoading();
                Intent intent = new Intent(context, NurseOrderPay.class);
                intent.putExtra("type", "customize");
                intent.putExtra("goodsOrder", (Serializable) vipSettlement.getGoodsOrder());
                intent.putExtra("suit", vipSettlement.getSuit());
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        });
    }

}

/*
 * Shows one store's home page. onCreate reads the store id from the launch intent, binds views,
 * gives each list section an adapter and calls loadStoreDetail; that request's callback stores the
 * response and calls showStoreDetail to draw the screen. Taps go through onClick, which ignores
 * most views until a response has arrived and otherwise opens other screens, toggles the collected
 * state or starts a share, many of them behind a login check on a shared-preference flag. Adapters
 * and the right-side popup receive the activity's handler, and messages arriving there are handled
 * in onHandleMessage. A Unicorn unread-count listener keeps the message icon current, and any
 * EventBus TitleEvent starts a reload.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.NewHomeWebViewActivity;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.goodforoptimizing.OrderforShopActivity;
import com.caldeno.mama.activity.goodforoptimizing.ShopcartActivity;
import com.caldeno.mama.activity.goodforoptimizing.StoreExampleListActivity;
import com.caldeno.mama.activity.map.MapActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.adapter.ServiceItemAdapter;
import com.caldeno.mama.adapter.ShopStoreExampleAdapter;
import com.caldeno.mama.adapter.ShopGoodsAdapter;
import com.caldeno.mama.adapter.ShopGoodsAdapter2;
import com.caldeno.mama.adapter.StoreCommentAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.bean.ShopOrderComments;
import com.caldeno.mama.bean.ShopStoreBase;
import com.caldeno.mama.bean.ShopStoreDetail;
import com.caldeno.mama.bean.ShopStoreExamples;
import com.caldeno.mama.bean.ShopStoreLabel;
import com.caldeno.mama.bean.Skill;
import com.caldeno.mama.bean.StoreCollectionRefresh;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyRecycle;
import com.caldeno.mama.widget.MyScrollView;
import com.caldeno.mama.widget.popup.RightMenuPopup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Store home screen. It loads one store's detail by id and fills the header, the info rows, up to
 * five list sections and a bottom action bar. Every reload through loadStoreDetail redraws
 * all of these from the newest response.
 */
public class ShoppingStoreDetailActivity extends BaseActivity {
    @BindView(R.id.iv_bcak) ImageView iv_bcak;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.iv_share) ImageView iv_share;
    @BindView(R.id.slv_nurse) MyScrollView slv_nurse;
    @BindView(R.id.ll_topimg) LinearLayout ll_topimg;
    @BindView(R.id.iv_topimgtopbac) SimpleDraweeView iv_topimgtopbac;
    @BindView(R.id.iv_topimgheadimg) SimpleDraweeView iv_topimgheadimg;
    @BindView(R.id.tv_topimgname) TextView tv_topimgname;
    @BindView(R.id.ll_topimgbiaoqian) LinearLayout ll_topimgbiaoqian;
    @BindView(R.id.tv_topimgjianjie) TextView tv_topimgjianjie;
    @BindView(R.id.iv_topimgshoucang) ImageView iv_topimgshoucang;
    @BindView(R.id.ll_topimgshoucang) LinearLayout ll_topimgshoucang;
    @BindView(R.id.tv_topimgshoucang) TextView tv_topimgshoucang;
    @BindView(R.id.ll_infolocation) LinearLayout ll_infolocation;
    @BindView(R.id.iv_infolocation) ImageView iv_infolocation;
    @BindView(R.id.tv_infolocation) TextView tv_infolocation;
    @BindView(R.id.ll_infophone) LinearLayout ll_infophone;
    @BindView(R.id.iv_infophone) ImageView iv_infophone;
    @BindView(R.id.tv_infophone) TextView tv_infophone;
    @BindView(R.id.ll_infotime) LinearLayout ll_infotime;
    @BindView(R.id.iv_infotime) ImageView iv_infotime;
    @BindView(R.id.tv_infotime) TextView tv_infotime;
    // 保障服务
    @BindView(R.id.baozhang) LinearLayout baozhang;
    /**
     * Grid for the service commitments list. Its container baozhang is shown or hidden on each
     * response, depending on whether that list has entries.
     */
    @BindView(R.id.gv_baozhangfuwu) MyGridView gv_baozhangfuwu;
    @BindView(R.id.ll_promisemore) LinearLayout ll_promisemore;

    /**
     * The containers huodong, pingjia, anli and goods follow the same rule as baozhang. Each is
     * made VISIBLE only when its list in the response is non-null, non-empty and has a non-null
     * first element; otherwise it is GONE.
     */
    @BindView(R.id.huodong) LinearLayout huodong;
    @BindView(R.id.lv_huodonghuodong) MyListview lv_huodonghuodong;
    @BindView(R.id.ll_huodongmore) LinearLayout ll_huodongmore;

    @BindView(R.id.pingjia) LinearLayout pingjia;
    @BindView(R.id.lv_pingjia) MyListview lv_pingjia;
    @BindView(R.id.ll_pingjiamore) LinearLayout ll_pingjiamore;

    @BindView(R.id.anli) LinearLayout anli;
    @BindView(R.id.lv_anli) MyListview lv_anli;
    @BindView(R.id.ll_anlimore) LinearLayout ll_anlimore;

    @BindView(R.id.goods) LinearLayout goods;
    @BindView(R.id.moreproduct) TextView moreproduct;
    /**
     * Uses a two-column vertical staggered grid, set up in onCreate, unlike the other sections,
     * which are list or grid widgets.
     */
    @BindView(R.id.lv_goods) MyRecycle lv_goods;

    /**
     * Bottom action bar. It is hidden when the store's class key is muyinggouwu and shown for
     * every other key.
     */
    @BindView(R.id.ll_bottom) View ll_bottom;
    @BindView(R.id.ll_bottomphone) LinearLayout ll_bottomphone;
    @BindView(R.id.ll_bottomqianyue) LinearLayout ll_bottomqianyue;
    @BindView(R.id.tv_qianyue) TextView tv_qianyue;
    @BindView(R.id.ll_bottomzaixian) LinearLayout ll_bottomzaixian;

    /**
     * ll_gouwuche is hidden in onCreate. iv_gouwuche serves as the message icon: updateMessageIcon
     * swaps its image and a tap opens MessageActivity.
     */
    @BindView(R.id.ll_gouwuche) LinearLayout ll_gouwuche;
    @BindView(R.id.iv_gouwuche) ImageView iv_gouwuche;
    @BindView(R.id.tv_gouwuche) TextView tv_gouwuche;

    private Context context;
    /**
     * Starts as the launch intent and is reused for several navigations. setClass changes only its
     * target and keeps every extra already on it, including "id" and anything put by earlier taps,
     * while some branches replace it with a fresh Intent.
     */
    private Intent intent;
    /**
     * Comes from the "id" extra and is -1 when that extra is absent; it is passed unchanged to
     * NetWorks.storeDetail.
     */
    private int storeId;
    /**
     * Stays null until the first response arrives; onClick checks this before doing anything that
     * needs the store.
     */
    private ShopStoreDetail storeDetail;
    private ShopStoreBase storeBase;
    Integer cachedStoreId;
    /**
     * Stays null until showStoreDetail reads it from a response. Only the values muyinggouwu and
     * fuyoyiyuan get special handling; any other value, null included, takes the default branches.
     */
    String goodClassKey;

    private LayoutInflater inflater;

    private ServiceItemAdapter serviceAdapter;
    private ShopGoodsAdapter goodsAdapter;
    private StoreCommentAdapter commentAdapter;
    private ShopStoreExampleAdapter exampleAdapter;
    private ShopGoodsAdapter2 physicalGoodsAdapter;

    /**
     * Makes the scroll view jump to the top only after the first response, so later reloads keep
     * the user's scroll position.
     */
    private boolean firstLoad = true;
    /**
     * Kept in a field so that the same listener instance registered in onCreate can be
     * unregistered in onDestroy.
     */
    private final UnreadCountChangeListener unreadListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            ShoppingStoreDetailActivity.this.updateMessageIcon(count);
        }
    };

    /**
     * Starts the screen from the application context. Android requires FLAG_ACTIVITY_NEW_TASK when
     * startActivity is called from a context that is not an Activity.
     */
    public static void launch(final int id) {
        final Context context = MyApplication.getInstance();
        final Intent intent = new Intent(context, ShoppingStoreDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_shoppingstoredetail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        this.context = this;
        this.intent = this.getIntent();
        this.storeId = this.intent.getIntExtra("id", -1);
        // inflater is assigned further down, after these calls. It is only read in
        // showStoreDetail, which runs from the network callback once onCreate has
        // finished.
        this.initView();
        this.initData();
        this.inflater = LayoutInflater.from(this.context);

        // Every adapter here except the comment adapter gets the activity's handler, so messages
        // they send arrive in onHandleMessage.
        this.serviceAdapter = new ServiceItemAdapter(this.context, this.handler, "shopqiniu");
        this.gv_baozhangfuwu.setAdapter(this.serviceAdapter);

        this.goodsAdapter = new ShopGoodsAdapter(this.context, this.handler);
        this.lv_huodonghuodong.setAdapter(this.goodsAdapter);

        this.commentAdapter = new StoreCommentAdapter(this.context, "");
        this.lv_pingjia.setAdapter(this.commentAdapter);

        this.exampleAdapter = new ShopStoreExampleAdapter(this.context, this.handler);
        this.lv_anli.setAdapter(this.exampleAdapter);

        // Two spans laid out vertically, so the goods are shown two per row.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        this.lv_goods.setLayoutManager(layoutManager);
        this.physicalGoodsAdapter = new ShopGoodsAdapter2(this.context, this.handler);
        this.lv_goods.setAdapter(this.physicalGoodsAdapter);

        this.ll_gouwuche.setVisibility(View.GONE);
        // Called only after every adapter is attached, because showStoreDetail hands the response
        // lists to these adapters.
        this.loadStoreDetail();

        // Passing true registers the listener; onDestroy passes false with the same instance to
        // remove it.
        Unicorn.addUnreadCountChangeListener(this.unreadListener, true);
        // Sets the icon from the current unread count right away instead of waiting for the first
        // change callback.
        this.updateMessageIcon(Unicorn.getUnreadCount());
    }

    @Override protected void onResume() {
        super.onResume();

        // Re-enables the online-consult button, which onClick disables when it opens the consult
        // service, so it works again after the user returns.
        this.ll_bottomzaixian.setClickable(true);
        this.iv_share.setClickable(true);
    }

    @Override public void onPause() {
        super.onPause();
    }

    /**
     * Ignores the event's contents and reloads the whole store detail, showing the loading dialog
     * again.
     */
    @Subscribe public void onEventMainThread(final TitleEvent titleEvent) {
        this.loadStoreDetail();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Removes the unread listener and the EventBus subscription added in onCreate, so no
        // callbacks reach this activity after it is destroyed.
        Unicorn.addUnreadCountChangeListener(this.unreadListener, false);
        EventBus.getDefault().unregister(this);
    }

    @Override protected void initView() {
        this.setTextSafe(this.tv_title, "店铺首页");
    }

    @Override protected void onHandleMessage(final Message msg) {
        switch (msg.what) {
        case 1196:
            // The login check reads the "isLogin" preference with a default of false, so a missing
            // key counts as logged out. The same check is used throughout onClick.
            if (MyApplication.prefs.getBoolean("isLogin", false)) {
                this.intent = this.intent.setClass(this.context, ShopcartActivity.class);
                this.startActivity(this.intent);
            } else {
                this.launchActivity(LoginActivity.class);
            }
            break;
        case 1197:
            // Each empty name or description is replaced by fixed text. The link path uses
            // getStoreId, so a store id of 42 gives "new/Detail.html?id=42".
            this.requestShare((Activity) this.context,
                    StringUtils.isEmpty(this.storeBase.getName()) ? "悦宝店铺详情" : this.storeBase.getName(),
                    StringUtils.isEmpty(this.storeBase.getDescript()) ? "悦宝店铺详情" : this.storeBase.getDescript(),
                    "new/Detail.html?id=" + this.storeBase.getStoreId(), this.storeBase.getLogo());
            break;
        case 1189:
            // msg.obj must be a ShopStoreExamples; its id and name are passed on as extras to the
            // example detail screen.
            final ShopStoreExamples storeExample = (ShopStoreExamples) msg.obj;
            this.intent = this.intent.setClass(this.context, StoreExampleDetailActivity.class);
            this.intent.putExtra("storeExampleId", storeExample.getId());
            this.intent.putExtra("storeExamplename", storeExample.getName());
            this.startActivity(this.intent);
            break;
        }
    }
    @Override protected void initData() {
    }

    /**
     * Shows the loading dialog. It is dismissed at the end of showStoreDetail, so it
     * stays open while the request is in flight.
     */
    private void loadStoreDetail() {
        // The matching dismissLoadingDialog call is the last step of showStoreDetail.
        showLoadingDialog();
        NetWorks.storeDetail(this.storeId, new BaseSubscriber(this.context) {
            @Override public void onNext(final Object obj) {
                // Casts the response to ShopStoreDetail and passes it on.
                this.onDetailLoaded((ShopStoreDetail) obj);
            }

            public void onDetailLoaded(final ShopStoreDetail detail) {
                // Runs the base subscriber's handling first, then stores the response and redraws
                // from it.
                super.onNext(detail);
                ShoppingStoreDetailActivity.this.storeDetail = detail;
                ShoppingStoreDetailActivity.this.showStoreDetail();
            }
        });
    }

    private void showStoreDetail() {
        // Every later step reads storeBase, so a response without a store base fails here.
        this.storeBase = this.storeDetail.getStoreBase();
        this.cachedStoreId = this.storeBase.getStoreId();

        // The cast requires the header image's parent to be a FrameLayout; any other parent type
        // throws ClassCastException.
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.iv_topimgtopbac.getLayoutParams();
        layoutParams.width = MyApplication.getScreenWidth();
        // Gives the header a 2:1 shape. On a 1080-pixel-wide screen it is 1080×540, and the logo
        // below is loaded at 216×216, which is one fifth of the width.
        layoutParams.height = MyApplication.getScreenWidth() / 2;
        this.iv_topimgtopbac.setLayoutParams(layoutParams);

        this.loadResizedImage(this.iv_topimgtopbac, this.storeBase.getBackImage(), layoutParams.width,
                layoutParams.height);
        this.loadResizedImage(this.iv_topimgheadimg, this.storeBase.getLogo(), layoutParams.width / 5,
                layoutParams.width / 5);
        this.setTextSafe(this.tv_topimgname, this.storeBase.getName());
        // goodClassKey is only updated further down, so this branch uses the key from the previous
        // response, or null on the first load. The icon is set again after the new key is read.
        if ("muyinggouwu".equals(this.goodClassKey)) {
            this.iv_share.setImageResource(R.drawable.store_right_share_colle);
        } else {
            this.iv_share.setImageResource(R.drawable.share_write);
        }
        // A collected store gets the filled icon, red text and the light background; otherwise it
        // gets the outline icon, dark text and the dark background. toggleCollect applies the same
        // two styles after a tap.
        if (this.storeBase.isCollect()) {
            this.tv_topimgshoucang.setText("已收藏");
            this.tv_topimgshoucang.setTextColor(this.getResources().getColor(R.color.brightred));
            this.ll_topimgshoucang.setBackgroundResource(R.drawable.up_to_top_bg);
            this.iv_topimgshoucang.setBackgroundResource(R.drawable.shoucang_shixin);
        } else {
            this.tv_topimgshoucang.setText("收藏");
            this.tv_topimgshoucang.setTextColor(this.getResources().getColor(R.color.boroblack));
            this.iv_topimgshoucang.setBackgroundResource(R.drawable.shoucang);
            this.ll_topimgshoucang.setBackgroundResource(R.drawable.up_to_topblack_bg);
        }
        final List<ShopStoreLabel> storeLabels = this.storeBase.getLableImages();
        // Only the first element is checked for null. A list whose later entries are null still
        // takes the else branch.
        if ((storeLabels == null) || (storeLabels.size() <= 0) || (storeLabels.get(0) == null)) {
            this.ll_topimgbiaoqian.setVisibility(View.GONE);
        } else {
            if (storeLabels.size() > 0) {
                this.ll_topimgbiaoqian.removeAllViews();
                // Shows at most three labels: five labels give 3 views, and two labels give 2.
                final int maxLabelsToShow = storeLabels.size() > 3 ? 3 : storeLabels.size();
                for (int i = 0; i < maxLabelsToShow; i++) {
                    final ShopStoreLabel label = storeLabels.get(i);
                    // Inflating with a null parent means the root's layout_* attributes from
                    // item_reanal are not applied when the view is added.
                    final View label_item = this.inflater.inflate(R.layout.item_reanal, null);
                    final TextView tv_reason = (TextView) label_item.findViewById(R.id.tv_reason);
                    // The colour string is passed to Color.parseColor, which throws
                    // IllegalArgumentException if the text is not a colour it can parse.
                    final String color = UiUtils.colorForIndex(i);
                    tv_reason.setTextColor(Color.parseColor(color));
                    tv_reason.setTextSize(14);
                    tv_reason.setText(label.getName());
                    this.ll_topimgbiaoqian.addView(label_item);
                }
            }
        }

        this.setTextSafe(this.tv_topimgjianjie, this.storeBase.getDescript());
        // 收藏
        if (this.storeBase.isCollect()) {
            // Sets the icon and text again. In the collected branch it leaves the text colour and
            // container background as the block above set them.
            this.iv_topimgshoucang.setBackgroundResource(R.drawable.shoucang_shixin);
            this.tv_topimgshoucang.setText("已收藏");
        } else {
            this.iv_topimgshoucang.setBackgroundResource(R.drawable.shoucang);
            this.ll_topimgshoucang.setBackgroundResource(R.drawable.up_to_topblack_bg);
            this.tv_topimgshoucang.setText("收藏");
        }

        this.setTextSafe(this.tv_infolocation, this.storeBase.getAddressStr());

        this.setTextSafe(this.tv_infophone, this.storeBase.getMobileStr());

        // Only null hides the row; an empty opening-time string still shows the row with empty
        // text.
        if (this.storeBase.getOpenTime() == null) {
            this.ll_infotime.setVisibility(View.GONE);
        } else {
            this.setTextSafe(this.tv_infotime, this.storeBase.getOpenTime());
        }
        // The blocks from here on apply the same test to each section list. When a list passes, it
        // is handed to its adapter and notifyDataSetChanged redraws that section.
        final List<Skill> skills = this.storeDetail.getServiceCommitments();
        if ((skills == null) || (skills.size() <= 0) || (skills.get(0) == null)) {
            this.baozhang.setVisibility(View.GONE);
        } else {
            this.baozhang.setVisibility(View.VISIBLE);
            this.serviceAdapter.setSkills(skills);
            this.serviceAdapter.notifyDataSetChanged();
        }
        final List<ShopGoodsList> goodsLists = this.storeDetail.getGoodsList();
        if ((goodsLists == null) || (goodsLists.size() <= 0) || (goodsLists.get(0) == null)) {
            this.huodong.setVisibility(View.GONE);
        } else {
            this.huodong.setVisibility(View.VISIBLE);
            this.goodsAdapter.setGoods(goodsLists);
            this.goodsAdapter.notifyDataSetChanged();
        }
        final List<ShopOrderComments> comments = this.storeDetail.getOrderComments();
        if ((comments == null) || (comments.size() <= 0) || (comments.get(0) == null)) {
            this.pingjia.setVisibility(View.GONE);
        } else {
            this.pingjia.setVisibility(View.VISIBLE);
            this.commentAdapter.setComments(comments);
            this.commentAdapter.notifyDataSetChanged();
        }
        final List<ShopStoreExamples> examples = this.storeDetail.getStoreExamples();
        if ((examples == null) || (examples.size() <= 0) || (examples.get(0) == null)) {
            this.anli.setVisibility(View.GONE);
        } else {
            this.anli.setVisibility(View.VISIBLE);
            this.exampleAdapter.setExamples(examples);
            this.exampleAdapter.notifyDataSetChanged();
        }
        // 全部商品
        final List<ShopGoodsList> physicalGoods = this.storeDetail.getPhysicalGoodsList();
        if ((physicalGoods == null) || (physicalGoods.size() <= 0) || (physicalGoods.get(0) == null)) {
            this.goods.setVisibility(View.GONE);
        } else {
            this.goods.setVisibility(View.VISIBLE);
            this.physicalGoodsAdapter.setGoods(physicalGoods);
            this.physicalGoodsAdapter.notifyDataSetChanged();
        }

        // Saved for onClick, which picks the share action and the booking target by this key.
        this.goodClassKey = this.storeDetail.getStoreBase().getGoodclassKey();
        if ("muyinggouwu".equals(this.goodClassKey)) {
            this.ll_bottom.setVisibility(View.GONE);
        } else if ("fuyoyiyuan".equals(this.goodClassKey)) {
            this.ll_bottom.setVisibility(View.VISIBLE);
            // For fuyoyiyuan, the booking button gets its own label, and onClick sends it to the
            // web-view screen instead of the order screen.
            this.tv_qianyue.setText("预约陪护");
        } else {
            this.ll_bottom.setVisibility(View.VISIBLE);
            this.tv_qianyue.setText("预约到店");
        }

        // Sets the share icon from the key just read, so the icon matches this response even on
        // the first load.
        if (!"muyinggouwu".equals(this.goodClassKey)) {
            this.iv_share.setImageResource(R.drawable.share_write);
        } else {
            this.iv_share.setImageResource(R.drawable.store_right_share_colle);
        }
        // Scrolls to the top once, because the sections drawn above can leave the scroll view away
        // from the top.
        if (this.firstLoad) {
            this.slv_nurse.smoothScrollTo(0, 0);
            this.firstLoad = false;
        }

        // Closes the dialog opened by loadStoreDetail. A failure earlier in this method skips this
        // call.
        this.dismissLoadingDialog();
    }

    @OnClick({
        R.id.iv_bcak, R.id.ll_promisemore, R.id.ll_anlimore, R.id.iv_gouwuche, R.id.moreproduct,
        R.id.iv_share, R.id.ll_huodongmore, R.id.ll_bottomphone, R.id.ll_pingjiamore, R.id.ll_topimgshoucang,
        R.id.ll_infolocation, R.id.ll_infophone, R.id.ll_bottomqianyue, R.id.ll_bottomzaixian
    })
    @Instrumented
    public void onClick(final View v) {
        // Reports the click to the VdsAgent analytics agent before any handling.
        VdsAgent.onClick(this, v);
        // Until the store detail arrives, only back and the message icon act; the other rows need
        // the store.
        if (this.storeDetail == null && v.getId() != R.id.iv_bcak && v.getId() != R.id.iv_gouwuche) {
            return;
        }
        switch (v.getId()) {
        // muyinggouwu stores open the right-side menu popup under the share icon; other stores
        // share right away, with fixed text replacing an empty name or description.
        case R.id.iv_share:
            if ("muyinggouwu".equals(this.goodClassKey)) {
                // The popup gets the handler, so a choice made in it comes back through
                // onHandleMessage.
                final RightMenuPopup right = new RightMenuPopup(this.handler, this.context, false, true, true);
                if (!(right instanceof PopupWindow)) {
                    right.showAsDropDown(this.iv_share, 5, 0);
                } else {
                    // A PopupWindow is shown through VdsAgent so the analytics agent records it;
                    // otherwise it is shown directly.
                    VdsAgent.showAsDropDown((PopupWindow) right, this.iv_share, 5, 0);
                }
            } else if (this.storeBase != null) {
                this.requestShare((Activity) this.context,
                        StringUtils.isEmpty(this.storeBase.getName()) ? "悦宝母婴生活" : this.storeBase.getName(),
                        StringUtils.isEmpty(this.storeBase.getDescript()) ? "悦宝母婴生活" : this.storeBase.getDescript(),
                        "new/Detail.html?id=" + this.storeBase.getStoreId(), this.storeBase.getLogo());
            }
            break;
        case R.id.ll_topimgshoucang:
            // A logged-in user gets the collect toggle request; anyone else is sent to
            // LoginActivity and the state is left as it is.
            if (MyApplication.prefs.getBoolean("isLogin", false)) {
                this.toggleCollect();
            } else {
                this.launchActivity(LoginActivity.class);
            }
            break;
        case R.id.ll_infolocation:
            // Reuses the shared intent, so extras from earlier taps go to MapActivity along with
            // the store.
            this.intent.setClass(this.context, MapActivity.class);
            this.intent.putExtra("store", this.storeBase);
            this.startActivity(this.intent);
            break;
        case R.id.ll_pingjiamore:
            // 更多评论
            this.intent = new Intent(this.context, ShoppingCommentListActivity.class);
            // List and booking screens are given getId, while share links and the consult URL use
            // getStoreId.
            this.intent.putExtra("storeId", this.storeDetail.getStoreBase().getId());
            this.intent.putExtra("type", "store");
            this.startActivity(this.intent);
            break;
        case R.id.ll_promisemore:
            // 跳转H5服务承诺
            final Intent webintent = new Intent(this.context, WebViewActivity.class);
            // Builds a fresh intent, so no extras from the shared intent are carried into the web
            // view.
            webintent.putExtra("url", "https://mall.example/mobile/shop/staticinfoguarantee?id="
                    + this.storeDetail.getStoreBase().getId());
            webintent.putExtra("title", "服务承诺");
            this.context.startActivity(webintent);
            break;
        case R.id.ll_huodongmore:
            this.intent = new Intent(this.context, ShoppingStoreGoodsListActivity.class);
            this.intent.putExtra("storeId", this.storeDetail.getStoreBase().getId());
            this.intent.putExtra("type", "virtual");
            this.startActivity(this.intent);
            break;
        case R.id.moreproduct:
            // This branch also checks the store base and its id before navigating. When any of
            // them is missing, the tap does nothing.
            if ((this.storeDetail.getStoreBase() != null) && (this.storeDetail.getStoreBase().getId() != null)) {
                final Intent goodsListIntent = new Intent(this.context, ShoppingStoreGoodsListActivity.class);
                goodsListIntent.putExtra("storeId", this.storeDetail.getStoreBase().getId());
                goodsListIntent.putExtra("type", "physical");
                this.startActivity(goodsListIntent);
            }
            break;
        case R.id.ll_anlimore:
            // 更多案例
            this.intent = new Intent(this.context, StoreExampleListActivity.class);
            this.intent.putExtra("storeId", this.storeDetail.getStoreBase().getId());
            this.startActivity(this.intent);
            break;
        case R.id.ll_infophone:
        case R.id.ll_bottomphone:
            // 判断是否已登录
            if (MyApplication.prefs.getBoolean("isLogin", false)) {
                // Both phone rows dial the mobile string from the store base, and both require
                // login first.
                this.requestCallPhone(this.storeBase.getMobileStr());
            } else {
                this.launchActivity(LoginActivity.class);
            }
            break;
        case R.id.ll_bottomzaixian:
            // 判断是否已登录
            if (MyApplication.prefs.getBoolean("isLogin", false)) {
                // Disabled so repeated taps do not open several consult sessions; onResume turns
                // it back on.
                this.ll_bottomzaixian.setClickable(false);

                // The page link uses getStoreId, the same id used by the share paths.
                final String url = "https://mall.example/mobile/new/Detail.html?id=" + this.storeBase.getStoreId();
                String pic = this.storeBase.getLogo();
                // A logo path without the image host gets the host put in front; a value that
                // already contains it is used as is.
                if (!pic.contains("http://image.mall.example/")) {
                    pic = "http://image.mall.example/" + pic;
                } else {
                    if (StringUtils.isEmpty(pic)) {
                        pic = "";
                    }
                }
                // The title and description fall back to fixed text when empty, just as in the
                // share paths.
                String title;
                if (StringUtils.isEmpty(this.storeBase.getName())) {
                    title = "店铺";
                } else {
                    title = this.storeBase.getName();
                }
                String note;
                if (StringUtils.isEmpty(this.storeBase.getDescript())) {
                    note = "店铺详情";
                } else {
                    note = this.storeBase.getDescript();
                }
                // Wraps the store page as a product card, with link, title, description and
                // picture, for the consult service.
                final ProductDetail productDetail = new ProductDetail.Builder().setUrl(url).setTitle(title)
                        .setDesc(note).setPicture(pic).setAlwaysSend(true).setShow(1).create();
                // Opens the consult session through UnicornHelper with the page link, title, note
                // and product card built above.
                UnicornHelper.openConsultService(this.context, 170535, 0, "悦宝小蜜", url, title, note, productDetail);
            } else {
                this.launchActivity(LoginActivity.class);
            }
            break;
        case R.id.ll_bottomqianyue:
            // 判断是否已登录
            if (MyApplication.prefs.getBoolean("isLogin", false)) {
                // fuyoyiyuan stores log an analytics event and open the web view with job2 set to
                // "detail" and the store as an extra. All other stores open the order screen with
                // the store's id.
                if ("fuyoyiyuan".equals(this.goodClassKey)) {
                    AnalyticsHelper.sendEventAsync("hospitalShopHomeVCYuYuePeiHuClickEv",
                            "hospitalShopHomeVCYuYuePeiHuClickEv");
                    this.intent.setClass(this.context, NewHomeWebViewActivity.class);
                    this.intent.putExtra("job2", "detail");
                    this.intent.putExtra("store", this.storeBase);
                    this.startActivity(this.intent);
                } else {
                    // 跳转预约下单详情
                    this.intent = new Intent(this.context, OrderforShopActivity.class);
                    this.intent.putExtra("storeId", this.storeDetail.getStoreBase().getId());
                    this.startActivity(this.intent);
                }
            } else {
                this.launchActivity(LoginActivity.class);
            }
            break;
        // This case is allowed through the guard at the top even before the store detail has
        // loaded.
        case R.id.iv_gouwuche:
            // 判断是否登录
            if (MyApplication.prefs.getBoolean("isLogin", false)) {
                // Reuses the shared intent, so MessageActivity receives any extras it already
                // holds.
                this.intent.setClass(this.context, MessageActivity.class);
                this.startActivity(this.intent);
            } else {
                this.launchActivity(LoginActivity.class);
            }
            break;
        case R.id.iv_bcak:
            // The back arrow only closes this screen; no result is set.
            this.finish();
            break;
        }
    }

    private void toggleCollect() {
        // Collection is toggled by the server using the store base's getId. The reply decides
        // which style the button shows, rather than the current local state.
        NetWorks.getStoreCollection(this.storeDetail.getStoreBase().getId(), new BaseSubscriber(this.context) {
            @Override public void onNext(final Object obj) {
                this.onCollectResult((String) obj);
            }

            public void onCollectResult(final String flag) {
                super.onNext(flag);
                // Only the exact reply "cancel" counts as uncollected; any other reply is drawn as
                // collected.
                if (flag.equals("cancel")) {
                    ShoppingStoreDetailActivity.this.tv_topimgshoucang.setText("收藏");
                    ShoppingStoreDetailActivity.this.tv_topimgshoucang
                            .setTextColor(ShoppingStoreDetailActivity.this.getResources()
                                    .getColor(R.color.boroblack));
                    ShoppingStoreDetailActivity.this.iv_topimgshoucang.setBackgroundResource(R.drawable.shoucang);
                    ShoppingStoreDetailActivity.this.ll_topimgshoucang
                            .setBackgroundResource(R.drawable.up_to_topblack_bg);
                    // Posted for both outcomes, so any subscriber to StoreCollectionRefresh is
                    // told the store's collected state changed.
                    EventBus.getDefault().post(new StoreCollectionRefresh());
                    BaseActivity.showToast("取消收藏");
                } else {
                    ShoppingStoreDetailActivity.this.tv_topimgshoucang.setText("已收藏");
                    ShoppingStoreDetailActivity.this.tv_topimgshoucang
                            .setTextColor(ShoppingStoreDetailActivity.this.getResources()
                                    .getColor(R.color.brightred));
                    ShoppingStoreDetailActivity.this.ll_topimgshoucang
                            .setBackgroundResource(R.drawable.up_to_top_bg);
                    ShoppingStoreDetailActivity.this.iv_topimgshoucang
                            .setBackgroundResource(R.drawable.shoucang_shixin);
                    BaseActivity.showToast("收藏成功");
                    EventBus.getDefault().post(new StoreCollectionRefresh());
                }
            }
        });
    }

    @Override protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so the share SDK can finish shares started
        // by requestShare.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void updateMessageIcon(final int count) {
       // Any count above zero shows the unread icon; zero or a negative count shows the plain one.
       if(count>0){
           this.iv_gouwuche.setImageResource(R.drawable.store_message);
       }else{
           this.iv_gouwuche.setImageResource(R.drawable.store_message_no);
       }
    }
}

/*
 * Shows one service order's details, looked up by an id from the launching intent. initData
 * fetches the order over the network and stores it in the order field, then updateViews fills the
 * status header, contact and address rows, coupon and price rows and the item list.
 * updateActionButtons then sets the bottom buttons by status. The buttons lead to calling,
 * cancelling, paying, confirming service, commenting or booking again. Any StewardOrder event
 * posted on the EventBus triggers a fresh fetch, so other screens can make this one reload after
 * they change the order.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.bean.StewardOrder;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyScrollView;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Every view field below is filled by ButterKnife.bind in onCreate, so none may be touched before
 * that call.
 */
public class StewardOrderDetailActivity extends BaseActivity {
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_desr)
    TextView tvDesr;
    @BindView(R.id.iv_studio)
    ImageView ivStudio;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_dadianhua)
    TextView tvDadianhua;
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.lvTaocan)
    MyListview lvTaocan;
    @BindView(R.id.tvInformation)
    TextView tvInformation;
    @BindView(R.id.tvcard)
    TextView tvcard;
    @BindView(R.id.tvOrderZongjia)
    TextView tvOrderZongjia;
    @BindView(R.id.tvLeft1)
    TextView tvLeft1;
    @BindView(R.id.tvAllprice)
    TextView tvAllprice;
    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.btnOrderLeft)
    TextView btnOrderLeft;
    @BindView(R.id.btnOrderRight)
    TextView btnOrderRight;
    @BindView(R.id.rlForm)
    RelativeLayout rlForm;
    @BindView(R.id.llcard)
    LinearLayout llcard;
    @BindView(R.id.ivBottomline)
    ImageView ivBottomline;
    @BindView(R.id.llServiceTime)
    LinearLayout llServiceTime;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.msvDetail)
    MyScrollView msvDetail;
    /**
     * Id of the order to show. It is read once from the "orderId" intent extra and is 0 when the
     * extra is missing, and every fetch reuses it.
     */
    private Integer orderId;
    /**
     * Holds this activity, kept so anonymous subscribers, listeners and adapters can reach it for
     * resources, subscriber construction and starting screens.
     */
    private Context context;
    /**
     * Latest order returned by the server. It is replaced on each successful fetch, and
     * updateViews and several button handlers read it.
     */
    private StewardOrder order;
    /**
     * Adapter for lvTaocan. It is rebuilt on every updateViews because the row layout depends on
     * the order type.
     */
    private GenericListAdapter<StewardOrder.SuitdetailsBean> suitAdapter;
    /**
     * Backing rows for lvTaocan. The list object is reused and refilled on each update rather than
     * reallocated.
     */
    private List<StewardOrder.SuitdetailsBean> suitDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, otherwise the bound view fields
        // cannot be resolved.
        setContentView(R.layout.activity_stewardorderdetail);
        ButterKnife.bind(this);
        // context is set before initData because the network subscriber and the adapters are built
        // with it.
        context = this;
        // Registration is paired with the unregister in onDestroy, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
        // Created before the first fetch, because updateViews clears and fills this list as soon
        // as a response arrives.
        suitDetails = new ArrayList<>();
        orderId = getIntent().getIntExtra("orderId", 0);
        // The title bar is set up right away, while order content only appears once the
        // asynchronous fetch in initData completes.
        initView();
        initData();
    }

    /**
     * The posted order is ignored. Any StewardOrder event simply re-fetches this screen's order by
     * its own orderId, on the thread EventBus uses for a plain Subscribe.
     */
    @Subscribe
    public void onEventMainThread(StewardOrder orderBean) {
        initData();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Re-fetches the order each time it is called. It is used on create, on EventBus events
        // and after a confirmed service, and each success rebuilds every view from scratch.
        NetWorks.stewardOrderDetails(orderId, new BaseSubscriber<StewardOrder>(context) {
            @Override
            public void onNext(StewardOrder stewardOrder) {
                super.onNext(stewardOrder);
                // The field is replaced before updateViews runs, because updateViews and
                // updateActionButtons read this field rather than a parameter.
                order = stewardOrder;
                updateViews();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed fetch leaves the previously shown order, if any, on screen and only
                // shows the error message.
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Builds every order view from the order field. It assumes a successful fetch has set that
     * field, along with the nested orderdetails object. Button setup runs first, then the text
     * rows, then the item list and its adapter.
     */
    private void updateViews() {
        updateActionButtons(tvStatus, btnOrderLeft, btnOrderRight, order);
        setTextSafe(tvDesr, order.getOrderdetails().getStatusDesc());
        setTextSafe(tvName, order.getOrderdetails().getUserName());
        setTextSafe(tvPhone, order.getOrderdetails().getUserMobile());
        setTextSafe(tvAdress, "地      址：" + order.getOrderdetails().getUserAdress());
        // The ID-card row is hidden on every update, whatever the order contains.
        tvIdcard.setVisibility(View.GONE);
        setTextSafe(tvServiceTime, order.getServiceTime());
        // The coupon row appears only when the order has a coupon, showing its subtract amount as
        // a negative price, for example a subtract money of 20 shows "-￥20".
        if (order.getCoupon() != null) {
            llcard.setVisibility(View.VISIBLE);
            tvcard.setText("-￥" + order.getCoupon().getSubtractMoney());
        } else {
            llcard.setVisibility(View.GONE);
        }
        // Statuses 0 and 10 show the amount still owed; all other statuses show the amount paid.
        // For example, status 10 with a should-pay of 199 shows "￥199", while status 25 shows the
        // pay money instead.
        if (order.getStatus() == 0 || order.getStatus() == 10) {
            setTextSafe(tvAllprice, "￥" + order.getShouldPayMoney());
        } else {
            setTextSafe(tvAllprice, "￥" + order.getPayMoney());
        }
        setTextSafe(tvBianhao, "订单编号：" + order.getOrderCode());
        setTextSafe(tvShijian, "下单时间：" + order.getCreateTime());
        // The shared list is emptied first so repeated fetches do not pile up duplicate rows.
        suitDetails.clear();
        // Order type 1 carries a single project rather than a list of suit items. A one-row list
        // is therefore made from the project's image and name so the same list view can show it.
        if (order.getOrderType() == 1) {
            setTextSafe(tvInformation, "订单信息");
            StewardOrder.SuitdetailsBean suitBean = new StewardOrder.SuitdetailsBean();
            suitBean.setImage(order.getProjectdetails().getImage());
            suitBean.setName(order.getProjectdetails().getName());
            suitDetails.add(suitBean);
        } else {
            setTextSafe(tvInformation, order.getSuitName());
            // Other order types copy the server's suit items directly, one list row per item.
            suitDetails.addAll(order.getSuitdetails());
        }
        // Type 1 hides the form block and shows the service-time row; other types do the reverse.
        // Each branch builds its adapter with a different row layout.
        if (order.getOrderType() == 1) {
            rlForm.setVisibility(View.GONE);
            llServiceTime.setVisibility(View.VISIBLE);
            // Rows here show a 70dp image, the name and, when the order has project lines, a
            // wrapped set of tags built from those lines.
            suitAdapter = new GenericListAdapter<StewardOrder.SuitdetailsBean>(context, suitDetails, R.layout.item_stewardorderdetailcontent) {
                @Override
                public void convert(ItemHolder holder, StewardOrder.SuitdetailsBean item) {
                    SimpleDraweeView sdvProductImg = (SimpleDraweeView) holder.getItemView().findViewById(R.id.sdvProductImg);
                    TextView tvProductName = (TextView) holder.getItemView().findViewById(R.id.tvProductName);
                    LinearLayout llProductLabel = (LinearLayout) holder.getItemView().findViewById(R.id.llProductLabel);
                    FlowTagLayout ftlProductLabel = (FlowTagLayout) holder.getItemView().findViewById(R.id.ftlProductLabel);
                    // Both dimensions are converted from 70dp, so the image is decoded at the
                    // pixel size it will occupy on the current screen density.
                    loadResizedImage(sdvProductImg, item.getImage(),
                            dp2px(context, 70), dp2px(context, 70));
                    setTextSafe(tvProductName, item.getName());
                    // This check repeats the outer type test, so within this adapter it only fails
                    // if the order field is replaced by a fetch of another type while old rows are
                    // still being bound.
                    if (order.getOrderType() == 1) {
                        final List<StewardOrder.OrderProjectDetails> orderprojectdetails = order.getOrderprojectdetails();
                        // A null or empty project list hides the tag area instead of showing an
                        // empty one.
                        if (orderprojectdetails != null && orderprojectdetails.size() > 0) {
                            ftlProductLabel.setVisibility(View.VISIBLE);
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < orderprojectdetails.size(); i++) {
                                StewardOrder.OrderProjectDetails projectDetails = orderprojectdetails.get(i);
                                // Each tag reads name, "X", count; a line named A with count 2
                                // becomes "AX2".
                                list.add(projectDetails.getName() + "X" + projectDetails.getCount());
                            }
                            // Inner adapter for the tag layout. It restyles each tag's background
                            // and text color when binding it.
                            GenericListAdapter<String> adapter = new GenericListAdapter<String>(context, list, R.layout.item_stewardorderlabel) {
                                @Override
                                public void convert(ItemHolder holder, String item) {
                                    TextView tvlabel = (TextView) holder.getItemView().findViewById(R.id.tv_tag);
                                    setTextSafe(tvlabel, item);
                                    tvlabel.setBackground(ContextCompat.getDrawable(context, R.color.bg));
                                    tvlabel.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                                }
                            };
                            ftlProductLabel.setAdapter(adapter);
                            // The tag list is handed to the adapter both at construction and
                            // through replaceData. The second call is left as written, since
                            // whether it triggers an extra redraw depends on GenericListAdapter.
                            adapter.replaceData(list);
                        } else {
                            ftlProductLabel.setVisibility(View.GONE);
                        }
                    } else {
                        ftlProductLabel.setVisibility(View.GONE);
                    }
                }

            };
        } else {
            rlForm.setVisibility(View.VISIBLE);
            llServiceTime.setVisibility(View.GONE);
            // Suit rows show the item's name, count and price as three text columns, with no image
            // or tags.
            suitAdapter = new GenericListAdapter<StewardOrder.SuitdetailsBean>(context, suitDetails, R.layout.item_stewardordercommondetail) {
                @Override
                public void convert(ItemHolder holder, StewardOrder.SuitdetailsBean item) {
                    TextView tvName = (TextView) holder.getItemView().findViewById(R.id.tvName);
                    TextView tvCont = (TextView) holder.getItemView().findViewById(R.id.tvCont);
                    TextView tvPrice = (TextView) holder.getItemView().findViewById(R.id.tvPrice);
                    setTextSafe(tvName, item.getName());
                    // The count is concatenated with an empty string only to turn the number into
                    // text for the row.
                    setTextSafe(tvCont, item.getCount()+"");
                    setTextSafe(tvPrice, "￥" + item.getPrize());
                }
            };
        }
        // A new adapter is set on every update, so the list always uses the row layout matching
        // the current order type.
        lvTaocan.setAdapter(suitAdapter);
        // Tapping a row opens the project's service detail page, but the listener is only attached
        // for type 1 orders.
        if (order.getOrderType() == 1) {
            lvTaocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    openServiceDetail(order);
                }
            });
        }
        // The same list the adapter was built with is passed again here to refresh the rows.
        suitAdapter.replaceData(suitDetails);

    }

    /**
     * Sets the header label, the price row and both bottom buttons from the order's status. item
     * is the order just fetched, and the click handlers capture it. Several cases repeat the same
     * visibility, background, color and listener setup with different labels and actions.
     */
    private void updateActionButtons(TextView tvTitle, TextView btnOrderLeft, TextView btnOrderRight,
                                     final StewardOrder item) {
        // A status not listed below falls to the default, which changes nothing, so the previous
        // labels, visibility and listeners stay as they were.
        switch (item.getStatus()) {
            // Statuses 30 and 20 share one layout. Only the right button is shown, and it calls
            // customer service.
            case 30:
            case 20:
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                setTextSafe(tvTitle, "受理中");
                btnOrderLeft.setVisibility(View.GONE);
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderRight.setBackgroundResource(R.drawable.shape_button_black);
                btnOrderRight.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                btnOrderRight.setText("联系客服");
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCall", "管家订单详情点击联系客服");
                        requestCallPhone("");
                    }
                });
                break;
            // Status 70 offers a customer-service call on the left and a new booking of the same
            // project or suit on the right.
            case 70:
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                setTextSafe(tvTitle, "已完成");
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnOrderRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnOrderLeft.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                btnOrderRight.setTextColor(ContextCompat.getColor(context, R.color.white));
                btnOrderLeft.setText("联系客服");
                btnOrderRight.setText("再次预约");
                btnOrderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCall", "管家订单详情点击联系客服");
                        requestCallPhone("");
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // 跳转到详情
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailNext", "管家订单详情点击再次预约");
                        openServiceDetail(item);
                    }
                });
                break;
            // The right button opens the comment screen, passing "order" for type 1 orders and
            // "suit" for the others, plus the order id.
            case 60://待评价
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                setTextSafe(tvTitle, "待评价");
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnOrderRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnOrderLeft.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                btnOrderRight.setTextColor(ContextCompat.getColor(context, R.color.white));
                btnOrderLeft.setText("联系客服");
                btnOrderRight.setText("去评价");
                btnOrderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCall", "管家订单详情点击联系客服");
                        requestCallPhone("");
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailToComment", "管家订单详情点击去评价");
                        Intent intent = new Intent(context, StewardOrderCommentActivity.class);
                        intent.putExtra("type", item.getOrderType() == 1 ? "order" : "suit");
                        intent.putExtra("orderId", item.getId());
                        context.startActivity(intent);
                    }
                });
                break;
            // Status 50 lets the user call the manager's phone number from the order, or confirm
            // the service. Confirming here passes target 50, so on success the final-payment
            // screen opens.
            case 50:
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                setTextSafe(tvTitle, "待服务");
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnOrderRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnOrderLeft.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                btnOrderRight.setTextColor(ContextCompat.getColor(context, R.color.white));
                btnOrderLeft.setText("联系管家");
                btnOrderRight.setText("确认服务");
                btnOrderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCallManager", "管家订单详情点击联系管家");
                        requestCallPhone(item.getManagePhone());
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailSure", "管家订单详情点击确认服务");
                        showLoading();
                        // The loading indicator shown here is hidden again in both the success and
                        // error callbacks of confirmService.
                        confirmService(item, 50);
                    }
                });
                break;
            // Status 25 shows the price row with the paid amount, and its right button opens the
            // final-payment screen with the order id and count.
            case 25://待支付尾款
                tvLeft1.setVisibility(View.VISIBLE);
                tvPayPrice.setVisibility(View.VISIBLE);
                setTextSafe(tvPayPrice, "￥" + order.getPayMoney());
                setTextSafe(tvTitle, "待付款");
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnOrderRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnOrderLeft.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                btnOrderRight.setTextColor(ContextCompat.getColor(context, R.color.white));
                btnOrderLeft.setText("联系客服");
                btnOrderRight.setText("支付尾款");
                btnOrderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCall", "管家订单详情点击联系客服");
                        requestCallPhone("");
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailPayRetainage", "管家订单详情点击支付尾款");
                        Intent intent = new Intent(context, StewardOrderPayRetainageActivity.class);
                        intent.putExtra("orderId", item.getId());
                        // The count is passed under the "number" key, the same key confirmService
                        // uses when it opens this screen.
                        intent.putExtra("number", item.getCount());
                        context.startActivity(intent);
                    }
                });
                break;
            // Status 40 looks like status 50 but confirms with target 40, which makes
            // confirmService reload and then open the comment screen.
            case 40://待服务确认服务
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                setTextSafe(tvTitle, "待服务");
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnOrderRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnOrderLeft.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                btnOrderRight.setTextColor(ContextCompat.getColor(context, R.color.white));
                btnOrderLeft.setText("联系管家");
                btnOrderRight.setText("确认服务");
                btnOrderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCallManager", "管家订单详情点击联系管家");
                        requestCallPhone(item.getManagePhone());
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailSure", "管家订单详情点击确认服务");
                        showLoading();
                        confirmService(item, 40);
                    }
                });
                break;
            // Status 10 shows the amount owed in the price row and offers cancel and pay.
            // Cancelling opens a separate screen, and that screen's event can make this one
            // reload.
            case 10://待付款
                tvLeft1.setVisibility(View.VISIBLE);
                tvPayPrice.setVisibility(View.VISIBLE);
                setTextSafe(tvPayPrice, "￥" + order.getShouldPayMoney());
                setTextSafe(tvTitle, "待付款");
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnOrderRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnOrderLeft.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                btnOrderRight.setTextColor(ContextCompat.getColor(context, R.color.white));
                btnOrderLeft.setText("取消订单");
                btnOrderRight.setText("去支付");
                btnOrderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCancel", "管家订单详情点击取消订单");
                        Intent intent = new Intent(context, StewardOrderCancelActivity.class);
                        // Reads the id from the order field; at bind time this is the same object
                        // as item.
                        intent.putExtra("orderId", order.getId());
                        startActivity(intent);
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailPay", "管家订单详情点击去支付");
                        showLoading();
                        // payOrder hides the loading indicator again whichever way the request
                        // ends.
                        payOrder(item);
                    }
                });
                break;
            // A cancelled order offers a customer-service call and a new booking, built the same
            // way as in status 70.
            case 0:// 已取消
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                setTextSafe(tvTitle, "已取消");
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnOrderLeft.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                btnOrderRight.setTextColor(ContextCompat.getColor(context, R.color.white));
                btnOrderRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnOrderLeft.setText("联系客服");
                btnOrderRight.setText("再次预约");
                btnOrderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCall", "管家订单详情点击联系客服");
                        requestCallPhone("");
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailNext", "管家订单详情点击再次预约");
                        openServiceDetail(item);
                    }
                });
                break;
            default:
                break;
        }
    }

    /******
     * 服務確認
     * *************/
    private void confirmService(final StewardOrder order, final int targetStatus) {
        // Sends the confirmation for the order's id. targetStatus selects the follow-up on
        // success: 50 opens the final-payment screen, and any other value reloads this screen's
        // order.
        NetWorks.stewardOrderSure(order.getId(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                hideLoading();
                // In the 50 branch the order is not re-fetched here; that screen receives the id
                // and count directly.
                if (targetStatus == 50) {
                    Intent intent = new Intent(context, StewardOrderPayRetainageActivity.class);
                    intent.putExtra("orderId", order.getId());
                    intent.putExtra("number", order.getCount());
                    context.startActivity(intent);
                } else {
                    // The reload is asynchronous, so the status check below still reads the order
                    // captured when the button was bound, not the refreshed one.
                    initData();
                    // Only an order whose captured status was 40 goes on to the comment screen
                    // after confirming, tagged "order" for type 1 or "suit" otherwise.
                    if (order.getStatus() == 40) {
                        AnalyticsHelper.sendEventAsync("stewardOrderToComment", "管家订单列表点击去评价");
                        Intent intent = new Intent(context, StewardOrderCommentActivity.class);
                        intent.putExtra("orderId", order.getId());
                        intent.putExtra("type", order.getOrderType() == 1 ? "order" : "suit");
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                // Loading is hidden before the toast, so a failed request never leaves the
                // indicator on screen.
                showToast(e.getMessage());
            }
        });
    }

    /******
     * 去支付
     * *************/
    private void payOrder(final StewardOrder order) {
        // Creates a payment for the order with the fixed channel string "alipay". The returned
        // OrderBean is handed to the pay screen, which does the actual payment.
        NetWorks.stewardOrderPay(order.getId(), "alipay", new BaseSubscriber<OrderBean>(context) {
            @Override
            public void onNext(OrderBean orderBean) {
                super.onNext(orderBean);
                hideLoading();
                Intent intent = new Intent(context, StewardOrderPayActivity.class);
                // The type extra tells the pay screen which kind of order it is paying:
                // "stewardAddOrder" for type 1, "stewardSuitAddOrder" for the others.
                if (order.getOrderType() == 1)
                    intent.putExtra("type", "stewardAddOrder");
                else
                    intent.putExtra("type", "stewardSuitAddOrder");
                intent.putExtra("orderBean", orderBean);
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Opens the page for booking the same thing again. Type 1 orders map their project into a
     * Banners item for the service details screen; other types map suit fields into a
     * StewardIndexMeals item for the package detail screen.
     */
    private void openServiceDetail(StewardOrder order) {
        if (order.getOrderType() == 1) {
            Banners orderProjectdetails = new Banners();
            orderProjectdetails.setId(order.getProjectdetails().getId());
            orderProjectdetails.setTitle(order.getProjectdetails().getName());
            // Both branches take the page url and share url from the order itself rather than from
            // the project or suit.
            orderProjectdetails.setUrlValue(order.getUrl());
            orderProjectdetails.setShareurl(order.getShareUrl());
            Intent intent = new Intent(context, StewardServiceDetailsActivity.class);
            intent.putExtra("item", orderProjectdetails);
            context.startActivity(intent);
        } else {
            StewardIndexMeals suitData = new StewardIndexMeals();
            suitData.setId(order.getSuitId());
            suitData.setTitles(order.getSuitName());
            suitData.setUrl(order.getUrl());
            suitData.setShareurl(order.getShareUrl());
            Intent intent = new Intent(context, StewardSelectPackageDetailActivity.class);
            intent.putExtra("item", suitData);
            context.startActivity(intent);
        }
    }


    @Override
    protected void initView() {
        // Only the title bar is set here; the order content is filled in later by updateViews.
        mtvTitle.setTitle("订单详情");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        // The left title button closes this screen.
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

    }
}

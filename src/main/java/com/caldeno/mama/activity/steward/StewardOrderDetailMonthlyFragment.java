/*
 * Shows one steward service order, fetched by its id, and lets the user act on it according to its
 * status. The id comes from newInstance or setOrderId, or from saved state on recreation;
 * onCreateView binds the views and calls loadOrderDetail. When the response arrives it is stored
 * in the order field and refreshViews runs. refreshViews first calls updateActionButtons to set
 * the status text, the amount due and the two bottom buttons with their click handlers, then fills
 * the detail fields and rebuilds the sub-order list for either a single order (type 1) or a
 * package. The button handlers either call the network (confirmService, payOrder, with a progress
 * indicator shown first), open another screen, or post a phone event through dialPhone.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.bean.StewardOrder;
import com.caldeno.mama.event.PhoneEvent;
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

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Every view field below is assigned by ButterKnife.bind in onCreateView and reset by unbind in
 * onDestroyView. That is why network callbacks test a bound field for null before touching the
 * views.
 */
public class StewardOrderDetailMonthlyFragment extends BaseFragment {

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.ivBottomline)
    ImageView ivBottomline;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_desr)
    TextView tvDesr;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone; //拨打电话按钮
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tvInformation)
    TextView tvInformation;
    @BindView(R.id.tvServiceTime)
    TextView tvServiceTime;
    @BindView(R.id.llcard)
    LinearLayout llcard;
    @BindView(R.id.tvcard)
    TextView tvcard;
    @BindView(R.id.tvAllprice)
    TextView tvAllprice;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_shijian)
    TextView tvShijian;
    @BindView(R.id.llServiceTime)
    LinearLayout llServiceTime;
    @BindView(R.id.rlForm)
    RelativeLayout rlForm;
    @BindView(R.id.lvTaocan)
    MyListview lvTaocan; //子订单列表
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_studio)
    ImageView ivStudio;
    @BindView(R.id.tvLeft1)
    TextView tvLeft1;
    @BindView(R.id.tvPayPrice)
    TextView tvPayPrice;
    @BindView(R.id.btnOrderLeft)
    TextView btnOrderLeft;
    @BindView(R.id.btnOrderRight)
    TextView btnOrderRight;
    @BindView(R.id.msvDetail)
    MyScrollView msvDetail;
    @BindView(R.id.tvOrderZongjia)
    TextView tvOrderZongjia;
    @BindView(R.id.tv_dadianhua)
    TextView tvDadianhua;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView releases the bindings through it, so it
     * must be set before the view is destroyed.
     */
    Unbinder unbinder;
    /**
     * The hosting activity, captured in onCreateView. It is used for every request subscriber,
     * Intent, color lookup and adapter in this fragment, so nothing that needs it may run before
     * onCreateView.
     */
    private Context context;
    /**
     * Latest order from the server, replaced on every successful loadOrderDetail. The list
     * adapters and the item click listener read this field when they run, not a copy taken when
     * they were built.
     */
    private StewardOrder order; //订单对象
    /**
     * Rebuilt on every refreshViews call, using a different row layout for single orders and for
     * packages, and then set on lvTaocan.
     */
    private GenericListAdapter<StewardOrder.SuitdetailsBean> adapter;
    /**
     * One list instance, created in onCreateView. refreshViews clears it and refills it on each
     * load, so repeated reloads do not pile up rows.
     */
    private List<StewardOrder.SuitdetailsBean> items; //展示用的数据列表
    /**
     * Boxed so that null can mean "not set"; onSaveInstanceState writes it only when it is
     * non-null.
     */
    private Integer orderId; //订单的id


    /**
     * 设置订单id
     */
    public void setOrderId(Integer orderId){
        // Only stores the value. It has no effect on a view that already exists until
        // loadOrderDetail runs again.
        this.orderId = orderId;

    }


    /**
     * Left empty: this fragment handles no messages.
     */
    @Override
    protected void handleMessage2(Message msg) {

    }

    /**
     * The id is stored in a field and kept across recreation in the saved state. onCreateView reads
     * it through loadOrderDetail, so setOrderId must run before the view is created.
     */
    public static StewardOrderDetailMonthlyFragment newInstance(int orderId){
        StewardOrderDetailMonthlyFragment fragment = new StewardOrderDetailMonthlyFragment();
        fragment.setOrderId(orderId);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_stewardorderdetail, container,false);
        // Must run before hideTitle and loadOrderDetail, because both rely on bound fields such as
        // mtvTitle and tvStatus.
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // After recreation the new instance starts with a null orderId, so the id saved by
        // onSaveInstanceState is read back here before the request uses it.
        if (savedInstanceState != null && savedInstanceState.containsKey("orderId")) {
            orderId = savedInstanceState.getInt("orderId");
        }
        // Created before the request starts, so refreshViews can always clear and refill it,
        // however soon the response arrives.
        items = new ArrayList<>(); //初始化订单列表
        hideTitle(); //设置标题栏隐藏
        loadOrderDetail(); //加载订单详情
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when an id exists, which is why the restore in onCreateView
        // checks containsKey first.
        if (orderId != null) {
            outState.putInt("orderId", orderId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound view fields back to null here; a response that arrives later
        // sees tvStatus as null and skips the refresh.
        unbinder.unbind();
    }

    /**
     * Tapping the phone icon posts a phone event with an empty number, the same value the
     * customer-service buttons pass.
     */
    @OnClick({R.id.iv_phone})
    public void onViewClicked() { // 打电话
        dialPhone("");
    }

    /**
     * 加载详情数据
     */
    private void loadOrderDetail() {
        // Asks for the order by the current orderId. Success stores the result and redraws;
        // failure shows the error message as a toast. Calling this again, as confirmService does,
        // repeats the whole refresh.
        NetWorks.stewardOrderDetails(orderId, new BaseSubscriber<StewardOrder>(context) {
            @Override
            public void onNext(StewardOrder o) {
                super.onNext(o);
                // Stored even when the view is gone, so the field always holds the last order
                // received.
                order = o;
                // tvStatus is null once onDestroyView has unbound the views; returning here keeps
                // refreshViews from touching views that no longer exist.
                if (tvStatus == null) {
                    return;
                }
                refreshViews();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Needs a non-null order and bound views. It runs on every successful load and rewrites every
     * field it owns, so a reload after a status change replaces the buttons, amounts and list in
     * full.
     */
    private void refreshViews() {
        // Runs first so the status text, amount due and button handlers match the new status
        // before the rest of the page is filled in.
        updateActionButtons(tvStatus,btnOrderLeft, btnOrderRight, order);//根据订单状态展示不同的状态文本和按钮显示
        setTextOrEmpty(tvDesr, order.getOrderdetails().getStatusDesc());
        setTextOrEmpty(tvName, order.getOrderdetails().getUserName());
        setTextOrEmpty(tvPhone, order.getOrderdetails().getUserMobile());
        // The label and its padding are put in front of the value, so an address of "X" is shown
        // as the label followed by "X".
        setTextOrEmpty(tvAdress, "地      址：" + order.getOrderdetails().getUserAdress());
        // The ID card row is hidden for every order this fragment shows.
        tvIdcard.setVisibility(View.GONE);
        setTextOrEmpty(tvServiceTime, order.getServiceTime());
        //优惠券
        if (order.getCoupon()!=null){
            // The coupon row is shown only when the order carries a coupon. For example, a
            // subtractMoney of 20 is displayed as "-￥20".
            llcard.setVisibility(View.VISIBLE);
            tvcard.setText("-￥"+order.getCoupon().getSubtractMoney());
        }else{
            llcard.setVisibility(View.GONE);
        }
        //价格  支付金额
        if (order.getStatus()==0||order.getStatus()==10){
            // Cancelled (0) and awaiting payment (10) show the amount that should be paid; every
            // other status shows the amount actually paid. For example, status 25 shows payMoney.
            setTextOrEmpty(tvAllprice, "￥" + order.getShouldPayMoney());
        }else {
            setTextOrEmpty(tvAllprice, "￥" + order.getPayMoney());
        }
        // Order code and creation time are shown with their labels in front, so an empty value
        // still leaves the label visible.
        setTextOrEmpty(tvBianhao, "订单编号：" + order.getOrderCode());
        setTextOrEmpty(tvShijian, "下单时间：" + order.getCreateTime());
        //清空旧的数据
        items.clear();

        //管家订单展示不同
        if (order.getOrderType() == 1){
            //设置标题"订单信息"
            setTextOrEmpty(tvInformation, "订单信息");
            //构造展示用的子订单数据
            StewardOrder.SuitdetailsBean item = new StewardOrder.SuitdetailsBean();
            // A single order has no package rows, so one row is built from the project's image and
            // name; count and price are left unset because the single-order row layout shows
            // neither.
            item.setImage(order.getProjectdetails().getImage());
            item.setName(order.getProjectdetails().getName());
            items.add(item);
        }else{
            //设置标题为套餐名称
            setTextOrEmpty(tvInformation, order.getSuitName());
            //展示套餐内的子订单
            items.addAll(order.getSuitdetails());
        }


        //区分单次，套餐
        if (order.getOrderType()==1){ //单次
            // The package header (name, count, price columns) is hidden, since the single-order
            // row shows an image, a name and labels instead.
            rlForm.setVisibility(View.GONE);//套餐表头需要隐藏
            // Row binder for single orders: an image, the name, and a row of "name X count" tags
            // taken from the order's project details.
            adapter = new GenericListAdapter<StewardOrder.SuitdetailsBean>(context,items,R.layout.item_stewardorderdetailcontent) {
                @Override
                public void convert(ItemHolder viewHolder, StewardOrder.SuitdetailsBean item) {
                    SimpleDraweeView ivIcon = (SimpleDraweeView) viewHolder.getItemView().findViewById(R.id.sdvProductImg);
                    TextView tvProductName = (TextView) viewHolder.getItemView().findViewById(R.id.tvProductName);
                    LinearLayout llProductLabel = (LinearLayout) viewHolder.getItemView().findViewById(R.id.llProductLabel);
                    FlowTagLayout ftlProductLabel = (FlowTagLayout) viewHolder.getItemView().findViewById(R.id.ftlProductLabel);

                    // The image is loaded at a fixed size of 70 dp square, converted to pixels for
                    // the current screen density.
                    BaseActivity.loadResizedImage(ivIcon,item.getImage(),BaseActivity.dp2px(context,70),BaseActivity.dp2px(context,70));
                    BaseActivity.setTextSafe(tvProductName,item.getName());
                    //单次订单展示项目标签
                    if (order.getOrderType() == 1){
                        List<StewardOrder.OrderProjectDetails> orderprojectdetails = order.getOrderprojectdetails();
                        // The tag row is hidden when the project details list is null or empty.
                        if (orderprojectdetails!=null&&orderprojectdetails.size()>0){
                            ftlProductLabel.setVisibility(View.VISIBLE);
                            List<String> data = new ArrayList<>();
                            for (int i = 0; i < orderprojectdetails.size(); i++) {
                                StewardOrder.OrderProjectDetails orderProjectDetails = orderprojectdetails.get(i);
                                // Each tag is the detail name, then "X", then its count; a detail
                                // named "Clean" with count 2 becomes "CleanX2".
                                data.add(orderProjectDetails.getName()+"X"+orderProjectDetails.getCount());
                            }
                            // Gives every tag the same background and grey text.
                            GenericListAdapter<String> labelAdapter = new GenericListAdapter<String>(context,data,R.layout.item_stewardorderlabel) {
                                @Override
                                public void convert(ItemHolder holder, String item) {
                                    TextView view = (TextView) holder.getItemView().findViewById(R.id.tv_tag);
                                    BaseActivity.setTextSafe(view,item);
                                    view.setBackground(ContextCompat.getDrawable(context,R.color.bg));
                                    view.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                                }
                            };
                            ftlProductLabel.setAdapter(labelAdapter);
                            // The list was already passed to the constructor; it is also handed
                            // over here through replaceData, as the outer list is.
                            labelAdapter.replaceData(data);
                        }else {
                            ftlProductLabel.setVisibility(View.GONE);
                        }

                    }else{//套餐不需要展示下面的内容
                        ftlProductLabel.setVisibility(View.GONE);
                    }
                }
            };
        }else{
            // Package orders show the header row above the name, count and price columns.
            rlForm.setVisibility(View.VISIBLE);//套餐表头展示
            // Row binder for package items: name, count and price, one row per entry from
            // getSuitdetails.
            adapter = new GenericListAdapter<StewardOrder.SuitdetailsBean>(context,items,R.layout.item_stewardordercommondetail) {
                @Override
                public void convert(ItemHolder viewHolder, StewardOrder.SuitdetailsBean item) {
                    TextView tvName = (TextView) viewHolder.getItemView().findViewById(R.id.tvName);
                    TextView lvCont = (TextView) viewHolder.getItemView().findViewById(R.id.tvCont);
                    TextView tvPrice = (TextView) viewHolder.getItemView().findViewById(R.id.tvPrice);
                    BaseFragment.setTextOrEmpty(tvName,item.getName());
                    // Concatenating with "" turns the count into text, so a count of 3 is shown as
                    // "3".
                    BaseFragment.setTextOrEmpty(lvCont,item.getCount()+"");
                    // The price gets a currency prefix, so a prize of 99 is shown as "￥99".
                    BaseFragment.setTextOrEmpty(tvPrice,"￥"+item.getPrize());
                }
            };
        }
        //子订单列表设置适配器
        lvTaocan.setAdapter(adapter);
        // Tapping a row opens the service detail page, but only single orders get this listener.
        if (order.getOrderType() == 1){
            lvTaocan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The GrowingIO instrumentation call comes first in every click handler in
                    // this fragment.
                    VdsAgent.onItemClick(this, parent, view, position, id);
                    //进入管家详情
                    openOrderItem(order);
                }
            });
        }
        // The adapter was built on this same items list, which is then passed again through
        // replaceData.
        adapter.replaceData(items);
    }

    /**
     * 根据订单状态取设置不同 的状态文本和操作按钮显示
     * @param tvStatus  订单状态文本
     * @param btnLeft 下方左侧按钮
     * @param btnRight 下方右侧按钮 - 若仅展示一个按钮时，放置在这个位置
     */
    private void updateActionButtons(TextView tvStatus,TextView btnLeft, TextView btnRight,StewardOrder stewardOrder) {
        // Each status code sets the status text, whether the amount due is shown, and the text,
        // colors and click handlers of the two buttons. A status with only one action uses
        // btnRight alone and hides btnLeft. Any status code not listed below leaves all of these
        // views unchanged.
        switch (stewardOrder.getStatus()) {
            // Cancelled: one button contacts customer service and the other opens the service page
            // again so the user can book it again.
            case 0: //已取消订单
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                BaseActivity.setTextSafe(tvStatus,"已取消");
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnLeft.setTextColor(ContextCompat.getColor(context,R.color.color_gray_666666));
                btnRight.setTextColor(ContextCompat.getColor(context,R.color.white));
                btnRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnLeft.setText("联系客服");
                btnRight.setText("再次预约");
                //这2个按钮需要设置点击事件
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //联系客服
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCall", "管家订单详情点击联系客服");
                        dialPhone("");
                    }
                });
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //再次预约
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailNext", "管家订单详情点击再次预约");
                        openOrderItem(stewardOrder);
                    }
                });
                break;
            // Awaiting payment: the bottom bar shows the amount that should be paid, and the
            // buttons cancel the order or start payment.
            case 10: //等待付款
                tvLeft1.setVisibility(View.VISIBLE);
                tvPayPrice.setVisibility(View.VISIBLE);
                setTextOrEmpty(tvPayPrice,"￥"+ order.getShouldPayMoney());
                BaseActivity.setTextSafe(tvStatus,"待付款");
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnLeft.setTextColor(ContextCompat.getColor(context,R.color.color_gray_666666));
                btnRight.setTextColor(ContextCompat.getColor(context,R.color.white));
                btnLeft.setText("取消订单");
                btnRight.setText("去支付");
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //取消订单
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCancel", "管家订单详情点击取消订单");
                        // The cancel screen gets the id of the order held in the field, which is
                        // the same order that refreshViews passed in.
                        Intent intent = new Intent(context, StewardOrderCancelActivity.class);
                        intent.putExtra("orderId",order.getId());
                        startActivity(intent);
                    }
                });
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //去支付
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailPay", "管家订单详情点击去支付");
                        // The progress indicator stays up until payOrder's callback hides it, on
                        // success or on error.
                        showProgress();
                        payOrder(stewardOrder);
                    }
                });
                break;

            // Being processed: only btnRight is shown, styled as the grey button and used for
            // calling customer service.
            case 20: //受理中
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                BaseActivity.setTextSafe(tvStatus,"受理中");
                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.shape_button_black);
                btnRight.setTextColor(ContextCompat.getColor(context,R.color.color_gray_666666));
                btnRight.setText("联系客服");
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //联系客服
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCall", "管家订单详情点击联系客服");
                        dialPhone("");
                    }
                });
                break;
            // Balance due: the bottom bar shows payMoney rather than the amount that should be
            // paid, and the right button opens the balance payment screen.
            case 25: //支付尾款
                tvLeft1.setVisibility(View.VISIBLE);
                tvPayPrice.setVisibility(View.VISIBLE);
                setTextOrEmpty(tvPayPrice,"￥"+ order.getPayMoney());
                BaseActivity.setTextSafe(tvStatus,"待付款");
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnLeft.setTextColor(ContextCompat.getColor(context,R.color.color_gray_666666));
                btnRight.setTextColor(ContextCompat.getColor(context,R.color.white));
                btnLeft.setText("联系客服");
                btnRight.setText("支付尾款");
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //联系客服
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCall", "管家订单详情点击联系客服");
                        dialPhone("");
                    }
                });
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //支付尾款
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailPayRetainage", "管家订单详情点击支付尾款");
                        Intent intent = new Intent(context, StewardOrderPayRetainageActivity.class);
                        intent.putExtra("orderId",stewardOrder.getId());
                        // This path sends the order's count, as the confirm-then-pay path in
                        // confirmService does.
                        intent.putExtra("number",stewardOrder.getCount());
                        context.startActivity(intent);
                    }
                });
                break;

            // Status 30 is shown exactly like 20, with the same text and the same single
            // customer-service button.
            case 30: //受理中
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                BaseActivity.setTextSafe(tvStatus,"受理中");

                btnLeft.setVisibility(View.GONE);
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setBackgroundResource(R.drawable.shape_button_black);
                btnRight.setTextColor(ContextCompat.getColor(context,R.color.color_gray_666666));
                btnRight.setText("联系客服");
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //联系客服
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCall", "管家订单详情点击联系客服");
                        dialPhone("");
                    }
                });
                break;

            // Status 40 shows the awaiting-service text; the left button calls the assigned
            // manager and the right button confirms that the service was received.
            case 40:
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                BaseActivity.setTextSafe(tvStatus,"待服务");

                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnLeft.setTextColor(ContextCompat.getColor(context,R.color.color_gray_666666));
                btnRight.setTextColor(ContextCompat.getColor(context,R.color.white));
                btnLeft.setText("联系管家");
                btnRight.setText("确认服务");
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //联系管家
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCallManager", "管家订单详情点击联系管家");
                        // The manager's own number is posted here, unlike the customer-service
                        // buttons, which post an empty string.
                        dialPhone(stewardOrder.getManagePhone());
                    }
                });
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //确认服务
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailSure", "管家订单详情点击确认服务");
                        showProgress();
                        // Passing 40 makes confirmService reload the order and then open the
                        // review screen.
                        confirmService(stewardOrder,40); //确认获得服务
                    }
                });
                break;
            // Same text and buttons as 40, but confirming with 50 leads on to the balance payment
            // screen instead of the review.
            case 50: //待服务
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                BaseActivity.setTextSafe(tvStatus,"待服务");

                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnLeft.setTextColor(ContextCompat.getColor(context,R.color.color_gray_666666));
                btnRight.setTextColor(ContextCompat.getColor(context,R.color.white));
                btnLeft.setText("联系管家");
                btnRight.setText("确认服务");
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //联系管家
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCallManager", "管家订单详情点击联系管家");
                        dialPhone(stewardOrder.getManagePhone());
                    }
                });
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //确认服务
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailSure", "管家订单详情点击确认服务");
                        showProgress();
                        confirmService(stewardOrder,50); //确认获得服务
                    }
                });
                break;
           // Awaiting review: the right button opens the review screen and tells it whether this
           // is a single order or a package.
           case 60: //待评价
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
               BaseActivity.setTextSafe(tvStatus,"待评价");

                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnLeft.setTextColor(ContextCompat.getColor(context,R.color.color_gray_666666));
                btnRight.setTextColor(ContextCompat.getColor(context, R.color.white));
                btnLeft.setText("联系客服");
                btnRight.setText("去评价");
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //联系客服
                        dialPhone("");
                    }
                });
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //去评价
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailToComment", "管家订单详情点击去评价");
                        Intent intent = new Intent(context, StewardOrderCommentActivity.class);
                        intent.putExtra("orderId",stewardOrder.getId());
                        // "order" marks a single order (type 1) and "suit" marks a package;
                        // confirmService passes the review screen the same values.
                        intent.putExtra("type",stewardOrder.getOrderType()==1?"order":"suit");
                        context.startActivity(intent);
                    }
                });
                break;
            // Completed: the buttons are the same as for cancelled orders, customer service and
            // book again.
            case 70:
                tvLeft1.setVisibility(View.GONE);
                tvPayPrice.setVisibility(View.GONE);
                BaseActivity.setTextSafe(tvStatus,"已完成");

                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setBackgroundResource(R.drawable.shape_button_black);
                btnRight.setBackgroundResource(R.drawable.shape_bac_red14);
                btnLeft.setTextColor(ContextCompat.getColor(context,R.color.color_gray_666666));
                btnRight.setTextColor(ContextCompat.getColor(context,R.color.white));
                btnLeft.setText("联系客服");
                btnRight.setText("再次预约");
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //联系客服
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailCall", "管家订单详情点击联系客服");
                        dialPhone("");
                    }
                });
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        //再次预约
                        AnalyticsHelper.sendEventAsync("stewardOrderDetailNext", "管家订单详情点击再次预约");
                        // Book again leads to the same detail page that tapping a list row opens.
                        openOrderItem(stewardOrder);
                    }
                });
                break;
        }
    }

    /**
     * 确认获得服务
     */
    private void confirmService(final StewardOrder order, final int type) {
        // The caller has already shown progress; both callbacks hide it. type is the status the
        // order had when the button was tapped, and it decides what happens after a successful
        // confirmation.
        NetWorks.stewardOrderSure(order.getId(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String o) {
                super.onNext(o);
                hideProgress();
                // 50 goes straight to balance payment and does not reload this page.
                if (type==50){
                    // 支付尾款
                    Intent intent = new Intent(context, StewardOrderPayRetainageActivity.class);
                    intent.putExtra("orderId",order.getId());
                    intent.putExtra("number",order.getCount());
                    context.startActivity(intent);
                }else{
                    // The reload runs in the background while the next screen opens, so this page
                    // is up to date when the user comes back.
                    loadOrderDetail();
                    //前往评价订单
                    if (order.getStatus()==40){
                        AnalyticsHelper.sendEventAsync("stewardOrderToComment", "管家订单列表点击去评价");
                        Intent intent = new Intent(context, StewardOrderCommentActivity.class);
                        intent.putExtra("orderId",order.getId());
                        intent.putExtra("type",order.getOrderType()==1?"order":"suit");
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgress();
                BaseActivity.showToast(e.getMessage());
            }
        });
    }

    /**
     * 付款
     */
    private void payOrder(final StewardOrder order) {
        // Asks for the payment data for this order with the payment channel fixed to "alipay"; the
        // caller has already shown progress.
        NetWorks.stewardOrderPay(order.getId(),"alipay", new BaseSubscriber<OrderBean>(context) {
            @Override
            public void onNext(OrderBean o) {
                super.onNext(o);
                hideProgress();
                Intent intent = new Intent(context, StewardOrderPayActivity.class);
                // The pay screen is told the order kind: "stewardAddOrder" for single orders (type
                // 1), otherwise "stewardSuitAddOrder".
                if (order.getOrderType()==1){
                    intent.putExtra("type","stewardAddOrder");
                }else{
                    intent.putExtra("type","stewardSuitAddOrder");
                }
                // The payment data returned by the server is passed on to the pay screen
                // unchanged.
                intent.putExtra("orderBean",o);
                context.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgress();
                BaseActivity.showToast(e.getMessage());
            }
        });
    }

    /**
     * 前往此订单对应的管家服务
     */
    private void openOrderItem(StewardOrder order) {
        // A single order opens the service detail page with a Banners object built from the
        // project id and name and the order's URLs.
        if (order.getOrderType()==1){//单次
            Banners banners = new Banners();
            banners.setId(order.getProjectdetails().getId());
            banners.setTitle(order.getProjectdetails().getName());
            banners.setUrlValue(order.getUrl());
            banners.setShareurl(order.getShareUrl());
            Intent intent = new Intent(context,StewardServiceDetailsActivity.class);
            intent.putExtra("item",banners);
            context.startActivity(intent);
        }else{ //套餐
            // A package opens the package detail page with a StewardIndexMeals object built from
            // the package id and name and the same two URLs.
            StewardIndexMeals meals = new StewardIndexMeals();
            meals.setId(order.getSuitId());
            meals.setTitles(order.getSuitName());
            meals.setUrl(order.getUrl());
            meals.setShareurl(order.getShareUrl());//分享内容
            Intent intent = new Intent(context, StewardSelectPackageDetailActivity.class);
            intent.putExtra("item", meals);
            context.startActivity(intent);
        }
    }

    /**
     * Called from onCreateView after binding, because mtvTitle is null before ButterKnife.bind
     * runs.
     */
    protected void hideTitle() {
        mtvTitle.setVisibility(View.GONE);
    }
    /**
     * 发送拨打电话事件
     */
    private void dialPhone(String phone){
        // Posts a PhoneEvent on the default EventBus. An empty string is passed for
        // customer-service calls, and the manager's number for statuses 40 and 50.
        EventBus.getDefault().post(new PhoneEvent(phone));
    }
}

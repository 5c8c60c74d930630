/*
 * Shows a list of steward orders in a RecyclerView using two row layouts, chosen from each order's
 * order type. getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it through bindItemView or bindSuitView. Both of those end in
 * bindStatusButtons, which maps the order's status code to a status label and up to two action
 * buttons. The buttons start activities, post events on the default EventBus, or call NetWorks
 * with the shared progress HUD shown until the reply arrives. The orders list, the context and
 * progressHud are shared by all rows and all click handlers.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.steward.StewardOrderCancelActivity;
import com.caldeno.mama.activity.steward.StewardOrderCommentActivity;
import com.caldeno.mama.activity.steward.StewardOrderDetailActivity;
import com.caldeno.mama.activity.steward.StewardOrderDetailMonthlyActivity;
import com.caldeno.mama.activity.steward.StewardOrderPayActivity;
import com.caldeno.mama.activity.steward.StewardOrderPayRetainageActivity;
import com.caldeno.mama.activity.steward.StewardSelectPackageDetailActivity;
import com.caldeno.mama.activity.steward.StewardServiceDetailsActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.bean.StewardOrder;
import com.caldeno.mama.event.PhoneEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.view.progressdialog.KProgressHUD;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setOrders is called. Every bind and
     * every click reads orders from it by position.
     */
    private List<StewardOrder> orders;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Created lazily by the first showProgress call and reused after that. The network callbacks
     * dismiss it through hideProgress.
     */
    protected KProgressHUD progressHud;
    /**
     * The context is used to inflate rows, resolve colours and drawables, convert dp to px and
     * start every activity, so it must be able to start activities.
     */
    public StewardOrderListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        orders = new ArrayList<>();
    }
    /**
     * Stores the given list reference as it is. This method does not notify the adapter, so
     * callers must trigger a notify call themselves for the rows to redraw.
     */
    public void setOrders(List<StewardOrder> orders) {
        this.orders = orders;
    }


    /**
     * View type 1 gets the single-item layout and an ItemViewholder. Any other value gets the
     * combo layout and a SuitHoldView. This matches getItemViewType, which only returns 1 or 2.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 1) {
            View v = inflater.inflate(R.layout.item_stewardordersingle, parent, false);
            viewHolder = new ItemViewholder(v);

        } else {
            View v = inflater.inflate(R.layout.item_stewardordercombo, parent, false);
            viewHolder = new SuitHoldView(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class, not the view type, selects the bind path. Both paths then attach the
        // same row-level click handler.
        if (holder instanceof ItemViewholder) {
            bindItemView((ItemViewholder) holder, position);
            ((ItemViewholder) holder).llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Looks the order up again when the click happens, using the position captured
                    // at bind time. Service type 1 opens StewardOrderDetailActivity; any other
                    // service type opens StewardOrderDetailMonthlyActivity. Both receive the order
                    // id under the "orderId" extra.
                    if (orders.get(position).getServiceType() == 1) {
                        Intent intent = new Intent(context, StewardOrderDetailActivity.class);
                        intent.putExtra("orderId", orders.get(position).getId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, StewardOrderDetailMonthlyActivity.class);
                        intent.putExtra("orderId", orders.get(position).getId());
                        context.startActivity(intent);
                    }
                }
            });
        } else {
            // Combo rows use the same detail routing by service type, attached to llComboAll
            // instead of llAll.
            bindSuitView((SuitHoldView) holder, position);
            ((SuitHoldView) holder).llComboAll.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (orders.get(position).getServiceType() == 1) {
                        Intent intent = new Intent(context, StewardOrderDetailActivity.class);
                        intent.putExtra("orderId", orders.get(position).getId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, StewardOrderDetailMonthlyActivity.class);
                        intent.putExtra("orderId", orders.get(position).getId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    //套餐
    private void bindSuitView(SuitHoldView holdView, final int position) {
        // Fills a combo row. It takes the name, order code, image and up to four detail lines from
        // the suit fields, and the total from getAllServiceMony.
        final StewardOrder order = orders.get(position);
        BaseActivity.setTextSafe(holdView.tvOrderName, order.getSuitName());
        BaseActivity.setTextSafe(holdView.tvOrderNumber, "订单编号：" + order.getOrderCode());
        // The suit image is requested at a size of 70dp by 70dp, converted to pixels for the
        // current screen, matching the single-item rows.
        BaseActivity.loadResizedImage(holdView.sdvProductImg, order.getSuitImage(), BaseActivity.dp2px(context, 70.0F), BaseActivity.dp2px(context, 70.0F));
        List<StewardOrder.SuitdetailsBean> suitdetails = order.getSuitdetails();
        // There are only four slots, tvName1 to tvName4. Entries past the fourth are not shown,
        // and slots beyond the list size are cleared by this method.
        if (suitdetails.size() > 0) {
            // Each slot reads name + "X" + count. For example, an entry named "Tea" with count 2
            // shows "TeaX2".
            BaseActivity.setTextSafe(holdView.tvName1, suitdetails.get(0).getName() + "X" + suitdetails.get(0).getCount());
        } else {
            // Clearing the unused slots matters because holders are recycled. Without it, a row
            // with fewer entries would keep names from an order bound earlier.
            holdView.tvName1.setText("");
        }
        if (suitdetails.size() > 1) {
            BaseActivity.setTextSafe(holdView.tvName2, suitdetails.get(1).getName() + "X" + suitdetails.get(1).getCount());
        } else {
            holdView.tvName2.setText("");
        }
        if (suitdetails.size() > 2) {
            BaseActivity.setTextSafe(holdView.tvName3, suitdetails.get(2).getName() + "X" + suitdetails.get(2).getCount());
        } else {
            holdView.tvName3.setText("");
        }

        if (suitdetails.size() > 3) {
            BaseActivity.setTextSafe(holdView.tvName4, suitdetails.get(3).getName() + "X" + suitdetails.get(3).getCount());
        } else {
            holdView.tvName4.setText("");
        }
        if (!StringUtils.isEmpty(order.getServiceTime())) {
            BaseActivity.setTextSafe(holdView.tvOrderServiceTime, "服务时间：" + order.getServiceTime());
        }

        // Combo rows always show getAllServiceMony, whatever the status. Single rows instead
        // switch between the should-pay and paid amounts.
        BaseActivity.setTextSafe(holdView.tvOrderPrice, "￥" + order.getAllServiceMony());
        bindStatusButtons(holdView.tvOrderStatus, holdView.btnOrderLeft, holdView.btnOrderRight, order);


    }

    /**
     * Fills a single-item row from the order's project details. It adds the detail labels for
     * order type 1 and then sets up the status buttons.
     */
    private void bindItemView(final ItemViewholder viewholder, final int position) {
        final StewardOrder order = orders.get(position);
        // Keeps only the first 10 characters of the creation time. A 19-character value shows
        // characters 0 to 9; a value of 10 characters or fewer is shown whole.
        String createTime = order.getCreateTime().length() > 10 ? order.getCreateTime().substring(0, 10) : order.getCreateTime();
        BaseActivity.setTextSafe(viewholder.tvOrderTime, createTime);
        BaseActivity.loadResizedImage(viewholder.sdvProductImg, order.getProjectdetails().getImage(), BaseActivity.dp2px(context, 70.0F), BaseActivity.dp2px(context, 70.0F));
        BaseActivity.setTextSafe(viewholder.tvProductName, order.getProjectdetails().getName());
        BaseActivity.setTextSafe(viewholder.tvOrderServiceTime, "服务时间：" + order.getServiceTime());
        // Status 0 and status 10 show the amount that should be paid. Every other status shows the
        // amount already paid.
        if (order.getStatus() == 0 || order.getStatus() == 10) {
            BaseActivity.setTextSafe(viewholder.tvOrderPrice, "￥" + order.getShouldPayMoney());

        } else {
            BaseActivity.setTextSafe(viewholder.tvOrderPrice, "￥" + order.getPayMoney());
        }


        // The label strip is shown only for order type 1 when the detail list is non-null and
        // non-empty. Otherwise it is set to GONE, so a recycled row does not keep another order's
        // labels.
        if (order.getOrderType() == 1) {
            List<StewardOrder.OrderProjectDetails> orderprojectdetails = order.getOrderprojectdetails();
            if (orderprojectdetails != null && orderprojectdetails.size() > 0) {
                viewholder.ftlProductLabel.setVisibility(View.VISIBLE);
                List<String> pushAllLabels = new ArrayList<>();
                // Builds one label string per detail entry, in list order, as name + "X" + count,
                // the same format as the combo slots.
                for (int n = 0; n < orderprojectdetails.size(); n++) {
                    StewardOrder.OrderProjectDetails labelBean = orderprojectdetails.get(n);
                    String lble = labelBean.getName() + "X" + labelBean.getCount();
                    pushAllLabels.add(lble);
                }
                // Each label view gets its text, the bg colour as its background and grey text
                // colour. Colours are resolved through the outer adapter's context.
                GenericListAdapter<String> labelAdapter = new GenericListAdapter<String>(context, pushAllLabels, R.layout.item_stewardorderlabel) {
                    @Override
                    public void convert(ItemHolder holder, String item) {
                        TextView tv = (TextView) holder.getItemView().findViewById(R.id.tv_tag);
                        BaseActivity.setTextSafe(tv, item);
                        tv.setBackground(ContextCompat.getDrawable(StewardOrderListAdapter.this.context, R.color.bg));
                        tv.setTextColor(ContextCompat.getColor(StewardOrderListAdapter.this.context, R.color.color_gray_666666));
                    }
                };
                // A click on the label strip routes by service type exactly like the row click,
                // using the position captured for this bind.
                viewholder.ftlProductLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (orders.get(position).getServiceType() == 1) {
                            Intent intent = new Intent(context, StewardOrderDetailActivity.class);
                            intent.putExtra("orderId", orders.get(position).getId());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, StewardOrderDetailMonthlyActivity.class);
                            intent.putExtra("orderId", orders.get(position).getId());
                            context.startActivity(intent);
                        }
                    }
                });
                viewholder.ftlProductLabel.setAdapter(labelAdapter);
                labelAdapter.replaceData(pushAllLabels);

            } else {
                viewholder.ftlProductLabel.setVisibility(View.GONE);
            }

        } else {
            viewholder.ftlProductLabel.setVisibility(View.GONE);

        }

        bindStatusButtons(viewholder.tvOrderStatus, viewholder.btnOrderLeft, viewholder.btnOrderRight, order);

    }

    /**
     * Sets the status label and configures the left and right buttons for the order's status code.
     * Where both buttons are shown, the left one gets the black-outline shape with grey text and
     * the right one gets the red shape with white text. Each call replaces both buttons' click
     * listeners, and each listener captures this order object.
     */
    private void bindStatusButtons(TextView tvOrderStatus, TextView btnOrderLeft, TextView btnOrderRight, final StewardOrder order) {
        switch (order.getStatus()) {
            // Status 0: offers contact with customer service on the left and rebooking through
            // openServiceDetail on the right, the same pair as status 70.
            case 0://0：已取消
                BaseActivity.setTextSafe(tvOrderStatus, "已取消");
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
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("stewardOrderCall","管家订单列表点击联系客服");
                        callPhone("");
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("stewardOrderListNext","管家订单列表点击再次预约");
                        openServiceDetail(order);
                    }
                });
                break;
            // Status 10: the left button opens StewardOrderCancelActivity with the order id. The
            // right button shows the progress HUD before payOrder starts its request, and
            // payOrder's callbacks hide it again.
            case 10://10：待付款
                BaseActivity.setTextSafe(tvOrderStatus, "待付款");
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
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        //取消订单
                        AnalyticsHelper.sendEventAsync("stewardOrderListCancel","管家订单列表点击取消订单");
                        Intent intent = new Intent(context, StewardOrderCancelActivity.class);
                        intent.putExtra("orderId", order.getId());
                        context.startActivity(intent);
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        //去支付
                        AnalyticsHelper.sendEventAsync("stewardOrderListPay","管家订单列表点击去支付");
                        showProgress();
                        payOrder(order);
                    }
                });
                break;
            // Statuses 20 and 30 are configured identically: the left button is hidden and the
            // right one becomes a grey call button. The right button's background and text colour
            // are set again here because other statuses leave it red with white text.
            case 20:
                BaseActivity.setTextSafe(tvOrderStatus, "受理中");
                btnOrderLeft.setVisibility(View.GONE);
                btnOrderRight.setVisibility(View.VISIBLE);

                btnOrderRight.setBackgroundResource(R.drawable.shape_button_black);
                btnOrderRight.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                btnOrderRight.setText("联系客服");
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("stewardOrderCall","管家订单列表点击联系客服");
                        callPhone("");
                    }
                });
                break;
            case 30:
                BaseActivity.setTextSafe(tvOrderStatus, "受理中");
                btnOrderLeft.setVisibility(View.GONE);
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderRight.setBackgroundResource(R.drawable.shape_button_black);
                btnOrderRight.setTextColor(ContextCompat.getColor(context, R.color.color_gray_666666));
                btnOrderRight.setText("联系客服");
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("stewardOrderCall","管家订单列表点击联系客服");
                        callPhone("");
                    }
                });
                break;
            // Statuses 40 and 50 build the same buttons: call the steward's phone number on the
            // left and confirm service on the right. They differ only in the status passed to
            // confirmService, which decides what happens after the server accepts the request.
            case 40:
                BaseActivity.setTextSafe(tvOrderStatus, "待服务");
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
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("stewardOrderCallManager","管家订单列表点击联系管家");

                        callPhone(order.getManagePhone());
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        showProgress();
                        AnalyticsHelper.sendEventAsync("stewardOrderSure","管家订单列表点击确认服务");

                        confirmService(order, 40);
                    }
                });
                break;
            // Status 25 is labelled as pending payment like status 10. Its right button opens
            // StewardOrderPayRetainageActivity with the order id under "orderId" and the order's
            // count under "number".
            case 25://待付尾款
                BaseActivity.setTextSafe(tvOrderStatus, "待付款");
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
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("stewardOrderCall","管家订单列表点击联系客服");
                        callPhone("");
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("stewardOrderListPayRetainage","管家订单列表点击支付尾款");
                        Intent intent = new Intent(context, StewardOrderPayRetainageActivity.class);
                        intent.putExtra("orderId", order.getId());
                        intent.putExtra("number", order.getCount());
                        context.startActivity(intent);
                    }
                });
                break;
            case 50:
                BaseActivity.setTextSafe(tvOrderStatus, "待服务");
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
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("stewardOrderCallManager","管家订单列表点击联系管家");
                        callPhone(order.getManagePhone());
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        showProgress();
                        AnalyticsHelper.sendEventAsync("stewardOrderSure","管家订单列表点击确认服务");
                        confirmService(order, 50);
                    }
                });
                break;
            // Status 60: the right button opens StewardOrderCommentActivity. The "type" extra is
            // "order" for order type 1 and "suit" for every other type.
            case 60://待评价
                BaseActivity.setTextSafe(tvOrderStatus, "待评价");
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
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        callPhone("");
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("stewardOrderToComment","管家订单列表点击去评价");
                        Intent intent = new Intent(context, StewardOrderCommentActivity.class);
                        intent.putExtra("orderId", order.getId());
                        intent.putExtra("type", order.getOrderType() == 1 ? "order" : "suit");//订单类型
                        context.startActivity(intent);
                    }
                });
                break;
            // Status 70 offers the same pair as status 0: customer service on the left and
            // rebooking on the right.
            case 70://已完成
                BaseActivity.setTextSafe(tvOrderStatus, "已完成");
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
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("stewardOrderCall","管家订单列表点击联系客服");

                        callPhone("");
                    }
                });
                btnOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("stewardOrderListNext","管家订单列表点击再次预约");

                        openServiceDetail(order);
                    }
                });
                break;
        }
    }

    /**
     * Sends the confirm request for this order, expecting showProgress to have been called first;
     * both callbacks hide the HUD. The status argument is the status code seen when the buttons
     * were bound. A value of 50 leads to the balance payment screen; any other value posts the
     * order on EventBus and, if the order's own status is 40, opens the comment screen.
     */
    private void confirmService(final StewardOrder order, final int status) {
        NetWorks.stewardOrderSure(order.getId(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String success) {
                super.onNext(success);
                StewardOrderListAdapter.this.hideProgress();
                if (status == 50) {//去付尾款
                    Intent intent = new Intent(StewardOrderListAdapter.this.context, StewardOrderPayRetainageActivity.class);
                    intent.putExtra("orderId", order.getId());
                    intent.putExtra("number", order.getCount());
                    StewardOrderListAdapter.this.context.startActivity(intent);
                } else {
                    // Posts the same StewardOrder instance on the default EventBus for any
                    // subscriber. This class does not change the order's fields before posting.
                    EventBus.getDefault().post(order);
                    // Checks the order object's status, not the status parameter. When the click
                    // came from the status 40 case, both values are 40.
                    if (order.getStatus() == 40) {
                        AnalyticsHelper.sendEventAsync("stewardOrderToComment","管家订单列表点击去评价");

                        Intent intent = new Intent(StewardOrderListAdapter.this.context, StewardOrderCommentActivity.class);
                        intent.putExtra("orderId", order.getId());
                        intent.putExtra("type", order.getOrderType() == 1 ? "order" : "suit");//订单类型
                        StewardOrderListAdapter.this.context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                StewardOrderListAdapter.this.hideProgress();
                BaseActivity.showToast(e.getMessage());
            }
        });
    }

    /**
     * Requests payment data for the order with a fixed payment channel string, then opens
     * StewardOrderPayActivity with the returned OrderBean. The "type" extra is "stewardAddOrder"
     * for order type 1 and "stewardSuitAddOrder" for every other type.
     */
    private void payOrder(final StewardOrder order) {
        NetWorks.stewardOrderPay(order.getId(), "alipay", new BaseSubscriber<OrderBean>(context) {
            @Override
            public void onNext(OrderBean bean) {
                super.onNext(bean);
                StewardOrderListAdapter.this.hideProgress();
                Intent intent = new Intent(StewardOrderListAdapter.this.context, StewardOrderPayActivity.class);
                //订单类型
                if (order.getOrderType() == 1) {//单品
                    intent.putExtra("type", "stewardAddOrder");
                } else {
                    intent.putExtra("type", "stewardSuitAddOrder");
                }
                intent.putExtra("orderBean", bean);
                StewardOrderListAdapter.this.context.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // Like confirmService, failures hide the HUD and toast the error message.
                super.onError(e);
                StewardOrderListAdapter.this.hideProgress();
                BaseActivity.showToast(e.getMessage());
            }
        });
    }

    //再次预约
    private void openServiceDetail(StewardOrder orderBean) {
        // Order type 1 builds a Banners from the project detail's id and name and opens
        // StewardServiceDetailsActivity. Any other type builds a StewardIndexMeals from the suit
        // id and name and opens StewardSelectPackageDetailActivity. Both objects also carry the
        // order's url and share url and are passed under "item".
        if (orderBean.getOrderType() == 1) {//单品
            Banners itemEntity = new Banners();
            itemEntity.setId(orderBean.getProjectdetails().getId());
            itemEntity.setTitle(orderBean.getProjectdetails().getName());
            itemEntity.setUrlValue(orderBean.getUrl());
            itemEntity.setShareurl(orderBean.getShareUrl());
            Intent intent = new Intent(context, StewardServiceDetailsActivity.class);
            intent.putExtra("item", itemEntity);
            context.startActivity(intent);
        } else {
            StewardIndexMeals entity = new StewardIndexMeals();
            entity.setId(orderBean.getSuitId());
            entity.setTitles(orderBean.getSuitName());
            entity.setUrl(orderBean.getUrl());
            entity.setShareurl(orderBean.getShareUrl());
            Intent intent = new Intent(context, StewardSelectPackageDetailActivity.class);
            intent.putExtra("item", entity);
            context.startActivity(intent);
        }
    }

    /**
     * Does not dial anything itself. It wraps the number in a PhoneEvent and posts it on the
     * default EventBus, where a subscriber elsewhere must handle the call.
     */
    private void callPhone(String tel) {
        EventBus.getDefault().post(new PhoneEvent(tel));
    }

    /**
     * Order type 1 maps to view type 1; every other order type maps to 2. For example, order type
     * 2 or 3 both give 2, the combo layout.
     */
    @Override
    public int getItemViewType(int position) {
        StewardOrder orderBean = orders.get(position);
        return orderBean.getOrderType() == 1 ? 1 : 2;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Holder for single-item rows. Its fields are package-private so the matching _ViewBinding
     * class can assign them, and they stay null until ButterKnife.bind runs in the constructor.
     */
    class ItemViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderTime)
        TextView tvOrderTime;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.sdvProductImg)
        SimpleDraweeView sdvProductImg;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.ftlProductLabel)
        FlowTagLayout ftlProductLabel;
        @BindView(R.id.llProductLabel)
        LinearLayout llProductLabel;
        @BindView(R.id.llAll)
        LinearLayout llAll;
        @BindView(R.id.rlContent)
        RelativeLayout rlContent;
        @BindView(R.id.tvOrderServiceTime)
        TextView tvOrderServiceTime;
        @BindView(R.id.tvOrderPrice)
        TextView tvOrderPrice;
        @BindView(R.id.btnOrderLeft)
        TextView btnOrderLeft;
        @BindView(R.id.btnOrderRight)
        TextView btnOrderRight;

        public ItemViewholder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this throws if the inflated layout lacks
            // any bound id.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for combo rows, filled the same way through its own _ViewBinding class. tvName1 to
     * tvName4 are the four fixed detail slots.
     */
    class SuitHoldView extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderName)
        TextView tvOrderName;
        @BindView(R.id.tvOrderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.llComboContent)
        LinearLayout llComboContent;
        @BindView(R.id.sdvProductImg)
        SimpleDraweeView sdvProductImg;
        @BindView(R.id.llProductName)
        LinearLayout llProductName;
        @BindView(R.id.llComboAll)
        LinearLayout llComboAll;
        @BindView(R.id.tvOrderServiceTime)
        TextView tvOrderServiceTime;
        @BindView(R.id.tvOrderPrice)
        TextView tvOrderPrice;
        @BindView(R.id.btnOrderLeft)
        TextView btnOrderLeft;
        @BindView(R.id.btnOrderRight)
        TextView btnOrderRight;
        @BindView(R.id.tvName1)
        TextView tvName1;
        @BindView(R.id.tvName2)
        TextView tvName2;
        @BindView(R.id.tvName3)
        TextView tvName3;
        @BindView(R.id.tvName4)
        TextView tvName4;

        public SuitHoldView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Creates the spinner HUD on first use and reuses it on later calls. Click handlers call this
     * before starting confirmService or payOrder.
     */
    public void showProgress() {
        if (progressHud == null) {
            progressHud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
        progressHud.show();
    }

    /**
     * Dismisses only when the HUD exists and is showing, so calling it before any showProgress, or
     * twice, does nothing.
     */
    public void hideProgress() {
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }
}

/*
 * Binds service orders to list rows. Each row shows the store, a nested list of its goods, the
 * amount paid with shipping, and a status label with up to two action buttons. The buttons are
 * chosen by the order's status and type. The host passes in the orders through setOrders and a
 * Handler at construction. Most button taps and the row tap are posted to that Handler as messages
 * whose obj is the row position, so the host must resolve that index against the list it passed
 * in. Payment, refund details and logistics instead start their activities here, from the
 * adapter's context.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.account.ServerOrderLogisticsActivity;
import com.caldeno.mama.activity.account.ServerOrderRefundDetailActivity;
import com.caldeno.mama.activity.home.NurseOrderPay;
import com.caldeno.mama.bean.OrderServerListBean;
import com.caldeno.mama.bean.ShoppingCartGoods;
import com.caldeno.mama.util.AnalyticsHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderServerListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<OrderServerListBean> orders;
    /**
     * Receives every row action this adapter does not handle itself. Each message carries only the
     * row index, so the handler's owner has to look the order up again.
     */
    private Handler handler;

    public OrderServerListAdapter(Context context,Handler handler) {
        this.context = context;
        this.handler=handler;
        inflater = LayoutInflater.from(context);
        orders= new ArrayList<OrderServerListBean>();
    }

    /**
     * A null list is ignored, keeping the earlier list (empty at first). A non-null list is kept
     * by reference.
     */
    public void setOrders(List<OrderServerListBean> orders) {
        if (orders!=null){
            this.orders = orders;
        }

    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches a row's child views so a recycled row skips findViewById. Because holders are shared
     * by whichever orders a row shows over time, every field here is rewritten on each bind.
     */
    class ViewHolder {
        TextView storeName;
        TextView statusText;
        TextView allPrice;
        TextView countText;
        LinearLayout goodsContainer;
        LinearLayout storeLayout;

        TextView shippingText;

        TextView rightButton;

        TextView leftButton;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a new row is inflated and looked up. A recycled row returns its holder from the tag
        // set here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_productorderlist,
                    null);
            holder.storeName = (TextView) convertView.findViewById(R.id.storeName);
            holder.statusText = (TextView) convertView.findViewById(R.id.orderStatus);
            holder.allPrice =  (TextView) convertView.findViewById(R.id.allPrice);
            holder.shippingText=(TextView) convertView.findViewById(R.id.tv_yunfei);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_count);
            holder.goodsContainer = (LinearLayout) convertView
                    .findViewById(R.id.ll_goods);
            holder.storeLayout=(LinearLayout) convertView.findViewById(R.id.rl_store);

            holder.rightButton =  (TextView) convertView.findViewById(R.id.right_button);
            holder.leftButton = (TextView) convertView.findViewById(R.id.left_button);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both values are final so the click listeners below can capture them. The goods list is
        // iterated in the count loop and the goods loop without a null check, so each order needs
        // a cart goods list.
        final OrderServerListBean order = orders.get(position);
        final List<ShoppingCartGoods> goods=order.getCartGoods();

        BaseActivity.setTextSafe(holder.storeName, order.getStoreName());
        // The total is shown as the yuan sign followed by the actual payment, e.g. "￥59.9".
        BaseActivity.setTextSafe(holder.allPrice, "￥"+order.getActualPayment());

        // The goods counts only choose between two labels. The number shown is the sum of each
        // goods' own count, so goods with counts 2 and 3 show "共5商品 实付款:" (5 goods, amount paid).
        // A count of zero shows only the amount-paid label.
        if(order.getGoodsCounts().intValue()>0){
            Integer count=0;
            for(ShoppingCartGoods sc:goods){
                count+=sc.getCount();
            }
            holder.countText.setText("共"+count+"商品 "+"实付款:");
        }else{
            holder.countText.setText("实付款:");
        }

        // A positive shipping price shows "(含运费￥8)" (shipping included) for a value of 8.
        // Otherwise the text is cleared, so a recycled row doesn't keep the previous order's
        // shipping.
        if (order.getShipPrice() > 0) {
            holder.shippingText.setText("(含运费￥"
                    + order.getShipPrice() + ")");
        } else {
            holder.shippingText.setText("");
        }

        // A recycled row still holds the goods rows of the order it showed before. Without this
        // clear, those rows would stay above the new ones.
        holder.goodsContainer.removeAllViews();
        for (int i=0; i<goods.size(); i++) {
            final ShoppingCartGoods good=goods.get(i);
            // A fresh goods row is inflated for every goods on every bind. None of them are reused
            // across binds.
            View goodView=inflater.inflate(R.layout.item_shopaddordergood, null);
            SimpleDraweeView logo = (SimpleDraweeView) goodView.findViewById(R.id.sdv_goodlogo);
            TextView name = (TextView) goodView.findViewById(R.id.tv_goodname);
            TextView price = (TextView) goodView
                    .findViewById(R.id.tv_goodprice);
            TextView guige = (TextView) goodView.findViewById(R.id.tv_guige);
            TextView count = (TextView) goodView
                    .findViewById(R.id.tv_goodscount);

            // The thumbnail is loaded at 70dp square, converted to pixels for the current screen.
            BaseActivity.loadResizedImage(logo, good.getGoodsImage(), BaseActivity.dp2px(context, 70f), BaseActivity.dp2px(context, 70f));
            BaseActivity.setTextSafe(name, good.getGoodsName());

            BaseActivity.setTextSafe(price, "￥" + good.getPrice());
            BaseActivity.setTextSafe(guige, good.getGspInfo());

            // The quantity shows with an X prefix, e.g. "X2" for a count of 2.
            BaseActivity.setTextSafe(count, "X" + good.getCount());
            holder.goodsContainer.addView(goodView);
           
        }

        // The status picks the case below, and the type "virtual" picks between refund actions and
        // the shipping/logistics flow inside most cases.
        Integer status=order.getOrderStatus();
        String type=order.getType();

        // The Integer status is unboxed for the switch, so every order needs one. Each case sets
        // both buttons' visibility, background, text color, text and listener, because a recycled
        // row keeps whatever the previous order set. The gray drawable with #666666 text is used
        // for secondary actions, and the red drawable with white text for the main action.
        switch(status) {
            // Status 0 shows "已关闭" (closed) and a single gray "删除" (delete) button. That button
            // posts the delete message for this position.
            case 0:
                holder.statusText.setText("已关闭");

                holder.leftButton.setVisibility(View.GONE);
                holder.rightButton.setVisibility(View.VISIBLE);

                holder.rightButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.rightButton.setTextColor(Color.parseColor("#666666"));
                holder.rightButton.setText("删除");

                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        deleteOrder(position);
                    }
                });
                break;
            // Status 10 shows "待付款" (awaiting payment). The left button cancels through a handler
            // message. The red right button logs an analytics event and then starts payment
            // directly with the order object, not the position.
            case 10:{
                holder.statusText.setText("待付款");

                holder.leftButton.setVisibility(View.VISIBLE);
                holder.rightButton.setVisibility(View.VISIBLE);

                holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.leftButton.setTextColor(Color.parseColor("#666666"));
                holder.leftButton.setText("取消订单");

                holder.rightButton.setBackgroundResource(R.drawable.shape_button_red14);
                holder.rightButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.rightButton.setText("支付");


                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        cancelOrder(position);
                    }
                });

                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("muYingLifeOrderListVC_pay_orderConfirmVC", "母婴生活订单列表界面点击“支付”事件");
                        payOrder(order);
                    }
                });
                break;
            }
            // Status 20 shows "待发货" (awaiting shipment). Only virtual orders get a left button,
            // and its action depends on the first goods' refund status. Other types hide the left
            // button.
            case 20:{
                holder.statusText.setText("待发货");

                if("virtual".equals(type)){
                    holder.leftButton.setVisibility(View.VISIBLE);

                    holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                    holder.leftButton.setTextColor(Color.parseColor("#666666"));

                    // Only the first goods is checked. A refund status of exactly "0" shows "申请退款"
                    // (apply for refund) and posts the refund message. Any other value, including
                    // null, shows "退款详情" (refund details). An empty list or a null first goods
                    // hides the button.
                    if(goods!=null&&goods.size()>0&&goods.get(0)!=null) {
                        String refundStatus = goods.get(0).getRefundStatus();
                        if (refundStatus!=null&&"0".equals(refundStatus)) {

                            holder.leftButton.setText("申请退款");
                            holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    applyRefund(position);
                                }
                            });
                        } else {
                            holder.leftButton.setText("退款详情");

                            holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    AnalyticsHelper.sendEventAsync("muYingLifeOrderListVC_refund_refundDetailVC", "母婴生活界面点击“退款详情”事件");
                                    // The refund detail page gets the first goods' cart id under
                                    // "id" and the fixed type "goods". The order id is not passed.
                                    Intent intent = new Intent(context, ServerOrderRefundDetailActivity.class);
                                    intent.putExtra("id",goods.get(0).getGoodsCartId());
                                    intent.putExtra("type","goods");
                                    context.startActivity(intent);
                                }
                            });
                        }
                    }else{
                        holder.leftButton.setVisibility(View.GONE);
                    }
                }else{
                    holder.leftButton.setVisibility(View.GONE);
                }

                // For every type in this status the right button is gray and posts a message with
                // code 10029 and the row position.
                holder.rightButton.setVisibility(View.VISIBLE);

                holder.rightButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.rightButton.setTextColor(Color.parseColor("#666666"));
                holder.rightButton.setText("提醒发货");

                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // remind the seller to ship
                        Message msg = handler.obtainMessage(10029);
                        msg.obj = position ;
                        msg.sendToTarget();
                    }
                });
                break;
            }
                // Status 30 shows "待使用" (awaiting use) for virtual orders, with the same refund
                // rule on the left and a red "确认使用" (confirm use) on the right. Other types show
                // "已发货" (shipped), a logistics button and a red "确认收货" (confirm receipt).
                case 30:{
                    if("virtual".equals(type)){
                        holder.statusText.setText("待使用");

                        holder.rightButton.setVisibility(View.VISIBLE);

                        holder.leftButton.setVisibility(View.VISIBLE);
                        holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                        holder.leftButton.setTextColor(Color.parseColor("#666666"));

                        // The same first-goods refund rule as status 20: "0" offers a refund
                        // request, anything else opens refund details, and no goods hides the
                        // button.
                        if(goods!=null&&goods.size()>0) {
                            String refundStatus = goods.get(0).getRefundStatus();
                            if (refundStatus!=null&&"0".equals(refundStatus)) {

                                holder.leftButton.setText("申请退款");
                                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        applyRefund(position);
                                    }
                                });
                            } else {
                                holder.leftButton.setText("退款详情");

                                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        AnalyticsHelper.sendEventAsync("muYingLifeOrderListVC_refund_refundDetailVC", "母婴生活界面点击“退款详情”事件");
                                        Intent intent = new Intent(context, ServerOrderRefundDetailActivity.class);
                                        intent.putExtra("id",goods.get(0).getGoodsCartId());
                                        intent.putExtra("type","goods");
                                        context.startActivity(intent);
                                    }
                                });
                            }
                        }else{
                            holder.leftButton.setVisibility(View.GONE);
                        }

                        holder.rightButton.setBackgroundResource(R.drawable.shape_button_red14);
                        holder.rightButton.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.rightButton.setText("确认使用");

                        holder.rightButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // Confirm use and confirm receipt post the same message code, so
                                // only the order found at this position tells them apart.
                                confirmOrder(position);
                            }
                        });

                    }else{

                        holder.leftButton.setVisibility(View.VISIBLE);

                        holder.rightButton.setVisibility(View.VISIBLE);

                        holder.statusText.setText("已发货");

                        holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                        holder.leftButton.setTextColor(Color.parseColor("#666666"));
                        holder.leftButton.setText("查看物流");

                        holder.leftButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                AnalyticsHelper.sendEventAsync("muYingLifeOrderListVC_logisticsVC", "母婴生活订单列表界面点击“查看物流”事件");
                                // The logistics page gets the order id and the first cart goods'
                                // image. Calling get(0) means the order must have at least one
                                // goods.
                                Intent intent=new Intent(context, ServerOrderLogisticsActivity.class);
                                intent.putExtra("id",order.getId());
                                intent.putExtra("image",order.getCartGoods().get(0).getGoodsImage());
                                context.startActivity(intent);
                            }
                        });

                        holder.rightButton.setBackgroundResource(R.drawable.shape_button_red14);
                        holder.rightButton.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.rightButton.setText("确认收货");

                        holder.rightButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                confirmOrder(position);
                            }
                        });

                    }

                    break;
                }
                // Status 40 shows "待评价" (awaiting review) for both types, and the right button
                // "评价" (review) always posts message 10023. The types differ only on the left:
                // virtual orders get the refund action, others get "删除订单" (delete order).
                case 40:{
                    if("virtual".equals(type)){
                        holder.statusText.setText("待评价");

                        holder.leftButton.setVisibility(View.VISIBLE);
                        holder.rightButton.setVisibility(View.VISIBLE);

                        holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                        holder.leftButton.setTextColor(Color.parseColor("#666666"));


                        // The same first-goods refund rule: "0" shows apply for refund, any other
                        // value shows refund details, and an empty list hides the button.
                        if(goods!=null&&goods.size()>0) {
                            String refundStatus = goods.get(0).getRefundStatus();
                            if (refundStatus!=null&&"0".equals(refundStatus)) {

                                holder.leftButton.setText("申请退款");
                                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        applyRefund(position);
                                    }
                                });
                            } else {
                                holder.leftButton.setText("退款详情");

                                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        AnalyticsHelper.sendEventAsync("muYingLifeOrderListVC_refund_refundDetailVC", "母婴生活订单列表界面点击“退款详情”事件");
                                        Intent intent = new Intent(context, ServerOrderRefundDetailActivity.class);
                                        intent.putExtra("id",goods.get(0).getGoodsCartId());
                                        intent.putExtra("type","goods");
                                        context.startActivity(intent);
                                    }
                                });
                            }
                        }else{
                            holder.leftButton.setVisibility(View.GONE);
                        }

                        holder.rightButton.setBackgroundResource(R.drawable.shape_button_gray14);
                        holder.rightButton.setTextColor(Color.parseColor("#666666"));
                        holder.rightButton.setText("评价");

                        holder.rightButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // open the comment page
                                Message msg = handler.obtainMessage(10023);
                                msg.obj = position ;
                                msg.sendToTarget();
                            }
                        });
                    }else{
                        // Non-virtual orders in this status can only be deleted or reviewed. Both
                        // actions go to the handler with this row's position.
                        holder.statusText.setText("待评价");

                        holder.leftButton.setVisibility(View.VISIBLE);
                        holder.rightButton.setVisibility(View.VISIBLE);

                        holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                        holder.leftButton.setTextColor(Color.parseColor("#666666"));
                        holder.leftButton.setText("删除订单");

                        holder.leftButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                deleteOrder(position);
                            }
                        });

                        holder.rightButton.setBackgroundResource(R.drawable.shape_button_gray14);
                        holder.rightButton.setTextColor(Color.parseColor("#666666"));

                        holder.rightButton.setText("评价");

                        holder.rightButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                // open the comment page
                                Message msg = handler.obtainMessage(10023);
                                msg.obj = position ;
                                msg.sendToTarget();
                            }
                        });
                    }
                    break;
                }
                // Status 50 shows "已完成" (completed), and the right button always deletes the
                // order. The left refund button appears only for virtual orders whose first goods
                // is present. It follows the same "0" rule as the other statuses.
                case 50:{
                    holder.statusText.setText("已完成");
                    if("virtual".equals(type)){
                        holder.leftButton.setVisibility(View.VISIBLE);

                        holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                        holder.leftButton.setTextColor(Color.parseColor("#666666"));


                        if(goods!=null&&goods.size()>0&&goods.get(0)!=null) {
                            String refundStatus = goods.get(0).getRefundStatus();
                            if (refundStatus!=null&&"0".equals(refundStatus)) {

                                holder.leftButton.setText("申请退款");
                                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        applyRefund(position);
                                    }
                                });
                            } else {
                                holder.leftButton.setText("退款详情");

                                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        AnalyticsHelper.sendEventAsync("muYingLifeOrderListVC_refund_refundDetailVC", "母婴生活界面点击“退款详情”事件");
                                        Intent intent = new Intent(context, ServerOrderRefundDetailActivity.class);
                                        intent.putExtra("id",goods.get(0).getGoodsCartId());
                                        intent.putExtra("type","goods");
                                        context.startActivity(intent);
                                    }
                                });
                            }
                        }else{
                            holder.leftButton.setVisibility(View.GONE);
                        }
                    }else{
                        holder.leftButton.setVisibility(View.GONE);
                    }

                    // This block runs for every type, so a completed order always ends with a
                    // visible gray delete button on the right.
                    holder.rightButton.setVisibility(View.VISIBLE);
                    holder.rightButton.setBackgroundResource(R.drawable.shape_button_gray14);
                    holder.rightButton.setTextColor(Color.parseColor("#666666"));

                    holder.rightButton.setText("删除订单");

                    holder.rightButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            deleteOrder(position);
                        }
                    });
                    break;
                }
        }

        // The row listener is replaced on each bind so a tap reports this row's current position,
        // not the position the recycled view first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //check order detail
                Message msg = handler.obtainMessage(10006);
                msg.obj = position ;
                msg.sendToTarget();
            }
        });

        return convertView;
    }

    /**
     * Each of these helpers posts a message with its own code and the position, boxed as an
     * Integer, in obj. sendToTarget queues it on the handler's thread, so the host acts after the
     * click returns rather than inside getView.
     */
    private void cancelOrder(Integer position){
        Message msg = handler.obtainMessage(10026);
        msg.obj = position ;
        msg.sendToTarget();
    }


    /**
     * Reached from the status 0 button, the non-virtual status 40 left button and the status 50
     * right button. All three send the same code.
     */
    private void deleteOrder(Integer position){
        Message msg = handler.obtainMessage(10003);
        msg.obj = position ;
        msg.sendToTarget();
    }

    private void confirmOrder(Integer position){
        Message msg = handler.obtainMessage(10028);
        msg.obj = position ;
        msg.sendToTarget();
    }

    /**
     * Sent from the refund request button in statuses 20, 30, 40 and 50 whenever the first goods'
     * refund status is "0".
     */
    private void applyRefund(Integer position){
        Message msg = handler.obtainMessage(10030);
        msg.obj = position ;
        msg.sendToTarget();
    }

    /**
     * The single order is wrapped in a new ArrayList because the payment screen reads a list of
     * orders under "goodsOrder", with the type extra also set to "goodsOrder". Putting it in the
     * intent as Serializable means the order bean must be serializable too.
     */
    private void payOrder(OrderServerListBean order){
        List<OrderServerListBean> orders = new ArrayList<>();
        orders.add(order);
        Intent intent=new Intent(context, NurseOrderPay.class);
        intent.putExtra("type","goodsOrder");
        intent.putExtra("goodsOrder", (Serializable) orders);
        context.startActivity(intent);
    }

}

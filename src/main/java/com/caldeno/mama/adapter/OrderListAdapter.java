/*
 * Binds a list of nurse order beans to rows of a list view and turns each row's status code into a
 * status label and up to three action buttons. getView reuses rows through a ViewHolder, fills the
 * fields every order shares, then switches on the status string to choose button texts, colours
 * and click handlers. Those handlers call private helpers that dial a phone number, open the
 * payment, detail, contract or comment screens with the order as an extra, or show confirm
 * dialogs. A confirmed dialog starts a network call, and on success it sends message 2000 to the
 * Handler given to the constructor. setOrders replaces the list that getCount, getItem and getView
 * all read.
 */
package com.caldeno.mama.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.home.CommentActivity;
import com.caldeno.mama.activity.home.NurseOrderAddOrderXuzhiActivity;
import com.caldeno.mama.activity.home.PerfectOrderAndPayActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.MoneyFormatter;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class OrderListAdapter extends BaseAdapter {
    /**
     * Created once from the constructor's context and reused to inflate every new row.
     */
    private LayoutInflater inflater;
    /**
     * Starts as an empty list so getCount returns 0 before setOrders is first called. It holds the
     * caller's list object itself, not a copy.
     */
    private List<OrderListsBean> orders;
    private Context context;
    /**
     * Log tag used by setOrders when it prints the incoming list.
     */
    private String tag = "TagAdapter";
    private int selectedPosition = 0;
    /**
     * Button text colour resolved once in the constructor, so getView does not look up the colour
     * resource for every row.
     */
    private int textColor;
    /**
     * Receives the empty message 2000 after a successful offline-pay or refund request, so the
     * owner of this handler can react (for example by reloading the list).
     */
    private Handler handler;

    /**
     * The context is used to inflate rows, resolve colours, start activities and build dialogs, so
     * it must be able to start activities and show dialogs, which normally means an Activity.
     */
    public OrderListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        orders = new ArrayList<>();
        textColor = ContextCompat.getColor(context, R.color.add_title_text_color);
    }

    /**
     * A null argument is ignored and the current list is kept. This method does not notify
     * observers, so the list view redraws only when notifyDataSetChanged is called afterwards.
     */
    public void setOrders(List<OrderListsBean> orderListBean) {
        if (orderListBean != null) {
            this.orders = orderListBean;
            // Logs the whole list through its toString, once per call.
            LogUtil.log(tag, orderListBean.toString());
        }
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    /**
     * Ids are plain positions, so an id identifies a row only until the list is replaced or
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds or rebinds one order row. Rows are recycled, so every view whose state depends on the
     * order is reset here, including the background-check tag and all three buttons.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its child views are looked up once and stored in a ViewHolder
        // kept as the view's tag. A recycled row just reads that holder back, which skips the
        // findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_nurseorderlist, null);
            holder.orderNumber = (TextView) convertView.findViewById(R.id.tv_order_bianhao);
            holder.holidayDays = (TextView) convertView.findViewById(R.id.tv_order_jiari);
            holder.statusText = (TextView) convertView.findViewById(R.id.tv_order_status);
            holder.totalPrice = (TextView) convertView.findViewById(R.id.tv_order_zongjia);
            holder.nurseName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.amount = (TextView) convertView.findViewById(R.id.tv_order_jine);
            holder.introduction = (TextView) convertView.findViewById(R.id.tv_order_jieshao);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.oldPrice = (TextView) convertView.findViewById(R.id.tv_oldprice);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.zhimaTag = (TextView) convertView.findViewById(R.id.tv_beidiao);
            holder.needPay = (TextView) convertView.findViewById(R.id.tv_needpay);
            holder.leftButton = (TextView) convertView.findViewById(R.id.btn_order_left);
            holder.centerButton = (TextView) convertView.findViewById(R.id.btn_order_center);
            holder.rightButton = (TextView) convertView.findViewById(R.id.btn_order_right);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_img);
            holder.nurseLayout = (RelativeLayout) convertView.findViewById(R.id.rl_nurse);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderListsBean item = orders.get(position);
        // The order-number view shows the creation time, not an order id.
        holder.orderNumber.setText(item.getCreateTime());
        BaseActivity.setTextSafe(holder.nurseName, item.getNurseName());
        BaseActivity.setTextSafe(holder.price, item.getShowPrice());
        BaseActivity.setTextSafe(holder.oldPrice, item.getMarketPrice());
        // Makes the market price draw with a strike-through. setFlags replaces the paint's flags
        // with this one flag rather than adding it.
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Concatenating with an empty string turns the pay amount into text before it is shown.
        BaseActivity.setTextSafe(holder.introduction, item.getPayMoney() + "");
        BaseActivity.setTextSafe(holder.needPay, "总金额：" + MoneyFormatter.format(item.getTotalFee()));
        BaseActivity.setTextSafe(holder.holidayDays, "共" + item.getDays() + "天");
        // Each time string is cut to its first 10 characters, so a value like "yyyy-MM-dd
        // HH:mm:ss" shows as "yyyy-MM-dd". A value shorter than 10 characters throws
        // StringIndexOutOfBoundsException, and a null value throws NullPointerException.
        BaseActivity.setTextSafe(holder.time, "服务时间：" + item.getEmploymentStartTime().substring(0, 10) + "至" + item.getEmploymentEndTime().substring(0, 10));
        // With an image address the picture is loaded resized to 70dp by 70dp, converted to pixels
        // for this device. Without one the app logo is shown, which also clears any image left on
        // a recycled row.
        if (!StringUtils.isEmpty(item.getImage())) {
            BaseActivity.loadResizedImage(holder.image, item.getImage(), BaseActivity.dp2px(context, 70f), BaseActivity.dp2px(context, 70f));
        } else {
            holder.image.setImageResource(R.drawable.app4_logo);
        }
        // Hidden on every bind so a recycled row never keeps the tag from an earlier order.
        // Statuses 15 to 60 show it again only when the order has a background-check image, and
        // statuses 0 and 10 never show it.
        holder.zhimaTag.setVisibility(View.GONE);
        // A tap on the tag opens the background-check image address in the in-app document dialog.
        holder.zhimaTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContractDialog(item.getHasBuyZhimaBackgroundCheckimage());
            }
        });
        // Listeners are set again on every bind so each closure captures the order now shown in
        // this row, not the order the recycled row showed before.
        holder.nurseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrderDetail(item);
            }
        });
        Log.e("OrderDebug", "getView: " + item.getJob());
        // Switching on a String throws NullPointerException if the status is null. Each listed
        // case sets the status text and the visibility of all three buttons. A status not listed
        // leaves both as the recycled row last had them.
        switch (orders.get(position).getStatus()) {
            // Status 0 shows "cancelled": only the centre button stays, as a contact-support
            // button.
            case "0":
                holder.statusText.setText("已取消");
                holder.leftButton.setVisibility(View.GONE);
                holder.centerButton.setVisibility(View.VISIBLE);
                holder.rightButton.setVisibility(View.GONE);
                holder.centerButton.setText("联系客服");
                holder.centerButton.setTextColor(textColor);
                holder.centerButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.centerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callCustomerService(item, "订单状态已取消");
                    }
                });
                break;
            // Status 10 shows "awaiting payment": contact support in the centre, a red pay button
            // on the right, and an offline-pay button on the left only when the job is YYS.
            case "10":
                holder.statusText.setText("待付款");
                // The constant comes first in the comparison, so a null job simply counts as not
                // YYS.
                if ("YYS".equals(item.getJob())) {
                    holder.leftButton.setVisibility(View.VISIBLE);
                    holder.leftButton.setText("线下支付");
                    holder.leftButton.setTextColor(textColor);
                    holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                    holder.leftButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showOfflinePayDialog(item.getOrderId());
                        }
                    });
                } else {
                    // Other jobs hide the left button with GONE, so it takes no space in the row.
                    holder.leftButton.setVisibility(View.GONE);
                }
                holder.centerButton.setVisibility(View.VISIBLE);
                holder.centerButton.setText("联系客服");
                holder.centerButton.setTextColor(textColor);
                holder.centerButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.centerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callCustomerService(item, "订单状态待付款");
                    }
                });
                holder.rightButton.setVisibility(View.VISIBLE);
                holder.rightButton.setText("支付");
                holder.rightButton.setTextColor(Color.parseColor("#FFFFFF"));
                holder.rightButton.setBackgroundResource(R.drawable.shape_button_red14);
                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.log("去付款");
                        //“护理师订单列表”点击“支付”
                        AnalyticsHelper.sendEventAsync("hulishiOrderListVC_pay_confirmOrderVC", "护理师订单列表点击“支付”");
                        openPayPage(item);
                    }
                });
                break;
            // Status 15 shows "awaiting review". The left button is INVISIBLE, so it keeps its
            // space in the row, while the centre button opens the contract and the right button
            // dials support.
            case "15":
                if (!StringUtils.isEmpty(item.getHasBuyZhimaBackgroundCheckimage())) {
                    holder.zhimaTag.setVisibility(View.VISIBLE);
                }
                holder.statusText.setText("待审核");
                // INVISIBLE rather than GONE keeps the other buttons in the same places as in rows
                // where all three are shown.
                holder.leftButton.setVisibility(View.INVISIBLE);
                holder.centerButton.setVisibility(View.VISIBLE);
                holder.rightButton.setVisibility(View.VISIBLE);
                holder.centerButton.setText("查看合同");//点击跳转到合同界面
                holder.centerButton.setTextColor(textColor);
                holder.centerButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.centerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到合同页面
                        openContractSign(item);
                    }
                });
                holder.rightButton.setText("联系客服");
                holder.rightButton.setTextColor(textColor);
                holder.rightButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callCustomerService(item, "订单状态待审核");
                    }
                });
                break;
            // Status 20 shows "awaiting service" with the same buttons as status 15.
            case "20":
                if (!StringUtils.isEmpty(item.getHasBuyZhimaBackgroundCheckimage())) {
                    holder.zhimaTag.setVisibility(View.VISIBLE);
                }
                holder.statusText.setText("待服务");
                holder.leftButton.setVisibility(View.INVISIBLE);
                holder.centerButton.setVisibility(View.VISIBLE);
                holder.centerButton.setText("查看合同");
                holder.centerButton.setTextColor(textColor);
                holder.centerButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.centerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入合同界面
                        openContractSign(item);
                    }
                });
                holder.rightButton.setVisibility(View.VISIBLE);
                holder.rightButton.setText("联系客服");
                holder.rightButton.setTextColor(textColor);
                holder.rightButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callCustomerService(item, "订单状态待服务");
                    }
                });
                break;
            // Status 30 shows "in service": the contract button moves to the left, the centre
            // button is GONE, and support is on the right.
            case "30":
                if (!StringUtils.isEmpty(item.getHasBuyZhimaBackgroundCheckimage())) {
                    holder.zhimaTag.setVisibility(View.VISIBLE);
                }
                holder.statusText.setText("服务中");
                holder.leftButton.setVisibility(View.VISIBLE);
                holder.centerButton.setVisibility(View.GONE);
                holder.rightButton.setVisibility(View.VISIBLE);
                holder.leftButton.setText("查看合同");
                holder.leftButton.setTextColor(textColor);
                holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入合同界面
                        openContractSign(item);
                    }
                });
                holder.rightButton.setTextColor(textColor);
                holder.rightButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.rightButton.setText("联系客服");
                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callCustomerService(item, "订单状态服务中");
                    }
                });
                break;
            // Status 35 shows "awaiting review by the customer": contract on the left, support in
            // the centre, and a red rate-now button on the right.
            case "35":
                if (!StringUtils.isEmpty(item.getHasBuyZhimaBackgroundCheckimage())) {
                    holder.zhimaTag.setVisibility(View.VISIBLE);
                }
                holder.statusText.setText("待评价");
                holder.leftButton.setVisibility(View.VISIBLE);
                holder.centerButton.setVisibility(View.VISIBLE);
                holder.rightButton.setVisibility(View.VISIBLE);
                holder.leftButton.setText("查看合同");
                holder.leftButton.setTextColor(textColor);
                holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入合同界面
                        openContractSign(item);
                    }
                });
                holder.centerButton.setText("联系客服");
                holder.centerButton.setTextColor(textColor);
                holder.centerButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.centerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callCustomerService(item, "订单状态待评价");
                    }
                });
                holder.rightButton.setBackgroundResource(R.drawable.shape_button_red14);
                holder.rightButton.setTextColor(Color.parseColor("#ffffff"));
                holder.rightButton.setText("立即评价");
                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the comment screen with the order and type "orderlist", the same
                        // extras openPayPage sends. The bean can only go into the intent because
                        // it is Serializable or Parcelable.
                        Intent intent = new Intent(OrderListAdapter.this.context, CommentActivity.class);
                        intent.putExtra("orderlist", item);
                        intent.putExtra("type", "orderlist");
                        OrderListAdapter.this.context.startActivity(intent);
                    }
                });
                break;
            // Status 40 shows "completed": contract on the left, support in the centre, and the
            // right button GONE.
            case "40":
                if (!StringUtils.isEmpty(item.getHasBuyZhimaBackgroundCheckimage())) {
                    holder.zhimaTag.setVisibility(View.VISIBLE);
                }
                holder.statusText.setText("已完成");
                holder.leftButton.setVisibility(View.VISIBLE);
                holder.centerButton.setVisibility(View.VISIBLE);
                holder.rightButton.setVisibility(View.GONE);
                holder.leftButton.setText("查看合同");
                holder.leftButton.setTextColor(textColor);
                holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入合同界面
                        openContractSign(item);
                    }
                });
                holder.centerButton.setText("联系客服");
                holder.centerButton.setTextColor(textColor);
                holder.centerButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.centerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callCustomerService(item, "订单状态已完成");
                    }
                });
                break;
            // Status 60 shows "awaiting deposit refund": contract on the left, a refund-deposit
            // button in the centre, and support on the right.
            case "60"://退定金
                if (!StringUtils.isEmpty(item.getHasBuyZhimaBackgroundCheckimage())) {
                    holder.zhimaTag.setVisibility(View.VISIBLE);
                }
                holder.statusText.setText("待退定金");
                holder.leftButton.setVisibility(View.VISIBLE);
                holder.centerButton.setVisibility(View.VISIBLE);
                holder.rightButton.setVisibility(View.VISIBLE);
                holder.leftButton.setText("查看合同");
                holder.leftButton.setTextColor(textColor);
                holder.leftButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入合同界面
                        openContractSign(item);
                    }
                });
                holder.centerButton.setText("退还定金");
                holder.centerButton.setTextColor(textColor);
                holder.centerButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.centerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the confirm dialog, and only its OK button sends the refund
                        // request for this order id.
                        showRefundDialog(item.getOrderId());
                    }
                });
                holder.rightButton.setText("联系客服");
                holder.rightButton.setTextColor(textColor);
                holder.rightButton.setBackgroundResource(R.drawable.shape_button_gray14);
                holder.rightButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callCustomerService(item, "订单状态已完成");
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Opens the phone dialer with a fixed number already entered. ACTION_DIAL only fills in the
     * number and does not call, so no call permission is needed.
     */
    private void callCustomerService(OrderListsBean item, String spec) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-0000-000"));
        context.startActivity(intent);
    }

    /**
     * Opens the order screen with type "orderlist" for paying. openOrderDetail opens the same
     * activity with type "orderlistShow", so only the type extra tells the two cases apart.
     */
    private void openPayPage(OrderListsBean orderListsBean) {
        Intent intent = new Intent(context, PerfectOrderAndPayActivity.class);
        intent.putExtra("orderlist", orderListsBean);
        intent.putExtra("type", "orderlist");
        context.startActivity(intent);
    }

    private void openOrderDetail(OrderListsBean orderListBean) {
        Intent intent = new Intent(context, PerfectOrderAndPayActivity.class);
        intent.putExtra("orderlist", orderListBean);
        intent.putExtra("type", "orderlistShow");
        context.startActivity(intent);
    }

    /**
     * Opens the contract screen with the job code, the order id and the amount still to pay.
     * String.valueOf turns a null id into the text "null" rather than throwing.
     */
    private void openContractSign(final OrderListsBean orderListBean) {
        Intent intent = new Intent(context, NurseOrderAddOrderXuzhiActivity.class);
        intent.putExtra("job", orderListBean.getJob());
        intent.putExtra("orderId", String.valueOf(orderListBean.getOrderId()));
        intent.putExtra("topaymoney", orderListBean.getToPayMoney());
        context.startActivity(intent);
    }

    /**
     * Shows the given document address inside a WebView dialog. The address is passed as the file
     * parameter of a hosted PDF viewer page, and the left button closes the dialog.
     */
    private void showContractDialog(String url) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // show() comes before setContentView so the custom layout replaces the content the
        // AlertDialog puts in when it is shown. It also means findViewById below looks in the
        // custom layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_hetong);
        WebView contents = (WebView) window.findViewById(R.id.contents);
        WebSettings settings = contents.getSettings();
        // JavaScript is turned on for the viewer page, while all file-system access and file-URL
        // cross-origin access stay off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        LogUtil.log(url);
        contents.loadUrl("https://mozilla.github.io/pdf.js/web/viewer.html?file=" + url);
        Button left = (Button) window.findViewById(R.id.btn_left);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirm dialog for paying offline. OK sends the request for this order, and cancel or the
     * close icon just dismiss the dialog.
     */
    private void showOfflinePayDialog(final Integer orderId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payoffline_contact);
        int screenWidth = MyApplication.getScreenWidth();
        // The width is four fifths of the screen width, using integer division first. For example
        // a 1080 px screen gives 216 * 4 = 864 px, and 1083 px gives the same 864 because the
        // remainder is dropped.
        int width = screenWidth / 5;
        dialog.getWindow().setLayout(((width) * 4), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the rounded shape of the layout show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.show();
        ImageView close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancle);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On success, BaseSubscriber's own handling runs first, then message 2000 goes to
                // the handler and the dialog closes. On error the dialog only closes, so the
                // handler gets no message.
                NetWorks.toOfflinePayOrder(orderId, new BaseSubscriber<String>(context) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        handler.sendEmptyMessage(2000);
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Refund confirm dialog built from the same layout and sizing as the offline-pay dialog. Only
     * its title is replaced before showing, and OK sends a refund-of-deposit request instead.
     */
    private void showRefundDialog(final Integer orderId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_payoffline_contact);
        int screenWidth = MyApplication.getScreenWidth();
        int width = screenWidth / 5;
        dialog.getWindow().setLayout(((width) * 4), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        // Dialog.findViewById works here before show() because setContentView has already inflated
        // the layout.
        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        title.setText("是否申请退款");
        dialog.show();
        ImageView close = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancle);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports success and failure in the same way as the offline-pay request: success
                // sends message 2000 and closes the dialog, and failure only closes it.
                NetWorks.refundOfDeposit(orderId, new BaseSubscriber<String>(context) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        handler.sendEmptyMessage(2000);
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Holds the child views of one row so recycled rows can be rebound without looking them up
     * again. getView fills one holder for each inflated row and stores it as that row's tag.
     */
    class ViewHolder {/*订单编号、订单状态、假期天数、总份、姓名、头像、简介、价格、老价格、服务时间、按钮、总金额*/
        TextView orderNumber;
        TextView statusText;
        TextView amount;
        TextView totalPrice;
        TextView holidayDays;
        TextView nurseName;
        TextView price;
        TextView oldPrice;
        TextView time;
        /**
         * Background-check tag. getView hides it on every bind and shows it only for some
         * statuses.
         */
        TextView zhimaTag;
        TextView needPay;
        TextView introduction;
        /**
         * The three action buttons are TextViews whose text, colour, background, listener and
         * visibility are all set again by the status switch on every bind.
         */
        TextView leftButton;
        TextView centerButton;
        TextView rightButton;
        SimpleDraweeView image;
        RelativeLayout nurseLayout;
    }
}

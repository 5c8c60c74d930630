/*
 * Shows order shortcut cards, each with an icon and a title, that open a web page when tapped.
 * setData replaces the backing list and refreshes the view. onCreateViewHolder and
 * onBindViewHolder delegate to the public create and bind methods. The bind method sets the icon
 * and title and starts WebViewBackActivity with the item's url under the "url" extra.
 */
package com.caldeno.mama.adapter_recycle;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.activity.home.WebViewBackActivity;
import com.caldeno.mama.bean.OrderCardBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单card
 */

public class OrderCardAdapter extends RecyclerView.Adapter{

    private Activity activity;
    /**
     * Starts empty, so getItemCount returns 0 until setData receives a non-empty list.
     */
    private List<OrderCardBean> orders = new ArrayList<>();

    public OrderCardAdapter(Activity activity){
        this.activity = activity;
    }
    public void setData(List<OrderCardBean> orders){
        // A null or empty list is ignored, so the previous cards stay on screen; the given list is
        // stored by reference.
        if (orders == null || orders.size() == 0){
            return;
        }
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an OrderCardViewHolder.
        bindOrderViewHolder((OrderCardViewHolder) holder, position);
    }


    public OrderCardViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_order_card, parent, false);
        return new OrderCardViewHolder(view);
    }

    public void bindOrderViewHolder(OrderCardViewHolder holder, int position) {
        final OrderCardBean item = getItem(position);
        // This check covers null elements only; an out-of-range position already fails inside
        // getItem.
        if (item != null){
            // getIconId is used as a drawable resource id.
            holder.icon.setImageResource(item.getIconId());
            holder.title.setText(item.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent();
                    intent.setClass(activity, WebViewBackActivity.class);
                    intent.putExtra("url",item.getUrl());
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * There is no bounds check; valid positions run from 0 to getItemCount() - 1.
     */
    public OrderCardBean getItem(int position) {
        return orders.get(position);
    }



    @Override
    public int getItemCount() {
        return orders.size();
    }



    public class OrderCardViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView icon;
        private TextView title;
        public OrderCardViewHolder(View itemView) {
            super(itemView);
            icon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_icon);
            title = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}

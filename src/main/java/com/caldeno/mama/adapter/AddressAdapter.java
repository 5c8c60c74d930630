/*
 * Shows a list of addresses with name and mobile in a RecyclerView and turns taps on a row into
 * Handler messages. The host passes in a Handler and a Context, fills the list with setAddresses,
 * and RecyclerView then calls onCreateViewHolder and onBindViewHolder, which forward to
 * createAddressHolder and bindAddress. Rows whose bean reports isIschose get a white card with a
 * bottom bar holding default, edit and delete areas, and each tap posts a message carrying the
 * AddressBean for the host's Handler to act on. Other rows get a tinted card with no bar, and
 * tapping them shows a toast.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.AddressBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setAddresses is called;
     * setAddresses swaps in the caller's list reference rather than copying it.
     */
    private List<AddressBean> addresses;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives every tap message from the rows; they are handled later on whatever thread the
     * Handler's Looper runs.
     */
    Handler handler;

    public AddressAdapter(Handler handler, final Context context) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(this.context);
        addresses = new ArrayList<>();
    }

    /**
     * A null argument is ignored and the previous list is kept. Nothing is notified here, so the
     * caller must notify the adapter afterwards for the RecyclerView to redraw.
     */
    public void setAddresses(List<AddressBean> addresses) {
        if (addresses != null)
            this.addresses = addresses;
    }

    public AddressViewHolder createAddressHolder(ViewGroup parent,
                                                 int viewType) {

        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving the actual attaching to the RecyclerView.
        View view = inflater.inflate(R.layout.item_myaddress, parent, false);
        AddressViewHolder holder = new AddressViewHolder(view);

        return holder;
    }

    public void bindAddress(AddressViewHolder holder, int position) {
        final AddressBean addressBean = addresses.get(position);
        BaseActivity.setTextSafe(holder.nameText, addressBean.getName());
        BaseActivity.setTextSafe(holder.mobileText, addressBean.getMobile());
        // The four address parts are joined with no separator, and under Java string concatenation
        // a null part would appear as the text null.
        BaseActivity.setTextSafe(
                holder.addressText,
                addressBean.getProvince() + addressBean.getCity() + addressBean.getArea()
                        + addressBean.getAddress());
        // Holders are recycled, so both branches set the card background, the line and bottom bar
        // visibility and the addressLayout click listener; otherwise a row could keep the state of
        // the row it last showed.
        if (addressBean.isIschose()) {
            holder.addressLayout.setBackground(ContextCompat.getDrawable(
                    context, R.color.white));
            holder.lineView.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.VISIBLE);

            // The default flag only changes the checkbox drawable and the label colour; tapping
            // the default area does not flip it here but posts message 10004 for the host to
            // handle.
            if (addressBean.isDefault()) {
                holder.defaultIcon.setBackgroundResource(R.drawable.cb_checked);
                holder.defaultLabel.setTextColor(ContextCompat.getColor(context,
                        R.color.brightred));
            } else {
                holder.defaultIcon.setBackgroundResource(R.drawable.cb_unchecked);
                holder.defaultLabel.setTextColor(ContextCompat.getColor(context,
                        R.color.add_title_text_color));
            }

            // addressBean is captured per binding, so each listener sends the bean the row was
            // last bound to, not one looked up at click time.
            holder.addressLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // obtainMessage takes a pooled Message aimed at handler, and sendToTarget
                    // queues it, so the host reacts asynchronously to what 10005 with obj set to
                    // the bean.
                    Message message = handler.obtainMessage(10005);
                    message.obj = addressBean;
                    message.sendToTarget();
                }
            });

            // The default, edit and delete areas repeat the same pattern with what codes 10004,
            // 10024 and 10003.
            holder.defaultLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Message message = handler.obtainMessage(10004);
                    message.obj = addressBean;
                    message.sendToTarget();
                }
            });

            holder.editLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Message message = handler.obtainMessage(10024);
                    message.obj = addressBean;
                    message.sendToTarget();
                }
            });

            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Message message = handler.obtainMessage(10003);
                    message.obj = addressBean;
                    message.sendToTarget();
                }
            });
        } else {
            // Listeners set on the bottom-bar areas by an earlier binding stay attached, but the
            // bar is GONE here, so they receive no taps.
            holder.addressLayout.setBackground(ContextCompat.getDrawable(
                    context, R.color.yellow_orderbac));
            holder.lineView.setVisibility(View.GONE);
            holder.bottomLayout.setVisibility(View.GONE);
            holder.addressLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A row that cannot be chosen only shows a toast saying the current address is
                    // not selectable; no message reaches the handler.
                    BaseActivity.showToast("当前地址不可选！");
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Reads whatever list setAddresses last stored, which is the caller's own object, so
        // changes the caller makes to it show up in the count.
        return addresses.size();
    }

    /**
     * Finds each child view once per inflated row so bindAddress can set them on every rebind
     * without repeated findViewById calls.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {
        ImageView lineView;
        ImageView defaultIcon;
        TextView mobileText, defaultLabel, nameText, defaultText, addressText;
        LinearLayout bottomLayout, defaultLayout, editLayout, deleteLayout,
                addressLayout;

        public AddressViewHolder(View itemView) {
            super(itemView);
            lineView = (ImageView) itemView.findViewById(R.id.iv_line);
            defaultIcon = (ImageView) itemView.findViewById(R.id.iv_moren);
            mobileText = (TextView) itemView.findViewById(R.id.tv_mobile);
            defaultLabel = (TextView) itemView.findViewById(R.id.tv_ismoren);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            defaultText = (TextView) itemView.findViewById(R.id.tv_moren);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.ll_bottom);
            defaultLayout = (LinearLayout) itemView.findViewById(R.id.ll_moren);
            editLayout = (LinearLayout) itemView.findViewById(R.id.ll_bianji);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_shanchu);
            addressLayout = (LinearLayout) itemView.findViewById(R.id.ll_address);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates AddressViewHolder instances.
        AddressViewHolder holder = (AddressViewHolder) viewHolder;
        bindAddress(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        return createAddressHolder(parent, viewType);
    }
}

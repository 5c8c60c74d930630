/*
 * Shows a shipment-tracking screen as a RecyclerView with one header row followed by one row per
 * logistics entry. setServerLogistics supplies both the header data and the entry list.
 * getItemViewType marks position 0 as type 2 and every other position as type 1, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the header from
 * serverLogistics, or fills a row from logisticsList at position - 1. getItemCount adds one for
 * the header, so the header shows even with no entries.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.OrderLogistics;
import com.caldeno.mama.bean.ServerOrderLogistics;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShopingOrderLogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Handler handler;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty ServerOrderLogistics, so the header bind has an object before any data
     * arrives.
     */
    private ServerOrderLogistics serverLogistics;
    /**
     * Entries are shifted by one against adapter positions. The list becomes null if getData
     * returns null, which getDataCount tolerates.
     */
    List<OrderLogistics> logisticsList;

    public ShopingOrderLogisticsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.serverLogistics = new ServerOrderLogistics();
        this.logisticsList = new ArrayList<>();
    }

    /**
     * A null argument is ignored and the current data stays. Otherwise both fields are replaced
     * from the one object, without notifying the RecyclerView.
     */
    public void setServerLogistics(ServerOrderLogistics serverLogistics) {
        if (serverLogistics != null) {
            this.serverLogistics = serverLogistics;
            this.logisticsList = serverLogistics.getData();
        }
    }

    /**
     * getItemViewType only returns 1 or 2, so the exception branch is reached only for a type it
     * never produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_shoppingserverlogisticsheader, parent, false);
            viewHolder = new HeaderHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_shoppingserverlogistics, parent, false);
            viewHolder = new Viewholder(view);
        } else {
            throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which matches the view type chosen for the position.
        if (holder instanceof HeaderHolder) {
            if (serverLogistics != null) {
                // The image is requested at 80dp square, converted to pixels with dp2px.
                BaseActivity.loadResizedImage(((HeaderHolder) holder).sdv_img, serverLogistics.getImage(), BaseActivity.dp2px(context, 80), BaseActivity.dp2px(context, 80));
                BaseActivity.setTextSafe(((HeaderHolder) holder).tv_zhuangtai, serverLogistics.getState());
                BaseActivity.setTextSafe(((HeaderHolder) holder).tv_laiyuan, serverLogistics.getCompayName());
                BaseActivity.setTextSafe(((HeaderHolder) holder).tv_bianhao, serverLogistics.getShipCode());
                BaseActivity.setTextSafe(((HeaderHolder) holder).tv_mobile, serverLogistics.getCompanyTel());
            }
        } else {
            // Both branches set the iv_ball background and the iv_above visibility, so a recycled
            // holder does not keep the first entry's look. Only the first entry hides iv_above,
            // and iv_bottom is not changed here.
            if (logisticsList != null) {
                // Position 0 is the header, so data items start at position 1
                if (position == 1) {
                    ((Viewholder)holder).iv_ball.setBackgroundResource(R.drawable.tuikuan_select);
                    ((Viewholder)holder).iv_above.setVisibility(View.GONE);
                } else {
                    ((Viewholder)holder).iv_above.setVisibility(View.VISIBLE);
                    ((Viewholder)holder).iv_ball.setBackgroundResource(R.drawable.tuikuan_nomal);
                }

                // The entry index is position - 1. For example, with three entries getItemCount
                // returns 4, and position 3 reads logisticsList.get(2).
                BaseActivity.setTextSafe(((Viewholder) holder).tv_address, logisticsList.get(position - 1).getContext());
                BaseActivity.setTextSafe(((Viewholder) holder).tv_time, logisticsList.get(position - 1).getTime());
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so 0 entries give 1 item.
        return this.getDataCount() + 1;
    }

    public int getDataCount() {
        return logisticsList == null ? 0 : logisticsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 2 means the header row and 1 means an entry row. onCreateViewHolder relies on these same
        // numbers.
        return this.isHeaderPosition(position) ? 2 : 1;
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ball)
        ImageView iv_ball;
        @BindView(R.id.iv_above)
        ImageView iv_above;
        @BindView(R.id.iv_bottom)
        ImageView iv_bottom;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_time)
        TextView tv_time;
        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_img)
        SimpleDraweeView sdv_img;
        @BindView(R.id.tv_zhuangtai)
        TextView tv_zhuangtai;
        @BindView(R.id.tv_laiyuan)
        TextView tv_laiyuan;
        @BindView(R.id.tv_bianhao)
        TextView tv_bianhao;
        @BindView(R.id.tv_mobile)
        TextView tv_mobile;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

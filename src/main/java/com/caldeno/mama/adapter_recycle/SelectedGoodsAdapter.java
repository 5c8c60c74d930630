/*
 * Renders the activity's selected-goods map as rows and forwards plus and minus taps to the
 * activity, which owns the counts and sends them to the server. The adapter never calls notify on
 * itself, so the activity must refresh it after any count change.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.activity.vip.VipCustomizeActivity;
import com.caldeno.mama.bean.VipCostomizeGoods;

/**
 * Goods chosen so far, in the bottom sheet of VipCustomizeActivity, each with its count and plus
 * and minus buttons that change the selection and sync it.
 */
public class SelectedGoodsAdapter extends RecyclerView.Adapter<SelectedGoodsAdapter.ViewHolder> {

    private VipCustomizeActivity activity;
    /**
     * The activity's own SparseArray, not a copy; rows are read from it by index, so they follow
     * its ascending key order.
     */
    private SparseArray<VipCostomizeGoods> selected;

    public SelectedGoodsAdapter(VipCustomizeActivity activity, SparseArray<VipCostomizeGoods> selected) {
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_selected_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // valueAt takes an index from 0 to size()-1, not a key: with keys 12 and 40, key 12 is row
        // 0 and key 40 is row 1.
        final VipCostomizeGoods goods = selected.valueAt(position);
        holder.tvName.setText(goods.getName());
        holder.tvPrice.setText("￥" + goods.getPrice());
        holder.tvCount.setText(String.valueOf(goods.getUserSelectCount()));
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local count changes before the sync is sent, so the screen updates without
                // waiting for the server; "add" and "reduce" are the action words the sync passes
                // along.
                activity.increaseCount(goods, true);
                activity.syncSelection(goods, "add");
            }
        });
        holder.ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.decreaseCount(goods, true);
                activity.syncSelection(goods, "reduce");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the live size of the shared map, so a goods removed there disappears once the
        // activity notifies this adapter.
        return selected.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPrice, tvCount;
        ImageView ivAdd, ivMinus;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvCount = itemView.findViewById(R.id.tv_count);
            ivAdd = itemView.findViewById(R.id.iv_add);
            ivMinus = itemView.findViewById(R.id.iv_minus);
        }
    }
}

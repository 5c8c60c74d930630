/*
 * Binds VipCustomizeActivity's type list into rows and keeps the highlighted type in
 * selectedTypeId. Counts come from the activity on every bind. A tap both redraws all rows and
 * asks the activity to scroll, so the two lists stay in step.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.activity.vip.VipCustomizeActivity;
import com.caldeno.mama.bean.VipCostomizeGoods;

import java.util.List;

/**
 * Left type list of VipCustomizeActivity: one row per block, standing for it by its first goods,
 * with the block's selected count as a badge. A tap selects the type and scrolls the goods to it.
 */
public class GoodsTypeAdapter extends RecyclerView.Adapter<GoodsTypeAdapter.ViewHolder> {

    /**
     * Holds a type id, not a position; it stays 0 when the list given to the constructor is empty.
     */
    public int selectedTypeId;
    private VipCustomizeActivity activity;
    private List<VipCostomizeGoods> types;

    public GoodsTypeAdapter(VipCustomizeActivity activity, List<VipCostomizeGoods> types) {
        this.activity = activity;
        this.types = types;
        if (!types.isEmpty()) {
            selectedTypeId = types.get(0).getTypeId();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_goods_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VipCostomizeGoods type = types.get(position);
        holder.tvType.setText(type.getTypeName());
        // Compared by id, so the highlight stays with its type even if the rows are reordered.
        holder.itemView.setSelected(type.getTypeId() == selectedTypeId);
        int count = activity.getTypeCount(type.getTypeId());
        holder.tvCount.setText(String.valueOf(count));
        // A count of zero hides the badge entirely rather than showing 0.
        holder.tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTypeId = type.getTypeId();
                // Rebinds every row, so the old row loses its highlight and the new one gains it,
                // before the goods list is scrolled.
                notifyDataSetChanged();
                activity.scrollToType(selectedTypeId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType, tvCount;

        ViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}

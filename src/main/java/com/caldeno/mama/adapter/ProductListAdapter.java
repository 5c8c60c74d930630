/*
 * Shows goods cards in a RecyclerView. Each card has a logo, a name, up to three labels, a price
 * and a struck-through market price, and a tap opens the goods detail screen by id. setGoods swaps
 * in a new list and redraws. onCreateViewHolder and onBindViewHolder only delegate to
 * inflateViewHolder and bindItem, which do the work. Every holder is a Viewholder whose fields
 * ButterKnife fills from the item layout.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.bean.ShopGoodsList;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ShopGoodsList> goodsList;
    private LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever returns a Viewholder.
        Viewholder itemHolder = (Viewholder) holder;
        bindItem(itemHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return inflateViewHolder(parent, viewType);
    }

    public ProductListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.goodsList = new ArrayList<>();

    }

    /**
     * Ignores null, keeps the caller's list by reference, and redraws every item.
     */
    public void setGoods(List<ShopGoodsList> shopGoodsList) {
        if (shopGoodsList != null)
        {
            goodsList = shopGoodsList;
            notifyDataSetChanged();
        }
    }

    public Viewholder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = inflater.inflate(R.layout.item_optimizinggoods, parent, false);
        return new Viewholder(view);
    }

    public void bindItem(Viewholder holder, int position) {
        LinearLayout.LayoutParams rlAll_param = (LinearLayout.LayoutParams) holder.rlAll.getLayoutParams();
        // Card width is half the screen minus 21dp, with 6dp side margins. On a 1080px screen at
        // density 3 this is 540 - 63 = 477px wide plus 18px on each side.
        rlAll_param.width = (MyApplication.getScreenWidth() / 2 - BaseActivity.dp2px(context,21));
        rlAll_param.rightMargin = BaseActivity.dp2px(context, 6);
        rlAll_param.leftMargin = BaseActivity.dp2px(context, 6);
        rlAll_param.bottomMargin = BaseActivity.dp2px(context, 12);
        holder.rlAll.setLayoutParams(rlAll_param);
        final ShopGoodsList shop = goodsList.get(position);
        // 左边数据
        BaseActivity.loadResizedImage(holder.sdvLeftLogo, shop.getLogo(), MyApplication.getScreenWidth()/2, (int) ((MyApplication.getScreenWidth()/2)/0.93));
        BaseActivity.setTextSafe(holder.tvLeftName, shop.getName());

        // Old label views are removed first because a recycled holder still carries the previous
        // item's labels.
        holder.llLeftLables.removeAllViews();
        List<String> list = shop.getLableStr();
        // Labels are shown only when the first entry is non-null, and at most three are inflated.
        // INVISIBLE keeps the row's layout space, whereas GONE would collapse it.
        if (list != null && list.size() > 0&&list.get(0)!=null) {
            holder.llLeftLables.setVisibility(View.VISIBLE);
            for (int i = 0; i < (list.size() < 3 ? list.size() : 3); i++) {
                String str = shop.getLableStr().get(i);
                View view = inflater.inflate(R.layout.item_optimizinglable, null);
                TextView tvLable = (TextView) view.findViewById(R.id.tvLabel);
                BaseActivity.setTextSafe(tvLable, str);
                holder.llLeftLables.addView(view);
            }
        } else {
            holder.llLeftLables.setVisibility(View.INVISIBLE);
        }
        BaseActivity.setTextSafe(holder.tvLeftPrice, "￥" + shop.getPrice());
        // setFlags replaces the paint's whole flag set with strike-through only.
        holder.tvLeftOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        BaseActivity.setTextSafe(holder.tvLeftOldPrice, "￥" + shop.getMarketPrice());
        // shop is final, so the listener opens the item bound here and not a later one.
        holder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // 进入详情页

                OptimizingGoodsDetailsActivity.startGoodsDetail(shop.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    class Viewholder extends RecyclerView.ViewHolder {
        // 左边数据
        @BindView(R.id.sdvLeftLogo)
        SimpleDraweeView sdvLeftLogo;

        @BindView(R.id.tvLeftName)
        TextView tvLeftName;
        @BindView(R.id.llLeftLables)
        LinearLayout llLeftLables;
        @BindView(R.id.tvLeftPrice)
        TextView tvLeftPrice;
        @BindView(R.id.tvLeftOldPrice)
        TextView tvLeftOldPrice;
        @BindView(R.id.rlAll)
        RelativeLayout rlAll;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

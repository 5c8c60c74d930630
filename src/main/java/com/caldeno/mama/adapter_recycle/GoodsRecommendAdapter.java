/*
 * Feeds a horizontal RecyclerView with at most five product cards built from ShopGoodsList items.
 * setGoods swaps in a new list, onCreateViewHolder inflates a card and wraps it in a
 * GoodsViewHolder, and onBindViewHolder fills the card. Each card gets an image, a name, a price,
 * a struck-through market price and a rating string chosen by position. It also gets edge margins
 * and a click that opens OptimizingGoodsDetailsActivity with the item's id. getItemCount caps the
 * count at five, which also keeps positions inside the rating array.
 */
package com.caldeno.mama.adapter_recycle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.bean.ShopGoodsList;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<ShopGoodsList> goods = new ArrayList<>();
    /**
     * Fixed rating strings. The card at position p shows entry p % 5, and since at most five cards
     * are shown, each card gets its own entry; for example, position 3 shows "95%".
     */
    private String[] favorableRates = {"98%", "96%", "99%", "95%", "98%"};

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindGoodsViewHolder((GoodsViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    public GoodsRecommendAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null or empty input is ignored, so the previous cards stay on screen; otherwise the list is
     * kept by reference and the whole view is refreshed.
     */
    public void setGoods(final List<ShopGoodsList> goods) {
        if (goods != null && goods.size() != 0) {
            this.goods = goods;
            notifyDataSetChanged();
        }
    }

    public GoodsViewHolder createGoodsViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home4goodsrecommend, viewGroup, false);
        return new GoodsViewHolder(view);
    }

    public void bindGoodsViewHolder(GoodsViewHolder viewHolder, int position) {
        final ShopGoodsList item = getGoodsItem(position);

        if (item != null) {
            // New params are built on every bind so a recycled view does not keep the margins of
            // the card it showed before. The first card has no left gap, the others 10dp, and only
            // the last card gets 15dp on the right. With one item, position 0 is both first and
            // last, so it gets left 0 and right 15dp.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (position == 0) {
                // 第一个子项设置marginLeft为0
                lp.leftMargin = 0;
            } else {
                lp.leftMargin = BaseActivity.dp2px(activity, 10);
            }
            if (position == getItemCount() - 1) {
                // 最后一个子项设置marginRight为15dp
                lp.rightMargin = BaseActivity.dp2px(activity, 15);
            }
            viewHolder.itemView.setLayoutParams(lp);

            BaseActivity.loadImage(viewHolder.logoImage, item.getImage());
            viewHolder.nameText.setText(item.getName());
            // Concatenating with an empty string turns the price into text whatever its type.
            viewHolder.priceText.setText(""+item.getPrice());
            // Sets the strike-through flag on the old price's paint, replacing any flags it had.
            viewHolder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.oldPriceText.setText("¥ "+item.getMarketPrice());
            // 好评率（按位置轮流展示五个之一）
            viewHolder.rateText.setText(favorableRates[position % 5]);
            // The listener captures this bind's item, so a recycled view opens the product it
            // currently shows.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    Intent intent = new Intent(activity, OptimizingGoodsDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", item.getId());
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; positions come from
     * getItemCount, so they stay below the smaller of the list size and five.
     */
    public ShopGoodsList getGoodsItem(int position) {
        return goods.get(position);
    }

    @Override
    public int getItemCount() {
        // Only the first five items are shown when more are set: eight goods give five cards,
        // three goods give three.
        return goods.size() > 5 ? 5 : goods.size();
    }

    /**
     * Looks up the card's image and text views once per inflated view, so each bind only sets
     * content.
     */
    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView logoImage;
        private TextView nameText;
        private TextView rateText;
        private TextView priceText;
        private TextView oldPriceText;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            logoImage = (SimpleDraweeView) itemView.findViewById(R.id.sdvLeftLogo);
            nameText = (TextView) itemView.findViewById(R.id.tvLeftName);
            rateText = (TextView) itemView.findViewById(R.id.favorableRate);
            priceText = (TextView) itemView.findViewById(R.id.tvLeftPrice);
            oldPriceText = (TextView) itemView.findViewById(R.id.tvLeftOldPrice);
        }
    }
}

/*
 * Binds a RecyclerView of store goods. Each cell is sized to half the screen width, with a square
 * image, the name, the current price and a struck-through market price. onCreateViewHolder and
 * onBindViewHolder forward to createGoodsHolder and bindGoodsHolder. The cast in onBindViewHolder
 * relies on every holder coming from createGoodsHolder. Tapping a cell opens the goods detail
 * screen for that item's id.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ShopGoodsAdapter2 extends RecyclerView.Adapter{

    private LayoutInflater inflater;
    private List<ShopGoodsList> goods;
    private Context context;
    Handler handler;

    public ShopGoodsAdapter2(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        goods = new ArrayList<ShopGoodsList>();
    }
    /**
     * A null argument is ignored and the current list kept. The list is stored by reference, so
     * callers notify the adapter themselves.
     */
    public void setGoods(List<ShopGoodsList> goods) {
        if (goods != null) {
            this.goods = goods;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsHolder(parent, viewType);
    }

    public GoodsViewHolder createGoodsHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params that fit the
        // RecyclerView without adding it. The RecyclerView attaches the row itself.
        View itemView = inflater.inflate(R.layout.item_shoppingstoregoods, parent, false);
        return new GoodsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsHolder((GoodsViewHolder)holder, position);
    }

    public void bindGoodsHolder(GoodsViewHolder holder, int position) {

        final ShopGoodsList good = goods.get(position);

        // This cast requires rl_goods to sit directly inside a LinearLayout in
        // item_shoppingstoregoods.
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) holder.itemLayout.getLayoutParams();

        if(holder.itemLayout.getRight() > MyApplication.getScreenWidth()/2) {
            lp2.rightMargin = BaseActivity.dp2px(context, 6);
            lp2.leftMargin = BaseActivity.dp2px(context, 6);
        }else {
            lp2.rightMargin = BaseActivity.dp2px(context, 6);
            lp2.leftMargin = BaseActivity.dp2px(context, 6);
        }
        // The 12dp top margin is set on every bind, together with 6dp on the left and right.
        lp2.topMargin = BaseActivity.dp2px(context, 12);
        // The width is half the screen minus 12dp, which matches the two 6dp side margins, so two
        // cells fit side by side. On a 1080px-wide screen where 12dp is 36px, each cell is 540 −
        // 36 = 504px wide.
        lp2.width = MyApplication.getScreenWidth()/2-BaseActivity.dp2px(context, 12);
        lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemLayout.setLayoutParams(lp2);

        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) holder.logoView.getLayoutParams();
        // The logo is made square, with the same width as the cell.
        lp1.width = MyApplication.getScreenWidth()/2-BaseActivity.dp2px(context, 12);
        lp1.height = MyApplication.getScreenWidth()/2-BaseActivity.dp2px(context, 12);
        holder.logoView.setLayoutParams(lp1);

        // Both dimensions passed here are a third of the screen width minus 15dp, which is smaller
        // than the square view set above.
        BaseActivity.loadResizedImage(holder.logoView, good.getLogo(),MyApplication.getScreenWidth()/3-BaseActivity.dp2px(context, 15),MyApplication.getScreenWidth()/3-BaseActivity.dp2px(context, 15));
        BaseActivity.setTextSafe(holder.nameView, good.getName());
        BaseActivity.setTextSafe(holder.newPriceView, "￥"
                + good.getPrice());
        BaseActivity.setTextSafe(holder.oldPriceView, "￥"
                + good.getMarketPrice());
        // setFlags replaces the paint's whole flag set with strike-through alone rather than
        // adding it. It is applied again on every bind.
        holder.oldPriceView.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        // A new listener per bind captures this position's good, so a recycled cell opens the item
        // it currently shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                OptimizingGoodsDetailsActivity.startGoodsDetail(good.getId());
            }
        });
    }

    @Override
    public int getItemCount() {

        return goods.size();
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView logoView;
        TextView nameView;
        TextView newPriceView, oldPriceView;
        RelativeLayout itemLayout;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            logoView = (SimpleDraweeView) itemView.findViewById(R.id.iv_img);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            newPriceView = (TextView) itemView
                    .findViewById(R.id.tv_newprice);
            oldPriceView = (TextView) itemView
                    .findViewById(R.id.tv_oldprice);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_goods);
        }
    }
}

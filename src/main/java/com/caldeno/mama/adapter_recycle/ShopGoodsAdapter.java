/*
 * Renders shop goods cards. Each card has a square image a quarter of the screen wide, a name, a
 * description, the price, the struck-through market price, a view count and up to three coloured
 * label buttons. Tapping a card opens the goods detail screen for that goods id. setGoodsList
 * swaps the backing list without notifying the adapter, so the caller must refresh it. The binding
 * path runs from onCreateViewHolder and onBindViewHolder to the public createGoodsViewHolder and
 * bindGoodsViewHolder.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.graphics.Color;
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
import com.caldeno.mama.activity.shoppingmall.ShoppingStoreGoodsDetailActivity;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.bean.ShopStoreLabel;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.view.StyleButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsAdapter extends RecyclerView.Adapter {

    private List<ShopGoodsList> goodsList;
    /**
     * inflater builds the card layouts and labelInflater builds the label buttons; both come from
     * the same context.
     */
    private LayoutInflater inflater ;
    private Context context;
    private LayoutInflater labelInflater;
    Handler handler;

    public ShopGoodsAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        this.labelInflater = LayoutInflater.from(context);
        this.goodsList = new ArrayList<>();
    }

    /**
     * A null list is ignored; no notify call is made here, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setGoodsList(List <ShopGoodsList> goodsList) {
        if (goodsList != null) {
            this.goodsList = goodsList;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a ShopGoodsViewHolder.
        bindGoodsViewHolder((ShopGoodsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }


    public ShopGoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shoppingstoreserver, parent, false);
        return new ShopGoodsViewHolder(view);
    }

    public void bindGoodsViewHolder(ShopGoodsViewHolder holder, int position) {
        final ShopGoodsList goods = goodsList.get(position);

        // Width and height are both a quarter of the screen width, e.g. 1080 gives a 270 by 270
        // image. The same size is passed to loadResizedImage for decoding.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(MyApplication.getScreenWidth()/4,MyApplication.getScreenWidth()/4);
        holder.image.setLayoutParams(params);
        BaseActivity.loadResizedImage(holder.image, goods.getLogo(),MyApplication.getScreenWidth()/4,(Integer)MyApplication.getScreenWidth()/4);
        BaseActivity.setTextSafe(holder.name, goods.getName());
        BaseActivity.setTextSafe(holder.sales, goods.getGoodsDesc());

        BaseActivity.setTextSafe(holder.price, "￥"+goods.getPrice());
        BaseActivity.setTextSafe(holder.marketPrice, "￥"+goods.getMarketPrice());
        // Draws the market price struck through, so it reads as the old price beside the current
        // one.
        holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        BaseActivity.setTextSafe(holder.viewCount, goods.getScannerAmount() + "人浏览");

        List<ShopStoreLabel> lableImages = goods.getLableImages();
        // The container is cleared first because holders are recycled; without this, labels from
        // earlier binds would pile up.
        holder.labelContainer.removeAllViews();
        if(lableImages!=null &&lableImages.size()>0){
        // Nothing is shown when the first label is null, and later null labels up to the third are skipped.
        // Five labels give three buttons.
        if(lableImages.get(0)!=null){
            // The loop runs to the smaller of the list size and 3. A label with an empty rgb gets
            // the fixed pink; otherwise the colour comes from UiUtils.colorForIndex(i) by
            // position, not from the label's own rgb text.
            for(int i = 0 ;i <(lableImages.size()>3?3:lableImages.size());i++) {
                if (lableImages.get(i) == null) {
                    continue;
                }
                // Inflating with a null parent drops the root's layout_ attributes, so addView
                // applies the container's default layout params.
                View labelView = labelInflater.inflate(R.layout.item_buttonm, null);
                StyleButton Button=(StyleButton)labelView.findViewById(R.id.btn_biaoqian);
                if (StringUtils.isEmpty(lableImages.get(i).getRgb())) {
                    Button.setBackgroundColors(Color.parseColor("#FC7B99"), Color.parseColor("#FC7B99"));
                }else{
                    Button.setBackgroundColors(Color.parseColor(UiUtils.colorForIndex(i)),Color.parseColor(UiUtils.colorForIndex(i)));
                }
                // Every label gets the same radius, text size and white text; only the background
                // colour varies.
                Button.setRadius(8);
                Button.setTextSize(11);
                Button.setTextColors(Color.parseColor("#FFFFFF"),Color.parseColor("#FFFFFF"));
                Button.setText(lableImages.get(i).getName());
                holder.labelContainer.addView(labelView);
            }
            }

        }
        // Opens the detail screen with the goods id and an empty second argument.
        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ShoppingStoreGoodsDetailActivity.start(goods.getId(), "");
            }
        });
    }

    /**
     * Caches the card's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    class ShopGoodsViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout goodsLayout;
        SimpleDraweeView image;
        TextView name;
        TextView sales;

        TextView price;
        TextView marketPrice;
        TextView viewCount;

        LinearLayout labelContainer;


        public ShopGoodsViewHolder(View itemView) {
            super(itemView);
            goodsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_goods);
            image = (SimpleDraweeView) itemView.findViewById(R.id.iv_goodimg);
            name = (TextView) itemView.findViewById(R.id.tv_goodname);
            sales = (TextView) itemView.findViewById(R.id.tv_xiaoliang);
            price = (TextView) itemView.findViewById(R.id.tv_xianjia);
            marketPrice = (TextView) itemView.findViewById(R.id.tv_yuanjia);
            viewCount = (TextView) itemView.findViewById(R.id.tv_liulan);
            labelContainer = (LinearLayout) itemView.findViewById(R.id.ll_serverbiaoqian);
        }
    }
}

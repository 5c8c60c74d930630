/*
 * Binds a RecyclerView of ShoppingShop entries. Each row shows a square logo a quarter of the
 * screen wide, the name, monthly sales, package count, address, distance and up to three coloured
 * label chips. Tapping a row opens the store detail screen for that shop's id. onCreateViewHolder
 * and onBindViewHolder forward to createShopHolder and bindShopHolder, and the list starts empty
 * until setShops replaces it.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.bean.ShopStoreLabel;
import com.caldeno.mama.bean.ShoppingShop;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.view.StyleButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter {

    private int type;
    private LayoutInflater inflater;
    private LayoutInflater buttonInflater;
    private List<ShoppingShop> shops;
    private Context context;
    Handler handler;
    private String label;

    public ShopListAdapter(Handler handler, Context context, String label, int type) {
        super();
        this.context = context;
        this.handler = handler;
        this.label = label;
        inflater = LayoutInflater.from(context);
        buttonInflater=LayoutInflater.from(context);
        shops = new ArrayList<ShoppingShop>();
        this.type = type;
    }
    /**
     * A null argument is ignored and the current list kept. The list is stored by reference and no
     * notify happens here.
     */
    public void setShops(List<ShoppingShop> shops) {
        if (shops != null) {
            this.shops = shops;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShopHolder(parent, viewType);
    }

    public ShopListHolder createShopHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_shoppingshoplist, parent, false);
        return new ShopListHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindShopHolder((ShopListHolder)holder, position);
    }


    public void bindShopHolder(ShopListHolder holder, int position) {
        final ShoppingShop shop = shops.get(position);
        // A new LayoutParams is built on every bind, sizing the logo to a quarter of the screen
        // width in both directions, e.g. 270px on a 1080px screen. It replaces any RelativeLayout
        // rules the XML gave the logo.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(MyApplication.getScreenWidth() / 4, MyApplication.getScreenWidth() / 4);
        holder.logoView.setLayoutParams(lp);
        BaseActivity.loadResizedImage(holder.logoView, shop.getLogo(), MyApplication.getScreenWidth() / 4, MyApplication.getScreenWidth() / 4);
        BaseActivity.setTextSafe(holder.nameView, shop.getName());
        BaseActivity.setTextSafe(holder.salesView, "月交易量:" + shop.getMotherSellCount());
        BaseActivity.setTextSafe(holder.countView, "套餐数量:" + shop.getAllGoodKinds());
        BaseActivity.setTextSafe(holder.locationView, shop.getAddressStr());
        // A distance of 未知 is shown as empty text. getDistance must not return null here, because
        // equals is called on it.
        if (shop.getDistance().equals("未知")) {
            BaseActivity.setTextSafe(holder.distanceView, "");
        } else {
            BaseActivity.setTextSafe(holder.distanceView, shop.getDistance());
        }
        //标签
        List<ShopStoreLabel> labels = shop.getLableImages();
        // Holders are recycled, so the previous shop's chips are cleared before new ones are
        // added.
        holder.labelsLayout.removeAllViews();
        // Chips are built only when the first label is non-null. The loop stops at three, so five
        // labels show the first three and two labels show both.
        if (labels != null && labels.size() > 0 && labels.get(0) != null) {
            for (int h = 0; h < (labels.size()>3?3:labels.size()); h++) {
                // With a null root, item_buttonm's root layout params are dropped, and the
                // LinearLayout supplies default ones on addView.
                View buttonLayout = buttonInflater.inflate(
                        R.layout.item_buttonm, null, false);
                StyleButton button = (StyleButton) buttonLayout
                        .findViewById(R.id.btn_biaoqian);
                // The colour comes from the chip's index h, not from the label, and is used for
                // both colour states. parseColor throws if colorForIndex returns a string it
                // cannot parse.
                button.setBackgroundColors(Color.parseColor(UiUtils.colorForIndex(h)), Color.parseColor(UiUtils.colorForIndex(h)));
                button.setRadius(8);
                button.setTextSize(11);
                button.setTextColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
                button.setText(labels.get(h).getName());
                holder.labelsLayout.addView(buttonLayout);
            }
        }
        // A new listener per bind captures this position's shop, so a recycled row opens the store
        // it currently shows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    OptimizingStoreDetailsActivity.launch(shop.getId());
            }
        });

    }

    @Override
    public int getItemCount() {

        return shops.size();
    }

    /**
     * Looks up the row's views once at creation, so binding only sets their content.
     */
    class ShopListHolder extends RecyclerView.ViewHolder{
        RelativeLayout itemLayout;
        SimpleDraweeView logoView;
        TextView nameView;
        TextView salesView, countView, locationView, distanceView;
        LinearLayout labelsLayout;

        public ShopListHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_goods);

            logoView = (SimpleDraweeView) itemView.findViewById(R.id.iv_goodimg);

            nameView = (TextView) itemView.findViewById(R.id.tv_goodname);
            salesView = (TextView) itemView.findViewById(R.id.tv_xiaoliang);
            countView = (TextView) itemView.findViewById(R.id.tv_shuliang);
            locationView = (TextView) itemView.findViewById(R.id.tv_location);
            distanceView = (TextView) itemView.findViewById(R.id.tv_juli);

            labelsLayout = (LinearLayout) itemView.findViewById(R.id.ll_biaoqian);

        }
    }
}

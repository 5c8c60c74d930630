/*
 * Fills a ListView with shop rows. Each row shows a square logo a quarter of the screen wide, the
 * name, monthly sales, package count, address and distance, and a tap on the row opens the store
 * detail screen by id. setShops replaces the backing list, and getView recycles rows through a
 * ViewHolder kept in each row's tag.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.bean.ShoppingShop;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends BaseAdapter {
    private Context context;
    private List<ShoppingShop> shops;
    Handler handler;
    private LayoutInflater inflater;


    public StoreListAdapter(Handler handler, Context context) {
        super();
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        shops = new ArrayList<>();

    }

    /**
     * Keeps the caller's list by reference and ignores null. It does not call
     * notifyDataSetChanged, so the caller must refresh the list.
     */
    public void setShops(List<ShoppingShop> shops) {
        if (shops != null) {
            this.shops = shops;
        }
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a new row is inflated. Recycled rows take the holder from
        // their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shoppingshoplist, parent, false);
            holder = new ViewHolder();
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.rl_goods);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_goodimg);
            holder.name = (TextView) convertView.findViewById(R.id.tv_goodname);
            holder.sales = (TextView) convertView.findViewById(R.id.tv_xiaoliang);
            holder.quantity = (TextView) convertView.findViewById(R.id.tv_shuliang);
            holder.location = (TextView) convertView.findViewById(R.id.tv_location);
            holder.distance = (TextView) convertView.findViewById(R.id.tv_juli);
            holder.tags = (LinearLayout) convertView.findViewById(R.id.ll_biaoqian);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShoppingShop shop = shops.get(position);


        // New params are built on every bind: a quarter-screen square, 270px on a 1080px screen.
        // They replace any rules the layout gave the image.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MyApplication.getScreenWidth() / 4, MyApplication.getScreenWidth() / 4);
        holder.image.setLayoutParams(params);

        // The decode size matches the view size, so no larger bitmap is held than is shown.
        BaseActivity.loadResizedImage(holder.image, shop.getLogo(), MyApplication.getScreenWidth() / 4, MyApplication.getScreenWidth() / 4);
        BaseActivity.setTextSafe(holder.name, shop.getName());
        // The counts are joined with string concatenation, so a null value shows up as the text
        // "null".
        BaseActivity.setTextSafe(holder.sales, "月交易量:" + shop.getMotherSellCount());
        BaseActivity.setTextSafe(holder.quantity, "套餐数量:" + shop.getAllGoodKinds());
        BaseActivity.setTextSafe(holder.location, shop.getAddressStr());
        BaseActivity.setTextSafe(holder.distance, shop.getDistance());
        shop.getLableImages();
        // The listener is replaced on each bind and captures the shop bound here.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                OptimizingStoreDetailsActivity.launch(shop.getId());
            }
        });
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView image;
        TextView name, sales, quantity, location, distance;
        RelativeLayout layout;
        LinearLayout tags;
    }
}

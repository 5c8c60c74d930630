/*
 * Supplies a StickyListHeaders list with goods rows and per-type headers, both read from one list
 * in the activity's order. Each bind asks the activity for the goods counts. Every tap goes back
 * to the activity, which owns the counts, the cart animation and the server sync.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.shoppingmall.ShoppingStoreGoodsDetailActivity;
import com.caldeno.mama.activity.vip.VipCustomizeActivity;
import com.caldeno.mama.bean.VipCostomizeGoods;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Goods of a VIP suit, in allGoods order, under a sticky header per type. Plus flies a dot to the
 * cart; a row tap opens the goods page in "vip" mode, whose add button posts the goods back.
 */
public class VipCustomizeGoodsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private List<VipCostomizeGoods> goodsList;
    private VipCustomizeActivity activity;

    public VipCustomizeGoodsAdapter(List<VipCostomizeGoods> goodsList, VipCustomizeActivity activity) {
        this.goodsList = goodsList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows reuse convertView but keep no holder, so each bind finds its children again with
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_vipcustomize_goods, parent, false);
        }
        final VipCostomizeGoods goods = goodsList.get(position);
        BaseActivity.loadImage((SimpleDraweeView) convertView.findViewById(R.id.sdv_img), goods.getImage());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(goods.getName());
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("￥" + goods.getPrice());
        // Read from the activity on every bind, which is why a notify after a count change redraws
        // the badge and the minus button.
        int count = activity.getGoodsCount(goods.getId());
        TextView tvCount = convertView.findViewById(R.id.tv_count);
        ImageView ivMinus = convertView.findViewById(R.id.iv_minus);
        tvCount.setText(String.valueOf(count));
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Count and minus button appear and disappear together, so at zero only the plus button is
        // left.
        ivMinus.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taken in window coordinates from the tapped plus icon, before the count changes,
                // so the animation starts where the finger was.
                int[] location = new int[2];
                v.getLocationInWindow(location);
                activity.animateAddToCart(location);
                activity.increaseCount(goods, true);
                activity.syncSelection(goods, "add");
            }
        });
        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.decreaseCount(goods, true);
                activity.syncSelection(goods, "reduce");
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ShoppingStoreGoodsDetailActivity.class);
                intent.putExtra("goodsId", goods.getId());
                // The goods page is opened with type "vip" and the goods id, with no request code,
                // so nothing comes back through onActivityResult here.
                intent.putExtra("type", "vip");
                activity.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_vipcustomize_header, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(goodsList.get(position).getTypeName());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // The list starts a new header whenever this id differs from the previous row's, so goods
        // of one type must sit next to each other. Type ids 3, 3, 5 give headers above rows 0 and
        // 2; ids 3, 5, 3 would give three headers.
        return goodsList.get(position).getTypeId();
    }
}

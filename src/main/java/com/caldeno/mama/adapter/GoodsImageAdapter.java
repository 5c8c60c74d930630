/*
 * Shows a list of cart goods as square image cells, and tapping a cell opens that goods' detail
 * page. The host passes the list in through setGoods. getView then recycles each cell through an
 * ImageHolder kept in the view tag, sizes the image from the screen width, and loads it at that
 * size. It also attaches a click listener that carries the goods id.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.bean.ShoppingCartGoods;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class GoodsImageAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<ShoppingCartGoods> goods;

    public GoodsImageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        goods = new ArrayList<ShoppingCartGoods>();
    }

    /**
     * A null argument is ignored, so the earlier list (empty at first) stays bound. A non-null
     * list is kept by reference.
     */
    public void setGoods(List<ShoppingCartGoods> goods) {
        if (goods!=null) {
            this.goods = goods;
        }
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int i) {
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the cell's image view, so a recycled cell skips findViewById.
     */
    class ImageHolder {
        SimpleDraweeView image;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ImageHolder holder = null;
        // Only a new cell is inflated and looked up. A recycled cell gets its holder back from the
        // tag it was given here.
        if (convertView == null) {
            holder = new ImageHolder();
            convertView = inflater.inflate(
                    R.layout.image_item, null);
            holder.image=(SimpleDraweeView) convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }


        final ShoppingCartGoods cartGoods=goods.get(i);

        // The cast assumes the image's parent in image_item is a LinearLayout. Width is (screen
        // width minus 60dp in pixels) / 4, using integer division. For example, 1080 minus 180
        // gives 900, and 900 / 4 = 225 px. Height copies the width so the cell stays square.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.image.getLayoutParams();
        params.width=(MyApplication.getScreenWidth()-BaseActivity.dp2px(context,60f))/4;
        params.height=params.width;
        holder.image.setLayoutParams(params);

        BaseActivity.loadResizedImage(holder.image, cartGoods.getGoodsImage(), params.width, params.height);
        // A new listener replaces the one left on a recycled cell, so a tap opens the goods bound
        // at this position.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                OptimizingGoodsDetailsActivity.startGoodsDetail(cartGoods.getGoodsId().intValue());
            }
        });

        return convertView;
    }

}

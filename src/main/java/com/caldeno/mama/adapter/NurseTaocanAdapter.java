/*
 * Lists TaoCan packages as rows, each with a picture, a name, an offer price and a struck-through
 * market price. Only the first row shows the iv_top image. setItems fills the list, and getView
 * binds each recycled row through its ViewHolder. Tapping a row opens NurseComboDetailsActivity
 * with that package's product ID.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.home.NurseComboDetailsActivity;
import com.caldeno.mama.bean.TaoCan;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class NurseTaocanAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<TaoCan> items;

    public NurseTaocanAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    /**
     * null is ignored, so items is never null and getCount always has a list. The list is kept by
     * reference, and the caller must call notifyDataSetChanged.
     */
    public void setItems(List<TaoCan> items) {
        if(items != null)
            this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_nursedetailtaocan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TaoCan item = items.get(position);
        // Both branches set visibility because rows are recycled. Without the GONE branch, a view
        // first bound at position 0 would keep iv_top visible at other positions.
        if(position == 0){
            holder.iv_top.setVisibility(View.VISIBLE);
        }else{
            holder.iv_top.setVisibility(View.GONE);
        }
        // The image is requested at the screen width minus 30dp and half that height; a 1080 px
        // screen at 3x density gives 990 by 495 px. With no image number, the app logo is shown
        // instead.
        if(!StringUtils.isEmpty(item.getImageNum())){
            BaseActivity.loadResizedImage(holder.iv_img, item.getImageNum(), MyApplication.getScreenWidth() - BaseActivity.dp2px(context,30),
                    (MyApplication.getScreenWidth() - BaseActivity.dp2px(context,30))/2);
        }else {
            holder.iv_img.setImageResource(R.drawable.app4_logo);
        }

        BaseActivity.setTextSafe(holder.tv_name, item.getProductName());
        // Both prices get the ￥ prefix. The old price's strike-through flag is applied on every
        // bind.
        BaseActivity.setTextSafe(holder.tv_price, "￥"+item.getPreferentialPrice());
        BaseActivity.setTextSafe(holder.tv_oldprice, "￥" + item.getMarketPrice());
        holder.tv_oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        // The listener is replaced on each bind so a recycled row opens its current item. The
        // product ID is sent as a String extra named "id".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, NurseComboDetailsActivity.class);
                intent.putExtra("id", item.getProductId() + "");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_img)
        SimpleDraweeView iv_img;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_oldprice)
        TextView tv_oldprice;
        @BindView(R.id.iv_top)
        ImageView iv_top;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

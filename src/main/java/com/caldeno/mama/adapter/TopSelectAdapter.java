/*
 * Backs a ListView of selectable ShopingKeyValue options, showing each name coloured by its
 * isSelect flag. The selection state lives in the items themselves, so callers change the flag and
 * then notify the adapter. Rows are recycled through a TopSelectHolder tag.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.bean.ShopingKeyValue;

import java.util.ArrayList;
import java.util.List;

public class TopSelectAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    private List<ShopingKeyValue> items;
    Handler handler;

    public TopSelectAdapter(Handler handler, Context context) {
        this.context = context;
        this.handler=handler;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<ShopingKeyValue>();
    }

    /**
     * A null argument is ignored and the current list kept. The list is stored by reference, so
     * flags changed by the caller show up on the next notify.
     */
    public void setItems(List<ShopingKeyValue> items) {
        if (items != null) {
            this.items = items;
        }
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

        TopSelectHolder holder = null;
        if (convertView == null) {
            holder = new TopSelectHolder();
            convertView = inflater.inflate(R.layout.item_top_select, null);

            holder.labelView = (TextView) convertView
                    .findViewById(R.id.tv_lable);

            holder.checkView = (ImageView) convertView.findViewById(R.id.iv_lable);
            convertView.setTag(holder);
        } else {
            holder = (TopSelectHolder) convertView.getTag();
        }

        ShopingKeyValue value = items.get(position);

        holder.labelView.setText(value.getName());

        // Selected names use the brightred colour resource and all others a fixed grey. Both
        // branches set the colour, so a recycled row never keeps the previous item's colour.
        if(value.isSelect()){
            holder.labelView.setTextColor(ContextCompat.getColor(context, R.color.brightred));
           holder.checkView.setBackgroundResource(R.drawable.duihaowrite);
        }else{
            holder.labelView.setTextColor(Color.parseColor("#4c4c4c"));
            holder.checkView.setBackgroundResource(R.drawable.duihaowrite);
        }

        return convertView;
    }

    /**
     * Caches the label and check views of one row.
     */
    class TopSelectHolder {
        TextView labelView;
        ImageView checkView;
    }
}

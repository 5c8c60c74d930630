/*
 * Backs a ListView of PojectPrice entries and shows only each entry's name in one label. The list
 * starts empty and setPrices replaces it as a whole. Rows are recycled through a PriceHolder
 * stored as the row's tag, so each inflated row looks up its label only once.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.bean.PojectPrice;

import java.util.ArrayList;
import java.util.List;

public class ProjectPriceAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    private List<PojectPrice> prices;
    private Handler handler;

    public ProjectPriceAdapter(Handler handler, Context context) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        prices = new ArrayList<PojectPrice>();
    }

    /**
     * A null argument is ignored, so the previous list stays in place and getCount never sees
     * null. The list is kept by reference, and this method does not notify, so callers must call
     * notifyDataSetChanged after setting or changing it.
     */
    public void setPrices(List<PojectPrice> prices) {
        if (prices != null) {
            this.prices = prices;
        }
    }

    @Override
    public int getCount() {
        return prices.size();
    }

    @Override
    public Object getItem(int position) {
        return prices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids hold only while the list order stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PriceHolder holder;
        // Only a fresh row pays for inflation and findViewById. A recycled row brings its holder
        // back through the tag set below.
        if (convertView == null) {
            holder = new PriceHolder();
            convertView = inflater.inflate(R.layout.mycollection_item, null);

            holder.nameView = (TextView) convertView
                    .findViewById(R.id.tv_lable);

            convertView.setTag(holder);
        } else {
            holder = (PriceHolder) convertView.getTag();
        }

        PojectPrice value = prices.get(position);

        holder.nameView.setText(value.getName());

        return convertView;
    }

    class PriceHolder {
        TextView nameView;
    }
}

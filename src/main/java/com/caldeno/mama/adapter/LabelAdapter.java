/*
 * Shows selectable labels in the item_hotwords row layout. Each LabelBean's name is shown, and its
 * isSelect flag picks between a highlighted background with bright red text and a white background
 * with dark grey text. Both branches set the background and color on every bind, so a recycled row
 * never keeps the previous label's look. setLabels swaps in the caller's list and ignores null,
 * leaving the refresh to the caller.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.bean.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<LabelBean> labels;
    Handler handler;

    public LabelAdapter(Handler handler, Context context) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        labels = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself; null leaves the current list in place.
     */
    public void setLabels(List<LabelBean> labels) {
        if (labels != null) {
            this.labels = labels;
        }
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LabelHolder holder;
        if (convertView == null) {
            holder = new LabelHolder();

            convertView = inflater.inflate(R.layout.item_hotwords, null);

            holder.text = (TextView) convertView.findViewById(R.id.tv_hotwords);
            // The container carries the background, and the text view carries only the color.
            holder.container=(LinearLayout)convertView.findViewById(R.id.ll_words);

            convertView.setTag(holder);
        } else {
            holder = (LabelHolder) convertView.getTag();
        }

        LabelBean labelBean = labels.get(position);

        holder.text.setText(labelBean.getName());

        // Selection comes only from the bean, so a change made elsewhere shows here only after
        // notifyDataSetChanged.
        if (labelBean.isSelect()) {
            holder.container.setBackgroundResource(R.drawable.shape_bac_yellowbac14);
            holder.text.setTextColor(ContextCompat.getColor(context,R.color.brightred));
        }else {
            holder.container.setBackgroundResource(R.color.white);
            holder.text.setTextColor(Color.parseColor("#4c4c4c"));
        }

        return convertView;
    }

    class LabelHolder {
        TextView text;
        LinearLayout container;
    }
}

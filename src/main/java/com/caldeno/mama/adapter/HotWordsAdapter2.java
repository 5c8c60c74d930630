/*
 * Shows a list of strings as text rows from item_hotwords. The text color and white background are
 * reset on every bind, so a recycled row never keeps another row's style. setWords swaps in the
 * caller's list and ignores null; the caller must refresh the view afterwards.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;

import java.util.ArrayList;
import java.util.List;

public class HotWordsAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<String> words;
    Handler handler;

    public HotWordsAdapter2(Handler handler, Context context) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        words = new ArrayList<>();
    }

    /**
     * Stores the given list itself; null keeps the current list.
     */
    public void setWords(List<String> words) {
        if (words != null) {
            this.words = words;
        }
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HotWordHolder holder;
        // A new row inflates the layout and caches its text view in a holder on the tag; a
        // recycled row reuses that holder.
        if (convertView == null) {
            holder = new HotWordHolder();

            convertView = inflater.inflate(R.layout.item_hotwords, null);

            holder.text = (TextView) convertView.findViewById(R.id.tv_hotwords);

            convertView.setTag(holder);
        } else {
            holder = (HotWordHolder) convertView.getTag();
        }

        String word = words.get(position);

        holder.text.setText(word);
        holder.text.setTextColor(ContextCompat.getColor(context,R.color.add_title_text_color));
        holder.text.setBackgroundResource(R.color.white);

        return convertView;
    }

    class HotWordHolder {
        TextView text;
    }
}

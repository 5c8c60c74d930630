/*
 * Wraps one inflated row view and caches its child views by id. The holder is stored as the row
 * view's tag, so a recycled view hands back the same holder and its cache. findView searches the
 * row once per id and memoizes the result, and the setters return the holder so calls can be
 * chained.
 */
package com.caldeno.mama.adapter.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemHolder {

    /**
     * Cache of child views keyed by view id. SparseArray.get returns null both for a missing key
     * and for a stored null, so an id absent from the layout is searched again on every call.
     */
    private final SparseArray<View> views;

    private View itemView;
    private int position;
    Context context;

    private ItemHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        views = new SparseArray<View>();
        itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is what lets get() recover this holder from a recycled convertView.
        itemView.setTag(this);
    }

    /**
     * A non-null convertView must carry a tag made here, or the cast fails. A reused holder takes
     * the position of the row it now shows.
     */
    public static ItemHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {

        if(convertView == null) {
            return new ItemHolder(context, parent, layoutId, position);
        } else {
            ItemHolder holder = (ItemHolder)convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    public int getPosition() {
        return position;
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if(view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T)view;
    }

    public ItemHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ItemHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }
}

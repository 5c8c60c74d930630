/*
 * Backs a list-style BaseAdapter with a list of items of any type, and leaves drawing each row to
 * a subclass. getView gets a row holder from ItemHolder.get, which either reuses the holder tagged
 * on a recycled view or inflates mItemLayoutId, and then passes that holder and the row's item to
 * the subclass's convert. The constructor and setData keep the caller's list reference rather than
 * a copy, so the add and remove helpers change that same list in place and then notify.
 */
package com.caldeno.mama.adapter.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 范型 适配器
 * 
 */
public abstract class GenericListAdapter<T> extends BaseAdapter {

    protected final int mItemLayoutId;
    protected List<T> data;
    protected Context context;
    protected LayoutInflater inflater;

    /**
     * Null or empty input is ignored, so this can never empty the list. When the caller passes the
     * adapter's own list, clearing it first would wipe the source, so that case only notifies.
     */
    public void replaceData(List<T> datas) {
        if(datas != null && datas.size() != 0) {
            if (datas != data) {
                data.clear();
                data.addAll(datas);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps the list reference without notifying, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setData(List<T> datas) {
        this.data = datas;
    }

    /** The rows' items; a null list starts empty here. */
    public List<T> getData() {
        if (data == null) {
            data = new ArrayList<T>();
        }
        return data;
    }

    public void appendData(List<T> more) {
        getData().addAll(more);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        getData().add(item);
        notifyDataSetChanged();
    }

    public void addItem(int index, T item) {
        getData().add(index, item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        getData().remove(item);
        notifyDataSetChanged();
    }

    public GenericListAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {

        // A null list counts as zero rows, so the adapter can be built before any data exists.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {

        // With a null list getCount returns 0, so no row asks for an item.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is the row index, so it does not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder must exist before convert runs, because convert fills that holder's views for
        // this item.
        final ItemHolder holder = getItemHolder(position, convertView, parent);
        // 调用子类实现的抽象方法
        convert(holder, getItem(position));
        return holder.getItemView();
    }

    private ItemHolder getItemHolder(int position, View convertView, ViewGroup parent) {
        return ItemHolder.get(context, convertView, parent, mItemLayoutId, position);
    }

    /**
     * 子类必须实现的方法
     * 
     * @param viewHolder
     * @param item
     */
    public abstract void convert(ItemHolder viewHolder, T item);

}

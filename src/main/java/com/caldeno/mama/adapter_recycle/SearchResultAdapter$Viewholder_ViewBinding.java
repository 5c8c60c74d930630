/*
 * Connects a SearchResultAdapter.Viewholder to the child views of its inflated row, and later
 * releases them. The constructor looks up six views by id and stores them in the holder's fields.
 * unbind clears those fields and the stored holder, and may run only once.
 */
package com.caldeno.mama.adapter_recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class SearchResultAdapter$Viewholder_ViewBinding implements Unbinder {
    private SearchResultAdapter.Viewholder holder;

    @UiThread
    public SearchResultAdapter$Viewholder_ViewBinding(SearchResultAdapter.Viewholder holder, View source) {
        this.holder = holder;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, so a row layout lacking any of the six ids cannot be bound.
        holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        holder.tv_inname = Utils.findRequiredViewAsType(source, R.id.tv_inname, "field 'tv_inname'", TextView.class);
        holder.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        holder.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
        holder.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
        holder.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultAdapter.Viewholder holder = this.holder;
        // The stored holder also serves as the bound flag: after the first unbind it is null, so a
        // second call throws.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.tv_name = null;
        holder.tv_inname = null;
        holder.tv_count = null;
        holder.ll_list = null;
        holder.ll_more = null;
        holder.ll_all = null;
    }
}

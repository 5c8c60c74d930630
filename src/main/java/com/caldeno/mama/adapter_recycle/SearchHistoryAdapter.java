/*
 * Lists past search keywords in a RecyclerView and reports taps to a Handler. RecyclerView's
 * create and bind callbacks delegate to createItemHolder and bindItem, which read items by
 * position. A tap first logs an analytics event and then posts message 10004 holding the tapped
 * position.
 */
package com.caldeno.mama.adapter_recycle;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.bean.SearchHisBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter {
    Handler handler;
    private LayoutInflater inflater;
    private List<SearchHisBean> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((Viewholder) holder, position);
    }

    /**
     * Inflates from the parent's context and not from the inflater field. attachToRoot is false
     * because RecyclerView attaches rows itself.
     */
    public Viewholder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchhistorys, parent, false);
        return new Viewholder(view);
    }

    public void bindItem(Viewholder holder, final int position) {
        SearchHisBean bean = items.get(position);
        // The colour is set on every bind, so each recycled row shows the same #333333 text.
        holder.tv_lable.setTextColor(Color.parseColor("#333333"));
        holder.tv_lable.setText(bean.getKey_word());

        holder.ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                AnalyticsHelper.sendEventAsync("searchVCHotSearchClickEv", "首页搜索界面点击“热门搜索”事件");

                // The message carries the position boxed as an Integer rather than the bean, so
                // the handler receives only an index into items.
                Message msg = handler.obtainMessage(10004);
                msg.obj = position;
                msg.sendToTarget();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null items list gives 0 rows, so bindItem is never called and items.get is never
        // reached.
        return items == null ? 0 : items.size();
    }

    class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_name)
        LinearLayout ll_name;
        @BindView(R.id.tv_lable)
        TextView tv_lable;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

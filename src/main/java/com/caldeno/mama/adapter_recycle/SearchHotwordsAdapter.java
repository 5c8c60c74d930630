/*
 * Shows hot search labels in a RecyclerView and reports taps to a Handler. Holder creation builds
 * the inflater lazily, and binding sets each label's name. A tap sends the same analytics event
 * and the same message code 10004 as the search history adapter, with the row position as payload.
 */
package com.caldeno.mama.adapter_recycle;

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
import com.caldeno.mama.bean.LabelBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SearchHotwordsAdapter extends RecyclerView.Adapter {
    Handler handler;
    private LayoutInflater inflater;
    private List<LabelBean> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((Viewholder) holder, position);
    }

    public Viewholder createItemHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.item_hotlables, parent, false);
        return new Viewholder(view);
    }

    public void bindItem(Viewholder holder, final int position) {
        LabelBean bean = items.get(position);

        holder.tv_name.setText(bean.getName());

        holder.ll_name.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                AnalyticsHelper.sendEventAsync("searchVCHotSearchClickEv", "首页搜索界面点击“热门搜索”事件");
                // obj is the boxed position, so the receiver gets an index into items rather than
                // a LabelBean.
                Message msg = handler.obtainMessage(10004);
                msg.obj = position;
                msg.sendToTarget();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null items list means zero rows, so bindItem is never reached.
        return items == null ? 0 : items.size();
    }

    /**
     * The label TextView field is named tv_name but is bound to R.id.tv_lable.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_name)
        LinearLayout ll_name;
        @BindView(R.id.tv_lable)
        TextView tv_name;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

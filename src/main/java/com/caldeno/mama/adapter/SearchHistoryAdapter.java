/*
 * Lists past search keywords in swipeable rows through the swipe library's BaseSwipeAdapter, which
 * calls generateView to inflate a row and fillValues to bind it. Tapping a row sends message 10002
 * with its position to the host Handler. Tapping the delete button revealed by swiping sends 10003
 * with the position and closes that row's swipe. setHistories replaces the list with the caller's
 * list and ignores null.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.caldeno.mama.bean.SearchHisBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseSwipeAdapter {

    private Context context;
    private LayoutInflater inflater;
    private Handler handler;
    private List<SearchHisBean> histories;
    Message pendingMessage = null;

    public SearchHistoryAdapter(Context context,Handler handler) {
        this.context = context;
        this.handler=handler;
        inflater = LayoutInflater.from(context);
        histories=new ArrayList<>();
    }

    public void setHistories(List<SearchHisBean> histories) {
        if(histories!=null){
            this.histories=histories;
        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe id, which fillValues also uses to find the SwipeLayout.
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {

        // Inflated against the parent without attaching, so the parent's layout params apply to
        // the row.
        View view = inflater.inflate(R.layout.item_searchhistory, parent, false);

        return view;

    }

    @Override
    public void fillValues(final int position, View convertView) {
        final SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position));
        LinearLayout menuLayout=(LinearLayout)convertView.findViewById(R.id.ll_menu);
        TextView delButton = (TextView) convertView.findViewById(R.id.recent_del_btn);

        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The position is captured at this fill, matching the row as now shown.
                Message msg=handler.obtainMessage(10003);
                msg.obj=position;
                msg.sendToTarget();
                // Closes the row after sending, so the delete menu does not stay open.
                swipeLayout.close();
            }
        });

        // Set on each fill: a recycled row shows another position than the one it was made for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Message msg = handler.obtainMessage(10002);
                msg.obj = position;
                msg.sendToTarget();
            }
        });

        TextView textView = (TextView) convertView.findViewById(R.id.tv_shouhuoren);
        // The row's text is the keyword of the history at this position.
        textView.setText(histories.get(position).getKey_word());

    }

    @Override
    public int getCount() {
        // Guards against null even though setHistories never stores null.
        return histories!=null?histories.size():0;
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

/*
 * Full-screen popup listing labels through LabelAdapter and reporting the chosen one to the
 * caller's Handler. relToType picks the layout: the exact string "top" inflates the top selector
 * layout, anything else, null included, the bottom one. Tapping a row marks only that label as
 * selected, refreshes the list, sends message 10004 carrying the whole list, the label's id and
 * its position, then dismisses. A touch released above or below the list's span also dismisses.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alidao.mama.R;
import com.caldeno.mama.adapter.LabelAdapter;
import com.caldeno.mama.bean.LabelBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class LabelPopupWindow extends PopupWindow {

    private Context context;
    private Handler handler;
    private View contentView;
    private ListView listView;
    LabelAdapter adapter;

    private List<LabelBean> labels = new ArrayList<>();

    public LabelPopupWindow(Context context, Handler myHandler, String relToType, List<LabelBean> labels) {
        super(context);
        this.handler = myHandler;
        this.context = context;
        this.labels = labels;
        adapter = new LabelAdapter(myHandler,context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if("top".equals(relToType)) {
            contentView = inflater.inflate(R.layout.popup_selecter_top, null);
        }else {
            contentView = inflater.inflate(R.layout.popup_selecter_bottom, null);
        }
        listView = (ListView) contentView.findViewById(R.id.lv_select);
        // A transparent selector removes the default pressed highlight; selection state lives in
        // the labels' select flags instead.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listView.setAdapter(adapter);
        adapter.setLabels(this.labels);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                VdsAgent.onItemClick(this, arg0, arg1, arg2, arg3);
                // Flags are updated first so the list sent in msg.obj already holds the new
                // selection.
                selectLabel(arg2);
                // sendToTarget only queues the message on the handler, so the caller's
                // handleMessage does not run within this click.
                Message msg = handler.obtainMessage(10004);
                msg.obj = labels;
                // arg1 holds the label's id and arg2 its row position, so the receiver can read
                // both without going through obj.
                msg.arg1 = labels.get(arg2).getId();
                msg.arg2 = arg2;
                msg.sendToTarget();
                dismiss();
            }
        });

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setFocusable(true);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int[] listLoc = new int[2];
                int[] rootLoc = new int[2];
                listView.getLocationInWindow(listLoc);
                contentView.getLocationInWindow(rootLoc);
                // Example: content view at window y 0 and list at window y 300 with height 900
                // give height 300 and bottom 1200; a release at 1250 or 100 dismisses, one at 700
                // does not.
                int height = listLoc[1] - rootLoc[1];

                int bottom = height + listView.getHeight();

                int y = (int) event.getY();
                int x = (int) event.getX();
                // Touch coordinates are relative to contentView, so the list bounds are measured
                // from contentView's position in the window, however deeply the list is nested.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > bottom || y < height) {
                        //点击空白处时，隐藏掉pop窗口
                        dismiss();
                    }
                }
                // Consumes the gesture so its ACTION_UP reaches this listener.
                return true;
            }
        });

    }


    /**
     * Sets select true only on the entry at postion and false on all others, then pushes the list
     * to the adapter and refreshes; a position outside 0 to size minus one clears every label.
     */
    private void selectLabel(int postion) {
        int i;
        for(i=0; i<labels.size(); i++){
            if (i == postion) {
                labels.get(i).setSelect(true);
            }else {
                labels.get(i).setSelect(false);
            }
        }
        adapter.setLabels(labels);
        adapter.notifyDataSetChanged();
    }

}

/*
 * Full-screen popup that slides with the AnimBottom style and lists the caller's strings through
 * HotWordsAdapter2, with a visible close button. Tapping a row sends that row's string to the
 * caller's Handler as message 10033 and dismisses. The close button dismisses, as does a touch
 * released above the top of the list; releases at or below the list's top are kept.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.adapter.HotWordsAdapter2;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class OperatePopupWindow extends PopupWindow {

    private final String tag = "OperatePopupWindow ";
    private Context context;
    private Handler handler;
    private View contentView;
    private final ListView listView;
    HotWordsAdapter2 adapter;

    private TextView closeButton;

    private View emptyView = null;

    public OperatePopupWindow(Context context, Handler myHandler, List<String> items) {
        super(context);
        this.context = context;
        this.handler = myHandler;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_selecter_bottom, null);
        listView = (ListView) contentView.findViewById(R.id.lv_select);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new HotWordsAdapter2(this.handler, this.context);
        listView.setAdapter(adapter);
        // The same items list is captured by the click listener, where the row position is used as
        // an index into it.
        adapter.setWords(items);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                VdsAgent.onItemClick(this, arg0, arg1, arg2, arg3);
                Message msg = handler.obtainMessage(10033);
                // obj carries only the tapped string; no position or id is sent.
                msg.obj = items.get(arg2);
                msg.sendToTarget();
                dismiss();
            }
        });

        closeButton = (TextView) contentView.findViewById(R.id.close);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setFocusable(true);
        // Window enter and exit use AnimBottom; unlike most of the other full-screen popups here,
        // no soft input mode is set.
        this.setAnimationStyle(R.style.AnimBottom);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int[] listLoc = new int[2];
                int[] rootLoc = new int[2];
                listView.getLocationInWindow(listLoc);
                contentView.getLocationInWindow(rootLoc);
                // Only the list's top matters: with the root at window y 0 and the list at 1100, a
                // release at 900 dismisses, while any release from 1100 down, including below the
                // list, is kept.
                int height = listLoc[1] - rootLoc[1];

                int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        //点击空白处时，隐藏掉pop窗口
                        dismiss();
                    }
                }
                // Consumes the gesture so its ACTION_UP reaches this listener.
                return true;
            }
        });
    }

}

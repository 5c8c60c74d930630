/*
 * Shows a full-width dropdown list of titles and reports the tapped row's position to the caller's
 * Handler. The constructor builds a WordsAdapter with the same handler, fills it with the given
 * titles, and sets up a focusable window that is full width and as tall as its content. setTitles
 * later swaps the list and refreshes the adapter. A tap sends what 10004 with the position in arg1
 * and closes the popup, and a finger lifted above or below the inner pop_layout box closes it as
 * well.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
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
import com.caldeno.mama.adapter.WordsAdapter;
import com.caldeno.mama.bean.TitleUrlBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部列表选择的弹窗
 */
public class TopSelectPopup2 extends PopupWindow {
    ListView listView;
    private View contentView;
    private Context context;
    private List<TitleUrlBean> titles = new ArrayList<>();
    private Handler handler;
    WordsAdapter adapter;

    public TopSelectPopup2(final Context context, final Handler handler, List<TitleUrlBean> titles) {
        super(context);
        this.handler = handler;
        this.context = context;
        this.titles = titles;

        adapter = new WordsAdapter(handler, context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_selecter_top, null);

        listView = (ListView) contentView.findViewById(R.id.lv_select);
        listView.setAdapter(adapter);
        // The titles are handed to the adapter after it is attached, so notifyDataSetChanged is
        // needed for the list to draw them.
        adapter.setTitles(titles);
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // arg1 carries the tapped row's position. dismiss here resolves to the popup's own
                // method, since the listener interface has none.
                Message msg = handler.obtainMessage(10004);
                msg.arg1 = position;
                msg.sendToTarget();

                dismiss();
            }
        });
        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 取得焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(
                android.graphics.Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);

        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int top = contentView.findViewById(R.id.pop_layout).getTop();
                int bottom = contentView.findViewById(R.id.pop_layout).getBottom();
                int y = (int) event.getY();
                int x = (int) event.getX();
                // Only vertical bounds are checked: an ACTION_UP above or below pop_layout
                // dismisses the popup, and every touch is consumed by returning true.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > bottom || y < top) {
                        TopSelectPopup2.this.dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * Replaces both the stored list and the adapter's data, then notifies the adapter so the
     * visible rows redraw.
     */
    public void setTitles(List<TitleUrlBean> titles) {
        this.titles = titles;
        adapter.setTitles(titles);
        adapter.notifyDataSetChanged();
    }
}

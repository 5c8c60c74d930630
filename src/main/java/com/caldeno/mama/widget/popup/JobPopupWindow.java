/*
 * Full-screen popup listing job names from the caller's list. Tapping a row wraps that job in a
 * JobHolder, posts it on the default EventBus and closes the popup. A visible close button and a
 * touch released outside pop_layout's vertical span also close it. The adapter is built on the
 * same list the constructor stores, so row positions index directly into jobs.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.bean.NurseJobAndMobile;
import com.caldeno.mama.event.JobHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JobPopupWindow extends PopupWindow {

    private Context context;
    private View contentView;
    ListView listView;
    GenericListAdapter<NurseJobAndMobile.JobsBean> adapter;

    /**
     * The empty list here is replaced in the constructor by the caller's list.
     */
    private List<NurseJobAndMobile.JobsBean> jobs = new ArrayList<>();

    private TextView closeButton;

    public JobPopupWindow(Context context,List<NurseJobAndMobile.JobsBean> jobs) {
        super(context);
        this.context = context;
        this.jobs = jobs;
        // Built before any view is inflated since it only needs the context and the list; each row
        // shows just the job name.
        adapter = new GenericListAdapter<NurseJobAndMobile.JobsBean>(this.context, this.jobs, R.layout.item_top_select) {
            @Override
            public void convert(ItemHolder holder, NurseJobAndMobile.JobsBean item) {
                ((TextView)holder.findView(R.id.tv_lable)).setText(item.getJobName());
            }
        };
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_selecter_bottom, null);
        listView = (ListView) contentView.findViewById(R.id.lv_select);
        listView.setAdapter(adapter);
        // Asks the freshly attached list view to draw rows for the jobs the adapter already holds.
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                VdsAgent.onItemClick(this, arg0, arg1, arg2, arg3);
                // arg2 is the row position; it indexes jobs directly, which works because the
                // adapter shows that same list with no header rows.
                EventBus.getDefault().post(new JobHolder(jobs.get(arg2)));
                JobPopupWindow.this.dismiss();
            }
        });

        closeButton = (TextView) contentView.findViewById(R.id.close);
        // popup_selecter_bottom is also inflated by LabelPopupWindow, which leaves this view
        // untouched; here it is shown and wired to dismiss.
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                JobPopupWindow.this.dismiss();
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

                // pop_layout's top and bottom, relative to its parent, are compared with y
                // relative to the content view; a release strictly above top or below bottom
                // dismisses. Example: top 800, bottom 1600, y 500 closes and y 1200 keeps the
                // popup.
                int height = contentView.findViewById(R.id.pop_layout)
                        .getTop();

                int bottom = contentView.findViewById(R.id.pop_layout)
                        .getBottom();

                int y = (int) event.getY();
                int x = (int) event.getX();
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
}

/*
 * Lets the user pick a baby's sex from two choices in a full-screen popup, and broadcasts the
 * result on the default EventBus instead of through a Handler. The constructor wires both choice
 * rows to onClick and sets up a focusable, transparent window. onClick maps the tapped row to a
 * number, posts a SexEvent and closes the popup. Lifting a finger outside the inner pop_layout box
 * also closes it without posting anything.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alidao.mama.R;
import com.caldeno.mama.event.SexEvent;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择宝宝性别
 */
public class SexPopup extends PopupWindow implements View.OnClickListener{
    LinearLayout maleLayout, femaleLayout;
    private View contentView;
    private Context context;

    public SexPopup(final Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_babysex, null);

        maleLayout = (LinearLayout) contentView.findViewById(R.id.ll_nan);
        femaleLayout = (LinearLayout) contentView.findViewById(R.id.ll_nv);
        maleLayout.setOnClickListener(this);
        femaleLayout.setOnClickListener(this);

        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 取得焦点
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(android.graphics.Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        // The popup is dismissed only on ACTION_UP, with the point above, below or left of
        // pop_layout. Returning true swallows every touch on the content view.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int top = contentView.findViewById(R.id.pop_layout).getTop();
                int bottom = contentView.findViewById(R.id.pop_layout).getBottom();
                int left = contentView.findViewById(R.id.pop_layout).getLeft();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > bottom || x < left || y < top) {
                        SexPopup.this.dismiss();
                    }
                }
                return true;
            }
        });

    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // gender starts at 0, so an id outside the switch would post 0. Only the two rows have
        // this listener: the male row gives 1 and the female row gives 2.
        int gender = 0;
        switch (v.getId()) {
            case R.id.ll_nan:
                gender = 1;
                break;
            case R.id.ll_nv:
                gender = 2;
                break;
        }
        // The post happens before dismiss, so the event goes out even though the popup closes in
        // the same click.
        EventBus.getDefault().post(new SexEvent(gender));
        dismiss();
    }
}

/*
 * Shows a full-screen popup with three entries (collect-or-reply, report and cancel) and forwards
 * a tap to the caller's Handler. The constructor labels the first entry from type and collected,
 * wires all three entries to onClick, and configures a focusable window with a transparent
 * background. onClick always sends what 10004, tells the entries apart through arg1, and then
 * closes the popup. Touches that end outside the inner pop_layout box close it too.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alidao.mama.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 帖子详情的收藏或回复、举报、取消的弹窗
 */
public class PostDetailsPopup extends PopupWindow implements View.OnClickListener {
    TextView collectView, reportView, cancelView;
    private View contentView;
    private Handler handler;

    public PostDetailsPopup(final Context context, Handler handler, boolean collected, String type) {
        super(context);
        this.handler = handler;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_communitypostdetails, null);

        collectView = (TextView) contentView.findViewById(R.id.tv_shoucang);
        reportView = (TextView) contentView.findViewById(R.id.tv_jubao);
        cancelView = (TextView) contentView.findViewById(R.id.tv_quxiao);
        // A type of "reply" wins over collected: with it the entry reads as reply whatever the
        // collect state is. A null type is handled by equals and falls through to the collect
        // labels.
        if ("reply".equals(type)) {
            collectView.setText("回复");
        } else if (collected) {
            collectView.setText("取消收藏");
        } else {
            collectView.setText("收藏");
        }
        collectView.setOnClickListener(this);
        reportView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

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
        ColorDrawable dw = new ColorDrawable(
                android.graphics.Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        // On ACTION_UP the popup closes when the lift point is above, below or left of pop_layout.
        // All touches on the content are consumed by returning true.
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
                        PostDetailsPopup.this.dismiss();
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
        // Every entry shares what 10004. arg1 carries 1 for the first entry (collect or reply), 2
        // for report and 3 for cancel, so even cancel reaches the handler before the popup closes.
        Message message = handler.obtainMessage(10004);
        switch (v.getId()) {
            case R.id.tv_shoucang:
                message.arg1 = 1;
                break;
            case R.id.tv_jubao:
                message.arg1 = 2;
                break;
            case R.id.tv_quxiao:
                message.arg1 = 3;
                break;
        }
        message.sendToTarget();
        dismiss();
    }
}

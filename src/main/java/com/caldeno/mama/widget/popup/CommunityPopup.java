/*
 * Shows a small wrap-sized popup with a share entry and a collect entry, and turns a tap on either
 * into a Message for the caller's Handler. The constructor inflates the layout, labels the collect
 * entry from the collected flag, wires both entries to onClick and sets up a focusable,
 * transparent window. onClick picks a what code by view id, sends the message and closes the
 * popup. A touch listener on the whole content also closes the popup when a finger lifts outside
 * the inner pop_layout box.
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
 * 分享和收藏的弹窗
 */
public class CommunityPopup extends PopupWindow implements View.OnClickListener {
    TextView shareView;
    TextView collectionView;
    private View contentView;
    private Handler handler;

    public CommunityPopup(final Context context, Handler handler, boolean collected) {
        super(context);
        this.handler = handler;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow_community, null);

        shareView = (TextView) contentView.findViewById(R.id.share);
        collectionView = (TextView) contentView.findViewById(R.id.collection);
        // The label only shows the state passed in. Tapping the entry does not flip the text,
        // because onClick closes the popup right after sending.
        if (collected) {
            collectionView.setText("已收藏");
        } else {
            collectionView.setText("收藏");
        }
        shareView.setOnClickListener(this);
        collectionView.setOnClickListener(this);

        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 取得焦点
        this.setFocusable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(
                android.graphics.Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        // On ACTION_UP the popup is dismissed when the lift point lies above, below or left of
        // pop_layout. Returning true consumes every touch on the content view, including down and
        // move events.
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
                        CommunityPopup.this.dismiss();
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
        // The message is obtained from the handler, so sendToTarget delivers it there. The
        // receiver tells share (10010) from collect (10002) by what. Only these two entries carry
        // this listener, so one case matches on each click.
        Message message = handler.obtainMessage();
        switch (v.getId()) {
            case R.id.share:
                message.what = 10010;
                break;
            case R.id.collection:
                message.what = 10002;
                break;
        }
        message.sendToTarget();
        dismiss();
    }
}

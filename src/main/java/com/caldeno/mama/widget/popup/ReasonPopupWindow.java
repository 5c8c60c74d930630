/*
 * Wrap-content popup that builds one tappable row per reason string inside ll_reson, each row from
 * the item_hotwords layout with its background cleared and its text set to white. Tapping a row
 * sends that string to the caller's Handler as message 10004 and dismisses. A touch released
 * above, below or to the left of pop_layout also dismisses; the right edge is not checked.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alidao.mama.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class ReasonPopupWindow extends PopupWindow {

    private Context context;
    private Handler handler;
    private View contentView;

    public ReasonPopupWindow(Context context, Handler myHandler, List<String> reason) {
        super(context);
        this.handler = myHandler;
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_selectreson, null);
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.ll_reson);
        linearLayout.removeAllViews();  //移除所有的view
        // An empty list leaves the container with no rows, and a null list throws here; each
        // iteration inflates a fresh row, so rows share no view state.
        for (final String word: reason){
            View v = inflater.inflate(R.layout.item_hotwords, null);
            LinearLayout layout = (LinearLayout) v.findViewById(R.id.ll_words);
            layout.setBackground(null);
            TextView words = (TextView) v.findViewById(R.id.tv_hotwords);
            words.setTextColor(Color.parseColor("#FFFFFF"));
            words.setText(word);
            // The listener sits on the ll_words container rather than the TextView, so a tap
            // anywhere on the row counts; it captures this iteration's final word.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Message msg = handler.obtainMessage(10004);
                    // obj carries only the string, so the receiver cannot tell which row position
                    // was tapped.
                    msg.obj = word;
                    msg.sendToTarget();
                    dismiss();
                }
            });
            linearLayout.addView(v);
        }
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setFocusable(true);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = contentView.findViewById(R.id.pop_layout)
                        .getTop();

                int bottom = contentView.findViewById(R.id.pop_layout)
                        .getBottom();

                int left = contentView.findViewById(R.id.pop_layout)
                        .getLeft();


                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Example: pop_layout from top 50 to bottom 400 with left 20, a release at
                    // (10, 200) or (100, 450) dismisses and one at (100, 200) keeps the popup.
                    if (y > bottom || x < left || y < height) {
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

/*
 * Small wrap-content popup showing a fixed question layout, with no data, adapter or callbacks to
 * the caller. It is focusable with a transparent background, and a touch listener on its content
 * view may dismiss it on ACTION_UP, depending on where the release lands relative to pop_layout.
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
import android.widget.PopupWindow;

import com.alidao.mama.R;

public class NurseQuestionPopupWindow extends PopupWindow {

    private Context context;
    private View contentView;

    public NurseQuestionPopupWindow(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_nursedetail_question, null);
        this.setContentView(contentView);
        // WRAP_CONTENT in both directions sizes the window to the inflated question layout rather
        // than the whole screen.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setFocusable(true);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // pop_layout's top, bottom and left are read on every touch, relative to its
                // parent, and compared with coordinates relative to the content view.
                int height = contentView.findViewById(R.id.pop_layout)
                        .getTop();

                int bottom = contentView.findViewById(R.id.pop_layout)
                        .getBottom();

                int left = contentView.findViewById(R.id.pop_layout)
                        .getLeft();

                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > height || x < left || y < bottom) {
                        dismiss();
                    }
                }
                // Consumes the gesture so its ACTION_UP reaches this listener.
                return true;
            }
        });

    }
}

/*
 * Shows a full-screen transparent popup with two options, one of them marked selected by the
 * constructor flag. The options and the root background all route clicks to the same onClick. That
 * method sends an empty message with the option's what code to the handler, or none for the
 * background, and always dismisses.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alidao.mama.R;

/**
 * Drop-down under a collection title to switch between shops (message 1191) and goods (1192).
 * The current choice is shown selected.
 */
public class TopSelectPopup extends PopupWindow implements View.OnClickListener {

    private final Handler handler;

    public TopSelectPopup(Handler handler, Context context, boolean storeSelected) {
        super(context);
        this.handler = handler;
        View rootView = LayoutInflater.from(context).inflate(R.layout.popup_top_select, null);
        View store = rootView.findViewById(R.id.tv_store);
        View goods = rootView.findViewById(R.id.tv_goods);
        // Exactly one of the two options is shown selected.
        store.setSelected(storeSelected);
        goods.setSelected(!storeSelected);
        store.setOnClickListener(this);
        goods.setOnClickListener(this);
        // A tap anywhere off the two options lands on the root and only dismisses, since its id
        // matches neither branch.
        rootView.setOnClickListener(this);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full height, so the root covers the screen and catches those outside taps.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_store) {
            // Sends only a what code with no data.
            handler.sendEmptyMessage(1191);
        } else if (v.getId() == R.id.tv_goods) {
            handler.sendEmptyMessage(1192);
        }
        dismiss();
    }
}

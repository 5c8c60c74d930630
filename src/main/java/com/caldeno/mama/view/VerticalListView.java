package com.caldeno.mama.view;

import android.content.Context;
import android.util.AttributeSet;

import com.caldeno.mama.widget.MyListview;

/**
 * A list shown at its full height inside a scrolling page (the same as MyListview).
 */
public class VerticalListView extends MyListview {

    public VerticalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.daimajia.swipe.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.b.b;
import com.daimajia.swipe.implments.SwipeItemMangerImpl;

public abstract class a extends BaseAdapter implements com.daimajia.swipe.b.a, b {

    protected SwipeItemMangerImpl a = new SwipeItemMangerImpl(this);

    public abstract View a(int position, ViewGroup parent);

    public abstract void a(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A row view is built only when none is recycled; new views go to a.a, recycled ones to
        // a.b, and the two-argument a always runs.
        if (convertView  == null) {
            v = a(position, parent);
            a.a(v, position);
        } else {
            a.b(convertView, position);
        }
        a(position, v);
        return v;
    }
}

/*
 * Wires the four view fields of HotEventsListActivity to views looked up by id in the given source
 * view, and clears them again on unbind. Each lookup is required, so a layout that lacks one of
 * these ids makes the constructor throw instead of leaving a field null.
 */
package com.caldeno.mama.activity.hotevents;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;

public class HotEventsListActivity_ViewBinding implements Unbinder {
    private HotEventsListActivity target;

    @UiThread
    public HotEventsListActivity_ViewBinding(HotEventsListActivity target, View source) {
        this.target = target;

        target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
        target.mlvList = Utils.findRequiredViewAsType(source, R.id.mlvList, "field 'mlvList'", MyListview.class);
        target.mlvOldList = Utils.findRequiredViewAsType(source, R.id.mlvOldList, "field 'mlvOldList'", MyListview.class);
        target.llHasAs = Utils.findRequiredViewAsType(source, R.id.llHasAs, "field 'llHasAs'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotEventsListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mtvTitle = null;
        target.mlvList = null;
        target.mlvOldList = null;
        target.llHasAs = null;
    }
}

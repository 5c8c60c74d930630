/*
 * Binds and releases the fragment's views for ButterKnife. The constructor looks up each bound id
 * in the inflated view and assigns it to the matching fragment field; unbind nulls those same
 * fields and may be called only once.
 */
package com.caldeno.mama.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.XListView;

public class CommunityTarentoFragment_ViewBinding implements Unbinder {
    private CommunityTarentoFragment target;

    @UiThread
    public CommunityTarentoFragment_ViewBinding(CommunityTarentoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, naming
        // the field in the message.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.lv_frag, "field 'recycler'", XListView.class);
        target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
        // This field is a plain View, so only its presence is checked, not its type.
        target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
        target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
        target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityTarentoFragment target = this.target;
        // Clearing target on the first unbind makes a second call throw instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.list_no_data_imv = null;
        target.list_no_data_lay = null;
        target.list_no_data_tv = null;
        target.iv_line = null;
    }
}

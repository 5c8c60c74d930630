/*
 * Binds ShoppingCommentListActivity's title bar, XListView and three no-data views to its fields
 * by id. Each lookup throws if the view is missing or has the wrong type. unbind clears those
 * fields and the target once; calling it again throws IllegalStateException. No listeners are
 * registered here, because the activity sets its own title and list listeners in initData.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;

@SuppressWarnings("unused")
public class ShoppingCommentListActivity_ViewBinding implements Unbinder {
    private ShoppingCommentListActivity target;

    @UiThread
    public ShoppingCommentListActivity_ViewBinding(ShoppingCommentListActivity target, View source) {
        this.target = target;

        target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
        // Looked up as a plain View with no type check, matching its View field.
        target.list_no_data_lay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'list_no_data_lay'");
        target.list_no_data_imv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'list_no_data_imv'", ImageView.class);
        target.list_no_data_tv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'list_no_data_tv'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.xl_content, "field 'listview'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCommentListActivity target = this.target;
        // A null target means the bindings were already cleared, so a second unbind is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyTitleView = null;
        target.list_no_data_lay = null;
        target.list_no_data_imv = null;
        target.list_no_data_tv = null;
        target.listview = null;
    }
}

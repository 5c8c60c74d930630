/*
 * Binds the order-details screen's views to fields of NurseOrderDetailsActivity, the ButterKnife
 * way. The constructor looks up each field's view by resource id in the given source view,
 * checking its type. unbind later sets the same fields back to null. Binding happens once, in the
 * constructor, and unbind may run only once after it.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyScrollView;
import com.caldeno.mama.widget.MyTitleView;

public class NurseOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; null after unbind, which marks the binding as
     * cleared.
     */
    private NurseOrderDetailsActivity target;

    @UiThread
    public NurseOrderDetailsActivity_ViewBinding(NurseOrderDetailsActivity target, View source) {
        this.target = target;

        //----------卡片----------------
        target.tvcard= Utils.findRequiredViewAsType(source, R.id.tvcard, "field 'tvcard'", TextView.class);
        target.llcard = Utils.findRequiredViewAsType(source, R.id.llcard, "field 'llcard'", LinearLayout.class);

        //----------刷新+布局------------------------
        target.msvDetail = Utils.findRequiredViewAsType(source, R.id.msvDetail, "field 'msvDetail'", MyScrollView.class);
        // The title bar is looked up by the id top_title, while the field is named mMyTitleView.
        target.mMyTitleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mMyTitleView'", MyTitleView.class);
        target.tv_bianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tv_bianhao'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        //----------状态描述------------------------
        target.tv_desr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tv_desr'", TextView.class);
        //----------护理地址------------------------
        target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
        target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
        //----------护理套餐------------------------
        target.lv_taocan = Utils.findRequiredViewAsType(source, R.id.lv_taocan, "field 'lv_taocan'", MyListview.class);
        //----------套餐时间------------------------
        target.tv_shijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tv_shijian'", TextView.class);
        target.tv_hetong = Utils.findRequiredViewAsType(source, R.id.tv_hetong, "field 'tv_hetong'", TextView.class);
        target.ll_xiahetong = Utils.findRequiredViewAsType(source, R.id.ll_xiahetong, "field 'll_xiahetong'", LinearLayout.class);
        //----------底部条------------------------
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.btn_order_left = Utils.findRequiredViewAsType(source, R.id.btn_order_left, "field 'btn_order_left'", TextView.class);
        target.btn_order_center = Utils.findRequiredViewAsType(source, R.id.btn_order_center, "field 'btn_order_center'", TextView.class);
        target.tv_alldays = Utils.findRequiredViewAsType(source, R.id.tv_alldays, "field 'tv_alldays'", TextView.class);
        target.tv_allprice = Utils.findRequiredViewAsType(source, R.id.tv_allprice, "field 'tv_allprice'", TextView.class);
        target.btn_order_right = Utils.findRequiredViewAsType(source, R.id.btn_order_right, "field 'btn_order_right'", TextView.class);
        //----------电话和服务热线------------------------
        target.tv_dadianhua = Utils.findRequiredViewAsType(source, R.id.tv_dadianhua, "field 'tv_dadianhua'", TextView.class);
        target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
        target.tv_left1 = Utils.findRequiredViewAsType(source, R.id.tv_left1, "field 'tv_left1'", TextView.class);
        //----------整体布局---------------------
        target.mRlOrderDetail= Utils.findRequiredViewAsType(source, R.id.mRlOrderDetail, "field 'mRlOrderDetail'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NurseOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call fails at the check above rather
        // than clearing them twice.
        this.target = null;

        //----------卡片----------------
        target.tvcard = null;
        target.llcard = null;

        //----------刷新+布局------------------------
        target.msvDetail = null;
        target.mMyTitleView = null;
        target.tv_bianhao = null;
        target.tv_status = null;

        //----------状态描述------------------------
        target.tv_desr = null;

        //----------护理地址------------------------
        target.rl_address = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_idcard = null;
        target.tv_adress = null;

        //----------护理套餐------------------------
        target.lv_taocan = null;

        //----------套餐时间------------------------
        target.tv_shijian = null;
        target.tv_hetong = null;
        target.ll_xiahetong = null;
        
        //----------底部条------------------------
        target.ll_bottom = null;
        target.btn_order_left = null;
        target.btn_order_center = null;
        target.tv_alldays = null;
        target.tv_allprice = null;
        target.btn_order_right = null;

        //----------电话和服务热线------------------------
        target.tv_dadianhua = null;
        target.tv_kefu = null;
        target.tv_left1= null;

        //----------整体布局---------------------
        target.mRlOrderDetail=null;

    }
}

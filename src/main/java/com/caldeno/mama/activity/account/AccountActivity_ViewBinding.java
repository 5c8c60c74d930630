/*
 * Binds AccountActivity's views from a layout root into its fields and sends taps on thirteen of
 * them to the activity's single onViewClicked handler, which receives the tapped View. The
 * constructor does every lookup and every listener setup in one pass on the UI thread. unbind
 * reverses this: it nulls each bound field on the activity and detaches each listener. The private
 * view fields exist only so unbind can still reach the clickable views after the activity's own
 * fields are cleared. Construction must come before unbind, and unbind can run only once.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private AccountActivity target;

    /**
     * One field per clickable view, kept so unbind can remove that view's listener. Each is
     * assigned right after the matching cast succeeds.
     */
    private View viewLlInfo;
    private View viewLlDingdan;
    private View viewLlYuyue;
    private View viewLlInterview;
    private View viewLlCart;
    private View viewLlQiandao;
    private View viewLlYue;
    private View viewLlJifen;
    private View viewLlShangcheng;
    private View viewLlHuati;
    private View viewLlShoucang;
    private View viewIvBack;
    private View viewIvXiaoxi;

    /**
     * Every lookup is required. If the layout behind source lacks one of these ids, or the view
     * has another type, Utils throws and names the field from the description string. A layout
     * change that renames or removes an id therefore fails here at bind time, not later as a null
     * field.
     */
    @UiThread
    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        // Reused for each clickable view. Each such view needs both a field and a listener, so the
        // raw View is fetched once, cast for the field, then stored for unbind.
        View view;
        target.mIvBackgroud = Utils.findRequiredViewAsType(source, R.id.mIvBackgroud, "field 'mIvBackgroud'", ImageView.class);
        target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tv_desr, "field 'tvDesr'", TextView.class);
        // The description names both the field and the method because a failed lookup here breaks
        // both of them.
        view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onViewClicked'");
        target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", RelativeLayout.class);
        viewLlInfo = view;
        // The anonymous listener captures target, the same activity. DebouncingOnClickListener
        // collapses rapid repeat taps before doClick forwards the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All thirteen listeners forward to this one method, so onViewClicked gets only
                // the clicked View and is the one place that can tell which row was tapped.
                target.onViewClicked(clicked);
            }
        });
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_dingdan, "field 'llDingdan' and method 'onViewClicked'");
        target.llDingdan = Utils.castView(view, R.id.ll_dingdan, "field 'llDingdan'", LinearLayout.class);
        viewLlDingdan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvYuyueCount = Utils.findRequiredViewAsType(source, R.id.tv_yuyue_count, "field 'tvYuyueCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_yuyue, "field 'llYuyue' and method 'onViewClicked'");
        target.llYuyue = Utils.castView(view, R.id.ll_yuyue, "field 'llYuyue'", LinearLayout.class);
        viewLlYuyue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvInterviewCount = Utils.findRequiredViewAsType(source, R.id.tv_interview_count, "field 'tvInterviewCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_interview, "field 'llInterview' and method 'onViewClicked'");
        target.llInterview = Utils.castView(view, R.id.ll_interview, "field 'llInterview'", LinearLayout.class);
        viewLlInterview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
        target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
        viewLlCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From llQiandao on, the rows have no count TextView bound before them, unlike the four
        // rows above.
        view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'llQiandao' and method 'onViewClicked'");
        target.llQiandao = Utils.castView(view, R.id.ll_qiandao, "field 'llQiandao'", LinearLayout.class);
        viewLlQiandao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'onViewClicked'");
        target.llYue = Utils.castView(view, R.id.ll_yue, "field 'llYue'", LinearLayout.class);
        viewLlYue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jifen, "field 'llJifen' and method 'onViewClicked'");
        target.llJifen = Utils.castView(view, R.id.ll_jifen, "field 'llJifen'", LinearLayout.class);
        viewLlJifen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shangcheng, "field 'llShangcheng' and method 'onViewClicked'");
        target.llShangcheng = Utils.castView(view, R.id.ll_shangcheng, "field 'llShangcheng'", LinearLayout.class);
        viewLlShangcheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_huati, "field 'llHuati' and method 'onViewClicked'");
        target.llHuati = Utils.castView(view, R.id.ll_huati, "field 'llHuati'", LinearLayout.class);
        viewLlHuati = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shoucang, "field 'llShoucang' and method 'onViewClicked'");
        target.llShoucang = Utils.castView(view, R.id.ll_shoucang, "field 'llShoucang'", LinearLayout.class);
        viewLlShoucang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // scvScro, tvTitle and top are bound as plain fields with no listener.
        target.scvScro = Utils.findRequiredViewAsType(source, R.id.scv_scro, "field 'scvScro'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_xiaoxi, "field 'ivXiaoxi' and method 'onViewClicked'");
        target.ivXiaoxi = Utils.castView(view, R.id.iv_xiaoxi, "field 'ivXiaoxi'", ImageView.class);
        viewIvXiaoxi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each lookup is independent, so the order only decides which missing id is reported
        // first.
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    }

    /**
     * Clears this.target before anything else, so a repeat call throws IllegalStateException
     * instead of touching the fields of an activity that may already be gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        AccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected with their hierarchy even
        // while the activity object is still referenced.
        target.mIvBackgroud = null;
        target.ivHeadimg = null;
        target.tvName = null;
        target.tvDesr = null;
        target.llInfo = null;
        target.tvOrderCount = null;
        target.llDingdan = null;
        target.tvYuyueCount = null;
        target.llYuyue = null;
        target.tvInterviewCount = null;
        target.llInterview = null;
        target.tvCarCount = null;
        target.llCart = null;
        target.llQiandao = null;
        target.llYue = null;
        target.llJifen = null;
        target.llShangcheng = null;
        target.llHuati = null;
        target.llShoucang = null;
        target.scvScro = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivXiaoxi = null;
        target.top = null;

        // Each anonymous listener holds target. Leaving one on a view would keep the activity
        // reachable through that view, so every listener is removed before its field is dropped.
        viewLlInfo.setOnClickListener(null);
        viewLlInfo = null;
        viewLlDingdan.setOnClickListener(null);
        viewLlDingdan = null;
        viewLlYuyue.setOnClickListener(null);
        viewLlYuyue = null;
        viewLlInterview.setOnClickListener(null);
        viewLlInterview = null;
        viewLlCart.setOnClickListener(null);
        viewLlCart = null;
        viewLlQiandao.setOnClickListener(null);
        viewLlQiandao = null;
        viewLlYue.setOnClickListener(null);
        viewLlYue = null;
        viewLlJifen.setOnClickListener(null);
        viewLlJifen = null;
        viewLlShangcheng.setOnClickListener(null);
        viewLlShangcheng = null;
        viewLlHuati.setOnClickListener(null);
        viewLlHuati = null;
        viewLlShoucang.setOnClickListener(null);
        viewLlShoucang = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvXiaoxi.setOnClickListener(null);
        viewIvXiaoxi = null;
    }
}

/*
 * Wires an activity's layout views into its fields and click handling. The constructor looks up
 * each view by id in the given root view and assigns it to a matching field on the target. Ten of
 * those views also get a click listener that forwards every click to the target's single
 * onViewClicked method, which has to tell them apart by the clicked view. Those ten views are also
 * kept in fields here so that unbind can later detach their listeners after it has nulled every
 * bound field on the target.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.ScrollChangeScrollView;
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;

public class OptimizingStoreDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set in the constructor and cleared by unbind, which
     * uses null as its "already unbound" marker.
     */
    private OptimizingStoreDetailsActivity target;

    /**
     * Each viewXxx field keeps one of the ten clickable views solely so unbind can remove its
     * listener; the cast copies live on the target and are nulled separately.
     */
    private View viewLlBottomphone;
    private View viewLlBottomColletion;
    private View viewLlBottomqianyue;
    private View viewLlMommyStrictlySelectedMore;
    private View viewLlSynthesis;
    private View viewLlPrice;
    private View viewLlSales;
    private View viewLlClassify;
    private View viewIvBcak;
    private View viewIvShare;

    /**
     * Must run on the main thread because it touches views and sets listeners; source is the root
     * to search, and target's view fields must be accessible from this package because they are
     * assigned directly.
     */
    @UiThread
    public OptimizingStoreDetailsActivity_ViewBinding(OptimizingStoreDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and the description string
        // names the field and method in that error, so a layout missing a required id fails at
        // bind time rather than later.
        view = Utils.findRequiredView(source, R.id.llBottomphone, "field 'llBottomphone' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and throws with the field
        // description if the layout declares another type at this id.
        target.llBottomphone = Utils.castView(view, R.id.llBottomphone, "field 'llBottomphone'", LinearLayout.class);
        // Held for unbind; without it the listener could not be cleared once the target's field is
        // nulled.
        viewLlBottomphone = view;
        // The anonymous listener captures target, so while attached the view keeps the activity
        // reachable; DebouncingOnClickListener drops rapid repeat clicks before they reach
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view through unchanged, so all ten clickable views share this
                // one handler.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.llBottomColletion, "field 'llBottomColletion' and method 'onViewClicked'");
        target.llBottomColletion = Utils.castView(view, R.id.llBottomColletion, "field 'llBottomColletion'", LinearLayout.class);
        viewLlBottomColletion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType does the lookup and type check in one call; used for views that
        // have no click handler and need no kept reference.
        target.tvQianyue = Utils.findRequiredViewAsType(source, R.id.tvQianyue, "field 'tvQianyue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llBottomqianyue, "field 'llBottomqianyue' and method 'onViewClicked'");
        target.llBottomqianyue = Utils.castView(view, R.id.llBottomqianyue, "field 'llBottomqianyue'", LinearLayout.class);
        viewLlBottomqianyue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvDesr = Utils.findRequiredViewAsType(source, R.id.tvDesr, "field 'tvDesr'", TextView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
        target.ivInfolocation = Utils.findRequiredViewAsType(source, R.id.ivInfolocation, "field 'ivInfolocation'", ImageView.class);
        target.tvInfolocation = Utils.findRequiredViewAsType(source, R.id.tvInfolocation, "field 'tvInfolocation'", TextView.class);
        target.llInfolocation = Utils.findRequiredViewAsType(source, R.id.llInfolocation, "field 'llInfolocation'", LinearLayout.class);
        target.ivInfophone = Utils.findRequiredViewAsType(source, R.id.ivInfophone, "field 'ivInfophone'", ImageView.class);
        target.tvInfophone = Utils.findRequiredViewAsType(source, R.id.tvInfophone, "field 'tvInfophone'", TextView.class);
        target.llInfophone = Utils.findRequiredViewAsType(source, R.id.llInfophone, "field 'llInfophone'", LinearLayout.class);
        target.ivInfotime = Utils.findRequiredViewAsType(source, R.id.ivInfotime, "field 'ivInfotime'", ImageView.class);
        target.tvInfotime = Utils.findRequiredViewAsType(source, R.id.tvInfotime, "field 'tvInfotime'", TextView.class);
        target.llInfotime = Utils.findRequiredViewAsType(source, R.id.llInfotime, "field 'llInfotime'", LinearLayout.class);
        // Same find, cast, keep and listen sequence as the bottom buttons; the order of these
        // calls does not matter, since each lookup is independent.
        view = Utils.findRequiredView(source, R.id.llMommyStrictlySelectedMore, "field 'llMommyStrictlySelectedMore' and method 'onViewClicked'");
        target.llMommyStrictlySelectedMore = Utils.castView(view, R.id.llMommyStrictlySelectedMore, "field 'llMommyStrictlySelectedMore'", LinearLayout.class);
        viewLlMommyStrictlySelectedMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llMommyStrictlySelected = Utils.findRequiredViewAsType(source, R.id.llMommyStrictlySelected, "field 'llMommyStrictlySelected'", LinearLayout.class);
        target.hsvMommyStrictlySelected = Utils.findRequiredViewAsType(source, R.id.hsvMommyStrictlySelected, "field 'hsvMommyStrictlySelected'", HorizontalScrollView.class);
        target.tvSynthesis = Utils.findRequiredViewAsType(source, R.id.tvSynthesis, "field 'tvSynthesis'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llSynthesis, "field 'llSynthesis' and method 'onViewClicked'");
        target.llSynthesis = Utils.castView(view, R.id.llSynthesis, "field 'llSynthesis'", LinearLayout.class);
        viewLlSynthesis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.ivPriceUp = Utils.findRequiredViewAsType(source, R.id.ivPriceUp, "field 'ivPriceUp'", ImageView.class);
        target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.ivPriceDown, "field 'ivPriceDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llPrice, "field 'llPrice' and method 'onViewClicked'");
        target.llPrice = Utils.castView(view, R.id.llPrice, "field 'llPrice'", LinearLayout.class);
        viewLlPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'tvSales'", TextView.class);
        target.ivSalesUp = Utils.findRequiredViewAsType(source, R.id.ivSalesUp, "field 'ivSalesUp'", ImageView.class);
        target.ivSalesDown = Utils.findRequiredViewAsType(source, R.id.ivSalesDown, "field 'ivSalesDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llSales, "field 'llSales' and method 'onViewClicked'");
        target.llSales = Utils.castView(view, R.id.llSales, "field 'llSales'", LinearLayout.class);
        viewLlSales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tvClassify, "field 'tvClassify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llClassify, "field 'llClassify' and method 'onViewClicked'");
        target.llClassify = Utils.castView(view, R.id.llClassify, "field 'llClassify'", LinearLayout.class);
        viewLlClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A project-specific grid and scroll view are bound the same way; the class given must
        // match the layout's declared type or the cast check throws.
        target.mgvGoods = Utils.findRequiredViewAsType(source, R.id.mgvGoods, "field 'mgvGoods'", MyGridView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
        target.sllAll = Utils.findRequiredViewAsType(source, R.id.sllAll, "field 'sllAll'", ScrollChangeScrollView.class);
        // Back and share icons are ImageViews, so castView is given ImageView.class here, not
        // LinearLayout.class.
        view = Utils.findRequiredView(source, R.id.ivBcak, "field 'ivBcak' and method 'onViewClicked'");
        target.ivBcak = Utils.castView(view, R.id.ivBcak, "field 'ivBcak'", ImageView.class);
        viewIvBcak = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.llYouhui = Utils.findRequiredViewAsType(source, R.id.llYouhui, "field 'llYouhui'", LinearLayout.class);
        target.llProductTitle = Utils.findRequiredViewAsType(source, R.id.llProductTitle, "field 'llProductTitle'", LinearLayout.class);
        target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.ivShoucang, "field 'ivShoucang'", ImageView.class);
        target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tvShoucang, "field 'tvShoucang'", TextView.class);
    }

    /**
     * Subclasses that override must call this, because it is the only place the listeners and
     * field references are released.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Copies the field to a local so it can be cleared before the fields are nulled and still
        // be used to reach them.
        OptimizingStoreDetailsActivity target = this.target;
        // A second call finds target already null and throws, so unbind is strictly one-shot.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view fields lets the activity drop its view hierarchy; any use of these
        // fields after unbind hits null.
        target.llBottomphone = null;
        target.llBottomColletion = null;
        target.tvQianyue = null;
        target.llBottomqianyue = null;
        target.llBottom = null;
        target.sdvImg = null;
        target.tvName = null;
        target.tvDesr = null;
        target.rlTop = null;
        target.ivInfolocation = null;
        target.tvInfolocation = null;
        target.llInfolocation = null;
        target.ivInfophone = null;
        target.tvInfophone = null;
        target.llInfophone = null;
        target.ivInfotime = null;
        target.tvInfotime = null;
        target.llInfotime = null;
        target.llMommyStrictlySelectedMore = null;
        target.llMommyStrictlySelected = null;
        target.hsvMommyStrictlySelected = null;
        target.tvSynthesis = null;
        target.llSynthesis = null;
        target.tvPrice = null;
        target.ivPriceUp = null;
        target.ivPriceDown = null;
        target.llPrice = null;
        target.tvSales = null;
        target.ivSalesUp = null;
        target.ivSalesDown = null;
        target.llSales = null;
        target.tvClassify = null;
        target.llClassify = null;
        target.mgvGoods = null;
        target.llHeader = null;
        target.sllAll = null;
        target.ivBcak = null;
        target.ivShare = null;
        target.tvTitle = null;
        target.top = null;
        target.llYouhui = null;
        target.llProductTitle = null;
        target.ivShoucang = null;
        target.tvShoucang = null;

        // Removing each listener breaks the view-to-listener-to-activity reference chain; the kept
        // view is then nulled too, so after this no reference to any bound view remains here.
        viewLlBottomphone.setOnClickListener(null);
        viewLlBottomphone = null;
        viewLlBottomColletion.setOnClickListener(null);
        viewLlBottomColletion = null;
        viewLlBottomqianyue.setOnClickListener(null);
        viewLlBottomqianyue = null;
        viewLlMommyStrictlySelectedMore.setOnClickListener(null);
        viewLlMommyStrictlySelectedMore = null;
        viewLlSynthesis.setOnClickListener(null);
        viewLlSynthesis = null;
        viewLlPrice.setOnClickListener(null);
        viewLlPrice = null;
        viewLlSales.setOnClickListener(null);
        viewLlSales = null;
        viewLlClassify.setOnClickListener(null);
        viewLlClassify = null;
        viewIvBcak.setOnClickListener(null);
        viewIvBcak = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
    }
}

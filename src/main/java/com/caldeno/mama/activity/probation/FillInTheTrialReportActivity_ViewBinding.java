/*
 * Connects FillInTheTrialReportActivity's annotated fields to views in a layout and routes clicks
 * on the five row layouts to its onViewClicked. The constructor looks up each view by id in
 * source, checks its type and stores it in the target's package-private fields. The rows that take
 * clicks are also kept here so their listeners can be removed later. unbind reverses all of this:
 * it clears every target field and listener, and it may be called only once, after which the
 * target is no longer held.
 */
package com.caldeno.mama.activity.probation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 填写试用报告
 */

public class FillInTheTrialReportActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which nulls it first so that a second call is
     * detected.
     */
    private FillInTheTrialReportActivity target;

    /**
     * Row views that were given click listeners, kept here so unbind can detach them after the
     * target's fields have been cleared.
     */
    private View facadeView;
    private View materialsView;
    private View feelView;
    private View elseView;
    private View userInfoView;

    /**
     * Must run on the UI thread. Each lookup throws if the id is absent or the view has the wrong
     * type, and it puts the quoted description in the message, so a layout missing any of these
     * ids fails at bind time rather than later.
     */
    @UiThread
    public FillInTheTrialReportActivity_ViewBinding(final FillInTheTrialReportActivity target, View source) {
        this.target = target;

        View view;
        target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.mtvTitle, "field 'mtvTitle'", MyTitleView.class);
        target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdvImage, "field 'sdvImage'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tvUserInfo, "field 'tvUserInfo'", TextView.class);
        target.tvZhuti = Utils.findRequiredViewAsType(source, R.id.tvZhuti, "field 'tvZhuti'", TextView.class);
        target.etZhuti = Utils.findRequiredViewAsType(source, R.id.etZhuti, "field 'etZhuti'", EditText.class);
        target.tvPingfen = Utils.findRequiredViewAsType(source, R.id.tvPingfen, "field 'tvPingfen'", TextView.class);
        target.mSbFirstStep = Utils.findRequiredViewAsType(source, R.id.mSbFirstStep, "field 'mSbFirstStep'", StarBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.etFacade = Utils.findRequiredViewAsType(source, R.id.etFacade, "field 'etFacade'", TextView.class);
        // Fetched as a plain View first so the same reference can be cast into the field,
        // remembered for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.llFacade, "field 'llFacade' and method 'onViewClicked'");
        target.llFacade = Utils.castView(view, R.id.llFacade, "field 'llFacade'", LinearLayout.class);
        facadeView = view;
        // The debouncing listener drops clicks that arrive before the re-enable step posted after
        // the previous click has run, so a quick double tap opens the section screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etMaterials = Utils.findRequiredViewAsType(source, R.id.etMaterials, "field 'etMaterials'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llMaterials, "field 'llMaterials' and method 'onViewClicked'");
        target.llMaterials = Utils.castView(view, R.id.llMaterials, "field 'llMaterials'", LinearLayout.class);
        materialsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etFeel = Utils.findRequiredViewAsType(source, R.id.etFeel, "field 'etFeel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llFeel, "field 'llFeel' and method 'onViewClicked'");
        target.llFeel = Utils.castView(view, R.id.llFeel, "field 'llFeel'", LinearLayout.class);
        feelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etElse = Utils.findRequiredViewAsType(source, R.id.etElse, "field 'etElse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llElse, "field 'llElse' and method 'onViewClicked'");
        target.llElse = Utils.castView(view, R.id.llElse, "field 'llElse'", LinearLayout.class);
        elseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llUserInfo gets the same forwarding listener, and onViewClicked tells the rows apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.llUserInfo, "field 'llUserInfo' and method 'onViewClicked'");
        target.llUserInfo = Utils.castView(view, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Status labels that onActivityResult sets to show a section has been added.
        target.tvFacade = Utils.findRequiredViewAsType(source, R.id.tvFacade, "field 'tvFacade'", TextView.class);
        target.tvMarerials = Utils.findRequiredViewAsType(source, R.id.tvMarerials, "field 'tvMarerials'", TextView.class);
        target.tvFeel = Utils.findRequiredViewAsType(source, R.id.tvFeel, "field 'tvFeel'", TextView.class);
        target.tvElse = Utils.findRequiredViewAsType(source, R.id.tvElse, "field 'tvElse'", TextView.class);
    }

    /**
     * Clears the target reference before the fields, so a repeat call fails the null check and
     * throws IllegalStateException instead of touching views that were already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        FillInTheTrialReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer keeps references to these views.
        target.mtvTitle = null;
        target.sdvImage = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.tvUserInfo = null;
        target.tvZhuti = null;
        target.etZhuti = null;
        target.tvPingfen = null;
        target.mSbFirstStep = null;
        target.etContent = null;
        target.etFacade = null;
        target.llFacade = null;
        target.etMaterials = null;
        target.llMaterials = null;
        target.etFeel = null;
        target.llFeel = null;
        target.etElse = null;
        target.llElse = null;
        target.llUserInfo = null;
        target.tvFacade = null;
        target.tvMarerials = null;
        target.tvFeel = null;
        target.tvElse = null;

        // The anonymous listeners capture the target, so removing them from the stored rows
        // releases the remaining references to the activity.
        facadeView.setOnClickListener(null);
        facadeView = null;
        materialsView.setOnClickListener(null);
        materialsView = null;
        feelView.setOnClickListener(null);
        feelView = null;
        elseView.setOnClickListener(null);
        elseView = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
    }
}

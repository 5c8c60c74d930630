/*
 * Binds the views of a personal-center screen into fields of PersonalCenterActivity and routes
 * taps on nine of them to its single onViewClicked handler. The constructor looks up each view by
 * resource id inside the given source view and casts it into the target's field. For each
 * clickable view it also attaches a debouncing listener and keeps its own reference to that view.
 * unbind reverses this: it clears the target's fields, detaches every listener through the kept
 * references, and marks the binding spent so it can run only once.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
	 */
	private PersonalCenterActivity target;

	/**
	 * Each clickable view is held here as well as in the target, because unbind nulls the target's
	 * fields first and still needs these references to remove the listeners.
	 */
	private View rlLeftArrowView;
	private View relLaoutView;
	private View centerOrderView;
	private View centerViewView;
	private View centerAppointmentView;
	private View centerCollectionView;
	private View attentionView;
	private View fansView;
	private View circleView;

	@UiThread
	public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent from source, and the description string
		// names the field and method in that error. A missing or renamed layout id therefore fails
		// at bind time rather than later as a null field.
		view = Utils.findRequiredView(source, R.id.mRlLeftArrow, "field 'mRlLeftArrow' and method 'onViewClicked'");
		target.mRlLeftArrow = Utils.castView(view, R.id.mRlLeftArrow, "field 'mRlLeftArrow'", RelativeLayout.class);
		rlLeftArrowView = view;
		// The debouncing listener drops a further click that arrives before the current one has
		// been handled, so a double tap does not run onViewClicked twice. All nine listeners call
		// the same method with the tapped view, so the handler can tell them apart only from that
		// view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// The avatar and the four text fields below are bound without listeners, so they get no
		// kept view reference.
		target.mIvPersonalAvatar = Utils.findRequiredViewAsType(source, R.id.mIvPersonalAvatar, "field 'mIvPersonalAvatar'", SimpleDraweeView.class);
		view = Utils.findRequiredView(source, R.id.rel_laout, "field 'relLaout' and method 'onViewClicked'");
		target.relLaout = Utils.castView(view, R.id.rel_laout, "field 'relLaout'", RelativeLayout.class);
		relLaoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.mRlCenterOrder, "field 'mRlCenterOrder' and method 'onViewClicked'");
		target.mRlCenterOrder = Utils.castView(view, R.id.mRlCenterOrder, "field 'mRlCenterOrder'", RelativeLayout.class);
		centerOrderView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.mRlCenterView, "field 'mRlCenterView' and method 'onViewClicked'");
		target.mRlCenterView = Utils.castView(view, R.id.mRlCenterView, "field 'mRlCenterView'", RelativeLayout.class);
		centerViewView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.mRlCenterAppointment, "field 'mRlCenterAppointment' and method 'onViewClicked'");
		target.mRlCenterAppointment = Utils.castView(view, R.id.mRlCenterAppointment, "field 'mRlCenterAppointment'", RelativeLayout.class);
		centerAppointmentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.mRlCenterCollection, "field 'mRlCenterCollection' and method 'onViewClicked'");
		target.mRlCenterCollection = Utils.castView(view, R.id.mRlCenterCollection, "field 'mRlCenterCollection'", RelativeLayout.class);
		centerCollectionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mTxtCenterName = Utils.findRequiredViewAsType(source, R.id.mTxtCenterName, "field 'mTxtCenterName'", TextView.class);
		target.mTxtCenterAttention = Utils.findRequiredViewAsType(source, R.id.mTxtCenterAttention, "field 'mTxtCenterAttention'", TextView.class);
		target.mTxtCenterFans = Utils.findRequiredViewAsType(source, R.id.mTxtCenterFans, "field 'mTxtCenterFans'", TextView.class);
		target.mTxtCenterCircles = Utils.findRequiredViewAsType(source, R.id.mTxtCenterCircles, "field 'mTxtCenterCircles'", TextView.class);
		view = Utils.findRequiredView(source, R.id.mLlCenterAttention, "field 'mLlCenterAttention' and method 'onViewClicked'");
		target.mLlCenterAttention = Utils.castView(view, R.id.mLlCenterAttention, "field 'mLlCenterAttention'", LinearLayout.class);
		attentionView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.mLlCenterFans, "field 'mLlCenterFans' and method 'onViewClicked'");
		target.mLlCenterFans = Utils.castView(view, R.id.mLlCenterFans, "field 'mLlCenterFans'", LinearLayout.class);
		fansView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.mLlCenterCircle, "field 'mLlCenterCircle' and method 'onViewClicked'");
		target.mLlCenterCircle = Utils.castView(view, R.id.mLlCenterCircle, "field 'mLlCenterCircle'", LinearLayout.class);
		circleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PersonalCenterActivity target = this.target;
		// A second call fails here because the first call nulled target. The check runs before
		// anything is cleared, so a repeated call changes nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears every field the constructor set, so the activity holds no references to views
		// after unbinding.
		target.mRlLeftArrow = null;
		target.mIvPersonalAvatar = null;
		target.relLaout = null;
		target.mRlCenterOrder = null;
		target.mRlCenterView = null;
		target.mRlCenterAppointment = null;
		target.mRlCenterCollection = null;
		target.mTxtCenterName = null;
		target.mTxtCenterAttention = null;
		target.mTxtCenterFans = null;
		target.mTxtCenterCircles = null;
		target.mLlCenterAttention = null;
		target.mLlCenterFans = null;
		target.mLlCenterCircle = null;

		// Each listener is removed before its reference is dropped. The listeners capture target,
		// so leaving them attached would keep the activity reachable from the views.
		rlLeftArrowView.setOnClickListener(null);
		rlLeftArrowView = null;
		relLaoutView.setOnClickListener(null);
		relLaoutView = null;
		centerOrderView.setOnClickListener(null);
		centerOrderView = null;
		centerViewView.setOnClickListener(null);
		centerViewView = null;
		centerAppointmentView.setOnClickListener(null);
		centerAppointmentView = null;
		centerCollectionView.setOnClickListener(null);
		centerCollectionView = null;
		attentionView.setOnClickListener(null);
		attentionView = null;
		fansView.setOnClickListener(null);
		fansView = null;
		circleView.setOnClickListener(null);
		circleView = null;
	}
}

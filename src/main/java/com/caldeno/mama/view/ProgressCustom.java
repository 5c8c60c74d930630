/*
 * Shows a progress bar with start, end and current value labels, and slides the current-value
 * label sideways so it sits above the filled end of the bar. The layout is inflated straight into
 * this RelativeLayout, and the child views are looked up once. A one-time pre-draw listener stores
 * the bar's pixel width in progressWidth. setCurrentProgress then turns progress/max into a left
 * margin for the label. Until that first draw, progressWidth is 0, so the label stays at the left
 * edge. Set the max before the progress, because the offset is computed from the max held at that
 * moment.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;

public class ProgressCustom extends RelativeLayout {

	private View rootView;
	private TextView currentText;
	private ProgressBar progressBar;
	private TextView startText;
	private TextView endText;
	private LinearLayout contentLayout;
	/**
	 * Pixel width of the bar, taken once at the first pre-draw and never updated afterwards.
	 */
	private int progressWidth;

	public ProgressCustom(Context context) {
		this(context, null);
	}

	public ProgressCustom(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProgressCustom(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	private void initViews() {
		rootView = LayoutInflater.from(getContext()).inflate(
				R.layout.view_progress_custom, this);
		currentText = (TextView) rootView
				.findViewById(R.id.mTxtProgressCurrent);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
		startText = (TextView) rootView
				.findViewById(R.id.mTxtProgressStartValue);
		endText = (TextView) rootView.findViewById(R.id.mTxtProgressEndValue);
		contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);

		// 为了获取progress的宽度
		progressBar.getViewTreeObserver().addOnPreDrawListener(
				new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						progressWidth = progressBar.getWidth();
						Log.d("Debug", "获取宽度" + progressWidth + ",:"
								+ contentLayout.getWidth());
						progressBar.getViewTreeObserver()
								.removeOnPreDrawListener(this);
						// The listener removes itself before returning, so it runs once. Returning
						// false cancels only the current draw pass.
						return false;
					}
				});
	}

	/**
	 * Only the label text changes here; the bar and the label position are set separately through
	 * setCurrentProgress.
	 */
	public void setCurrentValue(int currentValue) {
		currentText.setText("" + currentValue);
	}

	public void setEndValue(int value) {
		endText.setText("" + value);
	}

	public void setStartValue(int value) {
		startText.setText("" + value);
	}

	public void setMaxProgress(int max) {
		progressBar.setMax(max);
	}

	public void setCurrentProgress(float progress) {
		// The bar gets the truncated int, but the margin below uses the full float value.
		progressBar.setProgress((int) progress);
		// Float division, e.g. progress 30, max 100, width 400 gives 30/100*400 = 120 px. With a
		// max of 0 the result is Infinity or NaN, which the cast turns into Integer.MAX_VALUE or
		// 0.
		int valueProgressWidth = (int) (progress / progressBar.getMax() * progressWidth);
		Log.d("Debug", "距离左边" + valueProgressWidth);
		// The label's layout params must be MarginLayoutParams. setLayoutParams is called again so
		// the new left margin is laid out.
		MarginLayoutParams margin = (MarginLayoutParams) currentText
				.getLayoutParams();
		margin.setMargins(valueProgressWidth, 0, 0, 0);
		currentText.setLayoutParams(margin);
	}

}

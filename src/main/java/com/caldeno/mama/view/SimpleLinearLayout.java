/*
 * A LinearLayout base class whose two constructors store the context, create an initialized flag
 * set to false, and then call the overridable init hook, which is empty here.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public class SimpleLinearLayout extends LinearLayout {

	protected Context context;
	protected View contentView;
	protected AtomicBoolean initialized;

	public SimpleLinearLayout(Context context) {
		super(context);
		this.context = context;
		this.initialized = new AtomicBoolean(false);
		init();
	}

	public SimpleLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initialized = new AtomicBoolean(false);
		init();
	}

	/**
	 * Runs from the constructors, so any subclass field initializers have not yet run when an
	 * override executes.
	 */
	protected void init() {

	}
}

/*
 * A ViewPager whose touch paging can be switched off. While scrollable is false, both touch hooks
 * return false, so swipes are neither intercepted from children nor turn pages. setCurrentItem
 * calls still work.
 */
package com.caldeno.mama.view.looper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 基本ViewPager封装
 */
public class MyBaseViewPager extends ViewPager {

	private boolean scrollable = true;

	public MyBaseViewPager(Context context) {
		super(context);
	}

	public MyBaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置是否可滑动
	 * @param isScrollable
	 */
	public void setScrollable(boolean isScrollable) {
		this.scrollable = isScrollable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (this.scrollable) {
			
			return super.onInterceptTouchEvent(ev);
		}
		// Returning false leaves the gesture to child views.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (this.scrollable) {
			return super.onTouchEvent(ev);
		}
		return false;
	}
}

/*
 * A ViewPager whose touch interception swallows any exception thrown by the base ViewPager logic
 * and then does not intercept that event.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageViewPager extends ViewPager{

	public ImageViewPager(Context context) {
		super(context);
	}
	
	public ImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean isParentOnIntercepted = false;
		try{
			// If the base call throws, the flag keeps its false default, so the touch goes on to
			// the children.
			isParentOnIntercepted = super.onInterceptTouchEvent(ev);
		}catch(Exception e){
			
		}
		return isParentOnIntercepted;
	}

	
}

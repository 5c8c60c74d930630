/*
 * A ListView that listens to its own scrolling and, while row 0 is on screen, tells the view two
 * levels above it whether it may intercept this list's touches. It allows that when the first
 * row's top is at or below the list's top edge, and blocks it once the list is scrolled partway
 * into that row; reaching the last row with its bottom flush sets a flag.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class Item2ListView extends ListView implements AbsListView.OnScrollListener{
	
	boolean reachedTop = false; 
    /**
     * Set once the last row shows fully; no code here clears it.
     */
    boolean reachedBottom = false;
    
	public Item2ListView(Context context) {
		super(context);
		// The list is its own single scroll listener, so setting another listener elsewhere ends
		// the parent-intercept handling.
		setOnScrollListener(this);
	}
	
	public Item2ListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnScrollListener(this);
    }
	

	public Item2ListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view,int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (visibleItemCount > 0 && firstVisibleItem == 0)
        {
            // Child 0 is the row at position 0 here; a top of 0 or more means the list shows its
            // very top.
            if (view.getChildAt(0).getTop() >= 0)
            {
                getParent().getParent().requestDisallowInterceptTouchEvent(false);//父控件可拦截本控件touch事件
            }
            else
                getParent().getParent().requestDisallowInterceptTouchEvent(true);//父控件不拦截本控件touch事件
        }
        else if (totalItemCount > 0
                && view.getLastVisiblePosition() == totalItemCount - 1
                && view.getBottom() == view.getChildAt(
                        view.getChildCount() - 1).getBottom())
        {
            reachedBottom = true;
        }
	}
}

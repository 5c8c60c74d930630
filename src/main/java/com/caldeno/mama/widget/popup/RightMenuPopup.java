/*
 * Shows a small action menu with share, collection and cart buttons and turns each press into a
 * handler message. The constructor flags decide which buttons are visible and which collection
 * icon is drawn. Every press in onClick sends its code and then dismisses the popup. A release
 * above, below or left of pop_layout also dismisses it; releases to the right are not tested.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alidao.mama.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RightMenuPopup extends PopupWindow implements OnClickListener {

	private Handler handler;
	private Context context;
	private View rootView;
	/**
	 * Kept as a field because onClick uses it to choose the share message code.
	 */
	private boolean hideCollection;
	private boolean showCart;

	private ImageView shareButton, collectionButton, cartButton;
	
	/**
	 * collection picks the collection button's icon, showCart shows or hides the cart button, and
	 * hideCollection hides the collection button and changes the share code. Unlike the other
	 * popups here, this one calls PopupWindow's no-argument constructor and never hands the
	 * context to the superclass.
	 */
	public RightMenuPopup(Handler handler, Context context, boolean collection, boolean showCart, boolean hideCollection) {
		this.handler = handler;
		this.hideCollection = hideCollection;
		this.context = context;
		this.showCart = showCart;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.popupwindow_right, null);
		shareButton = (ImageView) rootView.findViewById(R.id.iv_share);
		collectionButton = (ImageView) rootView.findViewById(R.id.iv_collection);
		cartButton = (ImageView) rootView.findViewById(R.id.iv_gouwuche);
		if(hideCollection){
			collectionButton.setVisibility(View.GONE);
		} else {
			collectionButton.setVisibility(View.VISIBLE);
		}
		if(!showCart){
			cartButton.setVisibility(View.GONE);
		} else {
			cartButton.setVisibility(View.VISIBLE);
		}
		// true shows store_right_collection and false shows store_right_cancle_collection; the
		// icon is fixed for the popup's lifetime.
		if (collection) {
			collectionButton.setBackgroundResource(R.drawable.store_right_collection);
		} else {
			collectionButton.setBackgroundResource(R.drawable.store_right_cancle_collection);
		}
		collectionButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		cartButton.setOnClickListener(this);
		this.setContentView(rootView);
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Dismiss when released above, below or left of the popup content
		rootView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                int top = rootView.findViewById(R.id.pop_layout).getTop();
                int bottom = rootView.findViewById(R.id.pop_layout).getBottom();
                int left = rootView.findViewById(R.id.pop_layout).getLeft();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if(event.getAction() == MotionEvent.ACTION_UP){
	                // x is compared only against left, so a release to the right of pop_layout
	                // within its vertical span leaves the menu open.
	                if(y>bottom ||x<left ||y<top){
	                    dismiss();
	                }
                }                
                return true;
			}
		});
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		switch (view.getId()) {
		case R.id.iv_share:
			// The share button sends 10010 when the collection button is visible and 1197 when it
			// is hidden. For example, hideCollection true gives 1197.
			if(!hideCollection){
				handler.obtainMessage(10010).sendToTarget();
			} else {
				handler.obtainMessage(1197).sendToTarget();
			}
			break;
		case R.id.iv_collection:
			// Collection sends a bare 10004 with no obj or arg, so the receiver must track the
			// current collected state itself.
			handler.obtainMessage(10004).sendToTarget();
			break;
		case R.id.iv_gouwuche:
			handler.obtainMessage(1196).sendToTarget();
			break;
		default:
			break;
		}
		// Runs after the switch for every id, the default branch included, so any press closes the
		// menu.
		dismiss();
	}
	
}

/*
 * Shows a full-window list of name/value beans, keeps a single selected flag on the tapped one and
 * reports the choice to the caller's handler. The constructor inflates popup_selecter_top and
 * loads the beans into a NameValueAdapter. It wires a row click listener and a release listener on
 * the root view. A tap runs selectItem, posts message 10004 with the caller's key as obj and the
 * row index as arg1, then dismisses. A release above or below pop_layout dismisses without sending
 * anything.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alidao.mama.R;
import com.caldeno.mama.adapter.NameValueAdapter;
import com.caldeno.mama.bean.NameValueBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class NameValueSelectPopup extends PopupWindow {

	/**
	 * The empty list is only a default; the constructor stores the caller's list reference, so
	 * setSelect calls change the caller's beans.
	 */
	private List<NameValueBean> items = new ArrayList<NameValueBean>();
	private Handler handler;
	private Context context;
	NameValueAdapter adapter;
	ListView listView;
	private View rootView;
	private String key;
	public NameValueSelectPopup(Context context, Handler handler, String key, List<NameValueBean> items) {
		super(context);
		this.handler = handler;
		this.context = context;
		this.key = key;
		this.items = items;
		adapter = new NameValueAdapter(handler, context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.popup_selecter_top, null);
		listView= (ListView)rootView.findViewById(R.id.lv_select);
		
		listView.setAdapter(adapter);
		// The adapter gets its data before the click listener exists, so no tap can arrive against
		// an empty list.
		adapter.setNameValues(this.items);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
	    	@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				selectItem(position);
				Message message = NameValueSelectPopup.this.handler.obtainMessage(10004);
				// The key, not the bean, goes in obj. The receiver reads arg1 to find the entry in
				// its own copy of the list.
				message.obj = NameValueSelectPopup.this.key;
				message.arg1 = position;
				message.sendToTarget();
				dismiss();
			}
		});
		this.setContentView(rootView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Dismiss when released above or below the popup content
		rootView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                int top = rootView.findViewById(R.id.pop_layout).getTop();
                int bottom = rootView.findViewById(R.id.pop_layout).getBottom();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if(event.getAction() == MotionEvent.ACTION_UP){
	                // Only vertical bounds are compared; horizontal position is ignored because
	                // the popup is set to MATCH_PARENT width.
	                if(y>bottom ||y<top){
	                    dismiss();
	                }
                }                
                return true;
			}
		});
	}
	
	/**
	 * Clears every flag except the one at position, then pushes the same list back into the
	 * adapter and redraws. Example: position 0 of four beans leaves true, false, false, false;
	 * position -1 leaves all false.
	 */
	private void selectItem(int position){
		for(int i = 0; i < items.size(); i++){
			if(i == position){
				items.get(i).setSelect(true);
			} else {
				items.get(i).setSelect(false);
			}
		}
		adapter.setNameValues(items);
		adapter.notifyDataSetChanged();
	}

}

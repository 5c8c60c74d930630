/*
 * Shows a full-window list of shopping key/value beans, marks the tapped one as the only selected
 * entry and posts the choice to the caller's handler. The constructor inflates popup_selecter_top
 * and fills a TopSelectAdapter with the caller's list. It also wires the row click and the
 * root-view release listener. A tap calls selectItem, sends message 10004 with the caller's key in
 * obj and the index in arg1, then dismisses. A release above or below pop_layout closes the popup
 * without a message.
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
import com.caldeno.mama.adapter.TopSelectAdapter;
import com.caldeno.mama.bean.ShopingKeyValue;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ShopSelectPopup extends PopupWindow {

	/**
	 * The constructor overwrites this with the caller's list, so selection changes land on the
	 * caller's ShopingKeyValue objects.
	 */
	private List<ShopingKeyValue> items = new ArrayList<ShopingKeyValue>();
	private Handler handler;
	private Context context;
	TopSelectAdapter adapter;
	ListView listView;
	private View rootView;
	private String key;
	public ShopSelectPopup(Context context, Handler handler, String key, List<ShopingKeyValue> items) {
		super(context);
		this.handler = handler;
		this.context = context;
		this.key = key;
		this.items = items;
		adapter = new TopSelectAdapter(handler, context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.popup_selecter_top, null);
		listView= (ListView)rootView.findViewById(R.id.lv_select);
		
		listView.setAdapter(adapter);
		// The adapter is given the list before notifyDataSetChanged, so the first layout pass
		// already has the rows.
		adapter.setItems(this.items);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
	    	@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// Selection is updated first; the popup is still showing, so the adapter can
				// redraw the new state before dismissal.
				selectItem(position);
				Message message = ShopSelectPopup.this.handler.obtainMessage(10004);
				// The receiver gets the caller's key plus the index, not the bean itself.
				message.obj = ShopSelectPopup.this.key;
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
	                // Edges count as inside; example: bounds 100..700, y 700 keeps the popup, y
	                // 701 dismisses.
	                if(y>bottom ||y<top){
	                    dismiss();
	                }
                }                
                return true;
			}
		});
	}
	
	/**
	 * Loops over every bean, sets true at position and false elsewhere, then refreshes the
	 * adapter. With position 2 of three beans the flags become false, false, true.
	 */
	private void selectItem(int position){
		for(int i = 0; i < items.size(); i++){
			if(i == position){
				items.get(i).setSelect(true);
			} else {
				items.get(i).setSelect(false);
			}
		}
		adapter.setItems(items);
		adapter.notifyDataSetChanged();
	}

}

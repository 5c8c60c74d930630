/*
 * Shows a full-window list of plain strings and posts the tapped string and its index to the
 * caller's handler. The constructor inflates popup_selecter_top and loads the strings into a
 * StringListAdapter. It then wires a row click listener and a release listener on the root view. A
 * tap sends message 10004 with the string in obj and the index in arg1, then dismisses; no
 * selection state is kept. A release above or below pop_layout dismisses with no message.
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
import com.caldeno.mama.adapter.StringListAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class StringSelectPopup extends PopupWindow {

	/**
	 * Replaced by the caller's list in the constructor; the click handler reads strings from it by
	 * position.
	 */
	private List<String> items = new ArrayList<String>();
	private Handler handler;
	private Context context;
	StringListAdapter adapter;
	ListView listView;
	private View rootView;
	private String key;
	public StringSelectPopup(Context context, Handler handler, String key, List<String> items) {
		super(context);
		this.handler = handler;
		this.context = context;
		this.key = key;
		this.items = items;
		adapter = new StringListAdapter(handler, context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.popup_selecter_top, null);
		listView= (ListView)rootView.findViewById(R.id.lv_select);
		
		listView.setAdapter(adapter);
		adapter.setNames(this.items);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
	    	@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				Message message = StringSelectPopup.this.handler.obtainMessage(10004);
				// Unlike the key-based popups, obj here is the chosen string itself. Example:
				// items a, b, c and a tap on the second row send obj b and arg1 1.
				message.obj = items.get(position);
				message.arg1 = position;
				message.sendToTarget();
				// The popup closes on every tap, so at most one choice is reported per showing.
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
	                // x is read but unused in the test; only rows above or below pop_layout's span
	                // dismiss.
	                if(y>bottom ||y<top){
	                    dismiss();
	                }
                }                
                // Returning true keeps ACTION_UP coming after ACTION_DOWN and also swallows taps
                // that land on the root view.
                return true;
			}
		});
	}
	

}

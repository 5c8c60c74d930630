/*
 * Shows a full-window price list with a close control and reports the tapped row's index to the
 * caller's handler. The constructor inflates popup_selecter_bottom, loads the beans into a
 * ProjectPriceAdapter and attaches three listeners: the close TextView, a row click and a release
 * listener on the root view. A row tap posts message 10004 whose obj is the row index, then
 * dismisses. The close control and any release above or below pop_layout dismiss without a
 * message. Unlike the other constructors here, this one takes the handler before the context.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.adapter.ProjectPriceAdapter;
import com.caldeno.mama.bean.PojectPrice;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class ProjectPricePopup extends PopupWindow {

	List<PojectPrice> items ;
	private Handler handler;
	private Context context;
	ProjectPriceAdapter adapter;
	ListView listView;
	private View rootView;
	
	/**
	 * The handler comes first and the context second; swapping them at a call site does not
	 * compile, because the types differ.
	 */
	public ProjectPricePopup(Handler handler,Context context, List<PojectPrice> items) {
		super(context);
		this.handler = handler;
		this.context = context;
		this.items = items;
		adapter = new ProjectPriceAdapter(handler, context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.popup_selecter_bottom, null);
		listView= (ListView)rootView.findViewById(R.id.lv_select);
		listView.setAdapter(adapter);
		((TextView)rootView.findViewById(R.id.close)).setOnClickListener(new OnClickListener() {
			@Override
	    	@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				dismiss();
			}
		});
		
		adapter.setPrices(this.items);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new OnItemClickListener() {
			// A new Message is obtained on every tap and then sent. The field only holds the
			// latest one and is never reused across clicks.
			Message message;
			@Override
	    	@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				message = ProjectPricePopup.this.handler.obtainMessage(10004);
				// The index is autoboxed into an Integer in obj; arg1 stays 0, so the receiver
				// must read obj.
				message.obj = position;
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
	                // Example: pop_layout from y 600 to 1200; a release at y 300 dismisses, one at
	                // y 900 does not.
	                if(y>bottom ||y<top){
	                    dismiss();
	                }
                }                
                // Returning true for every event lets ACTION_UP reach this listener after
                // ACTION_DOWN.
                return true;
			}
		});
	}
	

}

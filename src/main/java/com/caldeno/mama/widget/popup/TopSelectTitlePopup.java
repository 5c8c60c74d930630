/*
 * Shows a full-window list of title choices, marks the tapped bean as the single selected one and
 * reports it to the caller's handler. The constructor inflates popup_selecter_top and fills a
 * TopSelectTitleAdapter with the caller's TopSelectBean list. It then wires a row click listener
 * and a root-view release listener. A tap runs selectItem, posts message 10004 with the caller's
 * key in obj and the index in arg1, then closes. A release above or below pop_layout closes it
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
import com.caldeno.mama.adapter.TopSelectTitleAdapter;
import com.caldeno.mama.bean.TopSelectBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class TopSelectTitlePopup extends PopupWindow {

	/**
	 * Holds the caller's list after construction, so flags set here are visible wherever else that
	 * list is used.
	 */
	private List<TopSelectBean> items = new ArrayList<TopSelectBean>();
	private Handler handler;
	private Context context;
	TopSelectTitleAdapter adapter;
	ListView listView;
	private View rootView;
	private String key;
	public TopSelectTitlePopup(Context context, Handler handler, String key, List<TopSelectBean> items) {
		super(context);
		this.handler = handler;
		this.context = context;
		this.key = key;
		this.items = items;
		adapter = new TopSelectTitleAdapter(handler, context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.popup_selecter_top, null);
		listView= (ListView)rootView.findViewById(R.id.lv_select);
		
		listView.setAdapter(adapter);
		adapter.setTopSelects(this.items);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
	    	@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// Flags are written before the message is queued, so by the time the handler reads
				// the list the new choice is already marked.
				selectItem(position);
				Message message = TopSelectTitlePopup.this.handler.obtainMessage(10004);
				// obj is the key string passed in, identifying which list arg1 indexes.
				message.obj = TopSelectTitlePopup.this.key;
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
	                // Example: pop_layout from y 0 to 500; a release at y 650 dismisses, one at y
	                // 250 keeps the list open.
	                if(y>bottom ||y<top){
	                    dismiss();
	                }
                }                
                return true;
			}
		});
	}
	
	/**
	 * Leaves exactly one flag set when position is in range. Example: five beans and position 3
	 * give false, false, false, true, false. An out-of-range position leaves none set.
	 */
	private void selectItem(int position){
		for(int i = 0; i < items.size(); i++){
			if(i == position){
				items.get(i).setIsSelect(true);
			} else {
				items.get(i).setIsSelect(false);
			}
		}
		adapter.setTopSelects(items);
		adapter.notifyDataSetChanged();
	}

}

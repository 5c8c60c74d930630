/*
 * Shows a full-window grid of city choices, marks the tapped one as the single selected entry and
 * tells the caller which index was chosen. The constructor fills a HotCitysAdapter with the
 * caller's beans and wires a grid click listener and a release listener on the root view. On a
 * tap, selectItem rewrites every bean's flag before message 10004 is posted with the caller's key
 * in obj and the index in arg1, then the popup closes. A release above or below pop_layout closes
 * it with no message.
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
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alidao.mama.R;
import com.caldeno.mama.adapter.HotCitysAdapter;
import com.caldeno.mama.bean.TopSelectBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class CitySelectPopup extends PopupWindow {

	/**
	 * The initializer is replaced by the constructor's list. Selection flags are then written onto
	 * the caller's own bean objects, so they remain set if the caller builds another popup from
	 * the same list.
	 */
	private List<TopSelectBean> items = new ArrayList<TopSelectBean>();
	private Handler handler;
	private Context context;
	HotCitysAdapter adapter;
	GridView gridView;
	private View rootView;
	private String key;
	public CitySelectPopup(Context context, Handler handler, String key, List<TopSelectBean> items) {
		super(context);
		this.handler = handler;
		this.context = context;
		this.key = key;
		this.items = items;
		adapter = new HotCitysAdapter(handler, context);
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.popup_cityselecter_top, null);
		gridView= (GridView)rootView.findViewById(R.id.lv_select);
		// A zero-colour drawable is fully transparent, so the grid draws no pressed or selected
		// highlight of its own.
		gridView.setSelector(new ColorDrawable(0));
		gridView.setAdapter(adapter);
		adapter.setTopSelects(this.items);
		adapter.notifyDataSetChanged();
		gridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
	    	@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				// Flags are updated before the message is queued, so the beans already show the
				// new choice when the handler runs.
				selectItem(position);
				Message message = CitySelectPopup.this.handler.obtainMessage(10004);
				// obj carries the key rather than the bean; the receiver has to map arg1 back into
				// its own list.
				message.obj = CitySelectPopup.this.key;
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
	                // Only y is tested, so a release left or right of pop_layout but within its
	                // vertical span keeps the popup open.
	                if(y>bottom ||y<top){
	                    dismiss();
	                }
                }                
                return true;
			}
		});
	}
	
	/**
	 * Sets every bean's flag so that only the one at position is true. Example: three beans and
	 * position 1 give false, true, false. A position outside 0..size-1 clears all of them.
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

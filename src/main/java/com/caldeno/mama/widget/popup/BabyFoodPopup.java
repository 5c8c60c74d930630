/*
 * Shows a narrow drop-down list of hot-word entries and hands the tapped entry to the caller's
 * handler. The constructor does all the work: it inflates the layout, sizes the list to a quarter
 * of the screen width, fills a HotWordsAdapter with the given beans and wires two listeners.
 * Tapping a row posts message 10004 with that row's bean and closes the popup. Releasing a finger
 * outside the pop_layout box closes it without posting anything.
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
import android.widget.RelativeLayout;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.HotWordsAdapter;
import com.caldeno.mama.bean.NameIntegerValueBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class BabyFoodPopup extends PopupWindow {
	private Handler handler;
	private Context context;
	List<NameIntegerValueBean> items;
	ListView listView;
	HotWordsAdapter adapter;
	private View rootView;
	
	public BabyFoodPopup(Context context,Handler handler, List<NameIntegerValueBean> items) {
		super(context);
		this.handler = handler;
		this.context = context;
		this.items = items;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(R.layout.popup_toolsbabyfood, null);
		listView= (ListView)rootView.findViewById(R.id.lv_select);
		// The cast needs lv_select's parent in popup_toolsbabyfood to be a RelativeLayout, or it
		// throws ClassCastException. The width uses integer division, so a 1080 px or a 1082 px
		// screen both give 270 px.
		RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams) listView.getLayoutParams();
		params.width = MyApplication.getScreenWidth()/4;
		params.height = LayoutParams.WRAP_CONTENT;
		listView.setLayoutParams(params);
		adapter = new HotWordsAdapter(context, handler);
		listView.setAdapter(adapter);
		adapter.setHotWords(this.items);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
	    	@Instrumented
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				Message message = BabyFoodPopup.this.handler.obtainMessage(10004);
				// The tapped position indexes the caller's list directly, so the list must still
				// hold at least as many beans as the list shows rows, or get throws
				// IndexOutOfBoundsException.
				message.obj = BabyFoodPopup.this.items.get(position);
				message.sendToTarget();
				dismiss();
			}
		});
		this.setContentView(rootView);
		this.setWidth(LayoutParams.WRAP_CONTENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Dismiss when released outside the popup content
		rootView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
                // getTop/getBottom/getLeft/getRight are relative to pop_layout's parent, while
                // event coordinates are relative to rootView. The box test lines up only when that
                // parent is rootView.
                int top = rootView.findViewById(R.id.pop_layout).getTop();
                int bottom = rootView.findViewById(R.id.pop_layout).getBottom();
                int left = rootView.findViewById(R.id.pop_layout).getLeft();
                int right = rootView.findViewById(R.id.pop_layout).getRight();
                int y = (int) event.getY();
                int x = (int) event.getX();
                if(event.getAction() == MotionEvent.ACTION_UP){
	                // Example: with pop_layout spanning x 0..270 and y 0..400, a release at (300,
	                // 100) dismisses and one at (100, 100) does not. Points on an edge count as
	                // inside.
	                if(y>bottom ||x<left ||x > right ||y<top){
	                    dismiss();
	                }
                }   
                // Returning true, ACTION_DOWN included, keeps the gesture coming to this view up
                // to ACTION_UP. Without it the release check would never run.
                return true;
			}
		});
	}
}

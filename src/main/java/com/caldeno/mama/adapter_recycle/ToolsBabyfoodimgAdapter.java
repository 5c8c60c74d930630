/*
 * Lays out tool entries as square image cards, two per screen width, in a RecyclerView. setItems
 * replaces the list, onCreateViewHolder inflates a card bound through ButterKnife, and
 * bindViewHolder sizes the frame and image from the screen width, loads the image and sets the
 * title. A tap opens ToolsWebViewActivity with the tapped item and the favorite bean given to the
 * constructor.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.tools.ToolsWebViewActivity;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ToolsBabyfoodimgAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private LayoutInflater inflater;
	private List<ToolsUrlBean> items;
	private Handler handler;
	/**
	 * Passed unchanged to every card's click as the "shoucang" extra.
	 */
	ToolsUrlBean favorite;

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder,
			final int position) {
		bindViewHolder((Viewholder) holder, position);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
			final int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	public ToolsBabyfoodimgAdapter(Context context, Handler handler, ToolsUrlBean beans) {
		this.context = context;
		this.handler = handler;
		this.favorite = beans;
		inflater = LayoutInflater.from(context);
		items = new ArrayList<ToolsUrlBean>();
	}

	/**
	 * Null is ignored; the list is stored by reference without notifying the adapter, so callers
	 * must trigger the refresh.
	 */
	public void setItems(List<ToolsUrlBean> list) {
		if (list != null) {
			this.items = list;
		}
	}

	public Viewholder createItemViewHolder(ViewGroup viewGroup, int viewType) {

		View view = inflater.inflate(R.layout.item_toolsbabyfood, viewGroup, false);
		return new Viewholder(view);

	}

	public void bindViewHolder(Viewholder viewholder, final int position) {
		final ToolsUrlBean item = items.get(position);

		// The cast requires the frame's parent in item_toolsbabyfood to be a LinearLayout;
		// otherwise a ClassCastException is thrown.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewholder.fl_bac.getLayoutParams();
		if (viewholder.fl_bac.getRight() > MyApplication.getScreenWidth() / 2) {
			layoutParams.rightMargin = BaseActivity.dp2px(context, 6);
			layoutParams.leftMargin = BaseActivity.dp2px(context, 6);
		} else {
			layoutParams.rightMargin = BaseActivity.dp2px(context, 6);
			layoutParams.leftMargin = BaseActivity.dp2px(context, 6);
		}
		layoutParams.topMargin = BaseActivity.dp2px(context, 12);
		// Card width is half the screen minus 12dp, matching the 6dp left and right margins. With
		// a 1080 px screen and 12dp as 36 px, each card is 504 px, taking 540 px with its margins,
		// so two cards fill the width.
		layoutParams.width = MyApplication.getScreenWidth() / 2 - BaseActivity.dp2px(context, 12);
		layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		viewholder.fl_bac.setLayoutParams(layoutParams);

		// The cast requires the image's parent to be a FrameLayout; the image is made square at
		// the card's width.
		FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) viewholder.sdv_img.getLayoutParams();
		imageParams.width = MyApplication.getScreenWidth() / 2 - BaseActivity.dp2px(context, 12);
		imageParams.height = MyApplication.getScreenWidth() / 2 - BaseActivity.dp2px(context, 12);
		viewholder.sdv_img.setLayoutParams(imageParams);

		// The decode size equals the view size, so the image is loaded no larger than the card
		// shows.
		BaseActivity.loadResizedImage(viewholder.sdv_img, item.getImage(),
				MyApplication.getScreenWidth() / 2 - BaseActivity.dp2px(context, 12),
				MyApplication.getScreenWidth() / 2 - BaseActivity.dp2px(context, 12));
		BaseActivity.setTextSafe(viewholder.tv_name, item.getTitle());
		viewholder.fl_bac.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				Intent intent = new Intent();
				intent.setClass(context, ToolsWebViewActivity.class);
				// The item, type 1 and the shared favorite bean travel as extras;
				// ToolsWebViewActivity reads them.
				intent.putExtra("tools", item);
				intent.putExtra("type", 1);
				intent.putExtra("shoucang",favorite);
				context.startActivity(intent);
			}
		});


	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	class Viewholder extends RecyclerView.ViewHolder {

		@BindView(R.id.sdv_img)
		SimpleDraweeView sdv_img;
		@BindView(R.id.tv_name)
		TextView tv_name;
		@BindView(R.id.fl_bac)
		FrameLayout fl_bac;

		public Viewholder(View view) {
			super(view);
			// Fills sdv_img, tv_name and fl_bac through
			// ToolsBabyfoodimgAdapter$Viewholder_ViewBinding before the first bind uses them.
			ButterKnife.bind(this, view);
		}
	}

}

/*
 * Shows one full-width banner image per ShoppingRecommend in a RecyclerView. setItems replaces the
 * backing list, onCreateViewHolder inflates a row whose image view is bound through ButterKnife,
 * and bindViewHolder loads the image at a fixed 2:1 size. Tapping the banner starts
 * ShopSpecialActivity with that item.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.shoppingmall.ShopSpecialActivity;
import com.caldeno.mama.bean.ShoppingRecommend;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class StoreThemeAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context context;
	private LayoutInflater inflater;
	private List<ShoppingRecommend> items;
	Handler handler;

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

	public StoreThemeAdapter(Handler handler, Context context) {
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		items = new ArrayList<ShoppingRecommend>();
	}

	/**
	 * Null is ignored. The list is kept by reference and the adapter is not notified, so the
	 * RecyclerView shows the new items only after a notify call or relayout.
	 */
	public void setItems(List<ShoppingRecommend> list) {
		if (list != null) {
			this.items = list;
		}
	}

	public Viewholder createItemViewHolder(ViewGroup viewGroup, int viewType) {

		View view = inflater.inflate(R.layout.item_shophome, viewGroup, false);
		return new Viewholder(view);

	}

	public void bindViewHolder(Viewholder viewholder, final int position) {

		// Requests the image at screen width minus 30dp and half that height. For example, with a
		// 1080 px screen and 30dp giving 90 px, the request is 990 by 495.
		BaseActivity.loadResizedImage(viewholder.sdv_bac, items.get(position)
				.getImage(), MyApplication.getScreenWidth()
				- BaseActivity.dp2px(context, 30), (int) ((MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 30)) / 2));

		viewholder.sdv_bac.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// Reads the list when tapped, using the position captured at bind time.
				ShopSpecialActivity.start(items.get(position));
			}
		});
	}


	@Override
	public int getItemCount() {
		return items.size();
	}

	class Viewholder extends RecyclerView.ViewHolder {

		@BindView(R.id.sdv_bac)
		SimpleDraweeView sdv_bac;

		public Viewholder(View view) {
			super(view);
			// Fills sdv_bac through StoreThemeAdapter$Viewholder_ViewBinding; binding fails if the
			// layout lacks that view.
			ButterKnife.bind(this, view);
		}
	}

}

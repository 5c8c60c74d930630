/*
 * Binds a list of circle categories to rows showing a logo, a name and an introduction, plus an
 * add control whose icon shows whether the category is already followed. Rows are recycled through
 * a holder stored in the view tag. Tapping the add control of an unfollowed category passes that
 * category and its position to the listener registered with setListener. Without a listener the
 * tap does nothing. Replacing the list through setCategories redraws the rows at once.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.CircleCategory;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class CircleCategoryAdapter extends BaseAdapter {

	private Context context;

	private List<CircleCategory.BlockDtoesBean> categories;

	private ListView listView;

	private OnCircleAddListener listener;

	/**
	 * The list is kept by reference, so later edits to it show up after the next
	 * notifyDataSetChanged.
	 */
	public CircleCategoryAdapter(Context context, List<CircleCategory.BlockDtoesBean> categories,ListView listView) {
		this.context = context;
		this.categories = categories;
		this.listView = listView;
	}

	public void setCategories(List<CircleCategory.BlockDtoesBean> categories) {
		this.categories = categories;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CircleCategoryHolder holder;
		if (convertView == null) {
			// Inflating with a null parent means the layout_* attributes on the row's root element
			// are not applied by the inflater.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_user_circle_list, null);
			holder = new CircleCategoryHolder();
			holder.addIcon = (ImageView) convertView.findViewById(R.id.mIvUserCircleAdd);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.mIvUserCircleAvatar);
			holder.addContainer = (LinearLayout) convertView.findViewById(R.id.mLlUserCircleListAdd);
			holder.contentText = (TextView) convertView.findViewById(R.id.mTxtUseeCircleContent);
			holder.titleText = (TextView) convertView.findViewById(R.id.mTxtUseeCircleTitle);
			convertView.setTag(holder);
		} else {
			holder = (CircleCategoryHolder) convertView.getTag();
		}

		// position and category are final so the click listener below captures this row's values;
		// a recycled row gets a fresh listener on its next bind.
		final CircleCategory.BlockDtoesBean category = categories.get(position);

		holder.addContainer.setVisibility(View.VISIBLE);
		// The empty-string prefix turns a null logo, name or introduction into the text "null"
		// rather than passing null on.
		BaseActivity.loadImage(holder.avatar, "" + category.getLogo());
		holder.titleText.setText("" + category.getName());
		holder.contentText.setText("" + category.getIntroduce());
		// Followed categories show the delete icon and have no click action.
		if(category.isIsAttention()){
			holder.addIcon.setImageResource(R.drawable.icon_circle_delete);
			// a recycled row may still carry the add listener of another category
			holder.addContainer.setOnClickListener(null);
		}else{
			holder.addIcon.setImageResource(R.drawable.icon_circle_add);
			holder.addContainer.setOnClickListener(new View.OnClickListener(){
				@Override
				@Instrumented
				public void onClick(View v){
					VdsAgent.onClick(this, v);
					if (listener != null) {
						listener.onCategoryAdd(category,position);
					}
				}
			});
		}
		return convertView;
	}

	/**
	 * Can be set after the adapter is attached, because each click reads the field at tap time.
	 */
	public void setListener(OnCircleAddListener listener) {
		this.listener = listener;
	}

	class CircleCategoryHolder {
		private LinearLayout addContainer;
		private SimpleDraweeView avatar;
		private TextView titleText;
		private TextView contentText;
		private ImageView addIcon;
	}

	/**
	 * Called for a tap on the add control of a category that is not yet followed.
	 */
	public interface OnCircleAddListener {
		void onCategoryAdd(CircleCategory.BlockDtoesBean category,int position);
	}

}

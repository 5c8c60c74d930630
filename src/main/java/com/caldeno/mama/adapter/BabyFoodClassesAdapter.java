/*
 * Feeds a list widget with food-category tabs. The caller hands in a list of BabyFoodClasses
 * through setFoodClasses, and getView turns each entry into a tab sized to one sixth of the screen
 * width. Each tab's name and bottom strip change color with the entry's select flag. Row views are
 * recycled through a ViewHolder kept in each view's tag.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.BabyFoodClasses;

import java.util.ArrayList;
import java.util.List;

public class BabyFoodClassesAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts empty, so getCount returns 0 before any data arrives. setFoodClasses replaces this
	 * reference with the caller's own list rather than a copy, so later changes to that list show
	 * here.
	 */
	private List<BabyFoodClasses> foodClasses;
	private Handler handler;

	public BabyFoodClassesAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler=handler;
		this.inflater = LayoutInflater.from(this.context);
		this.foodClasses = new ArrayList<>();
	}

	public void setFoodClasses(List<BabyFoodClasses> foodClasses) {
		// A null argument is ignored and the current list stays in place.
		if (foodClasses != null) {
			this.foodClasses = foodClasses;
		}
	}

	@Override
	public int getCount() {
		return this.foodClasses.size();
	}

	@Override
	public Object getItem(int position) {
		return this.foodClasses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a freshly inflated row looks up its child views. A recycled row takes the same
		// holder back from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.top_view_selector, null);
			holder.layout=(LinearLayout)convertView.findViewById(R.id.lay);
			holder.nameText=(TextView)convertView.findViewById(R.id.tv_name);
			holder.bottomText=(TextView)convertView.findViewById(R.id.tv_bottom);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.layout.getLayoutParams();
		// Six tabs span the screen. On a 1080 px wide screen each tab is 180 px wide, and 50 dp
		// tall at any density.
		params.width = MyApplication.getScreenWidth() / 6;
		params.height = BaseActivity.dp2px(context, 50);
		holder.layout.setLayoutParams(params);

		BabyFoodClasses babyFoodClasses = this.foodClasses.get(position);

		// Both the name color and the strip color are set in each branch, because a recycled view
		// may still carry the other state.
		if (babyFoodClasses.isSelect()) {
			holder.bottomText.setBackgroundColor(Color.parseColor("#FC7B99"));
			holder.nameText.setTextColor(Color.parseColor("#FC7B99"));
		} else {
			holder.nameText.setTextColor(Color.parseColor("#666666"));
			holder.bottomText.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		holder.nameText.setText(babyFoodClasses.getName());
		return convertView;
	}


	class ViewHolder{
		LinearLayout layout;
		TextView nameText,bottomText;
	}
}

/*
 * Lays out tool entries as an icon with a name below it. The icon is scaled to a tenth of the
 * screen width and loaded from each ToolsUrlBean's image. Tools are set through setTools, and
 * getView recycles rows through a holder held in the view tag.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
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
import com.caldeno.mama.bean.ToolsUrlBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ToolsAdapter extends BaseAdapter {

	private Context context;
	private Handler handler;
	private List<ToolsUrlBean> tools;
	private LayoutInflater inflater;

	public ToolsAdapter(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.tools = new ArrayList<>();
	}

	/**
	 * The caller's list is stored as is. A null argument leaves the current list.
	 */
	public void setTools(List<ToolsUrlBean> tools) {
		if (tools != null) {
			this.tools = tools;
		}
	}

	@Override
	public int getCount() {
		return tools.size();
	}

	@Override
	public Object getItem(int position) {
		return tools.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The image and text views are looked up only for new rows. Recycled rows reuse the
		// holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.tools_item_activity, null);

			holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_image);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final ToolsUrlBean toolsBean = this.tools.get(position);

		// The cast requires the image to sit inside a LinearLayout in tools_item_activity. The
		// view is a square a tenth of the screen wide, so a 1080 px screen gives 108 px.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
		params.width = MyApplication.getScreenWidth() / 10;
		params.height = MyApplication.getScreenWidth() / 10;
		holder.image.setLayoutParams(params);

		// The image is requested at an eighth of the screen width, which is 135 px on a 1080 px
		// screen, slightly larger than the view it fills.
		BaseActivity.loadResizedImage(holder.image, toolsBean.getImage(), MyApplication.getScreenWidth() / 8, MyApplication.getScreenWidth() / 8);
		// The name goes through setTextSafe like the other adapters that use it.
		BaseActivity.setTextSafe(holder.text, toolsBean.getName());
		return convertView;
	}

	class ViewHolder {
		private SimpleDraweeView image;
		private TextView text;
	}

}

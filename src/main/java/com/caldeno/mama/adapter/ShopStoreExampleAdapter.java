/*
 * Shows a list of store case examples, each row with a full-width cover image, a name and a view
 * count. setExamples supplies the list, and getView rebinds a recycled row through a ViewHolder
 * kept in the view tag. A tap on a row's image area posts message 1189, carrying that example, to
 * the handler given at construction.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.ShopStoreExamples;
import com.caldeno.mama.util.LogUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShopStoreExampleAdapter extends BaseAdapter {
	private String TAG = "ShowImageAdapter";

	private Handler handler;
	private LayoutInflater inflater;
	private List<ShopStoreExamples> examples;
	private Context context;
	private LayoutInflater unusedInflater;

	public ShopStoreExampleAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(this.context);
		examples = new ArrayList<>();
		unusedInflater = LayoutInflater.from(context);
	}

	/**
	 * A null argument is ignored and the old list kept. A non-null list is held by reference.
	 */
	public void setExamples(List<ShopStoreExamples> examples) {
		if (null != examples) {
			this.examples = examples;
			LogUtil.log(TAG, this.examples.toString());
		}
	}

	@Override
	public int getCount() {
		return examples.size();
	}

	@Override
	public Object getItem(int arg0) {
		return examples.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// -----属于优化ListView范围
		LogUtil.log(TAG, "position"+position);
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_shopingstoredetailanli, null);
			vh.image = (SimpleDraweeView) convertView.findViewById(R.id.sdv_bac);
			vh.name = (TextView) convertView.findViewById(R.id.tv_name);
			vh.viewCount = (TextView) convertView.findViewById(R.id.tv_liulan);
			vh.imagesLayout = (RelativeLayout) convertView.findViewById(R.id.fl_imgs);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		// The cover is requested at screen width with a 16:9 height computed in integer math. For
		// a width of 1080, 1080/16 gives 67, and 67 times 9 gives 603.
		BaseActivity.loadResizedImage(vh.image, examples.get(position).getLogo(),
				MyApplication.getScreenWidth(),
				MyApplication.getScreenWidth() / 16 * 9);
		BaseActivity.setTextSafe(vh.name, examples.get(position).getName());
		// The view count arrives as a string. A null value shows 0, and any fractional part is cut
		// at the first dot, so 123.0 shows as 123.
		if(examples.get(position).getScannerAmount()==null){
			BaseActivity.setTextSafe(vh.viewCount, "0" + "人浏览");
		}else{
			BaseActivity.setTextSafe(vh.viewCount, (examples.get(position).getScannerAmount().contains(".")?examples.get(position).getScannerAmount().substring(0,examples.get(position).getScannerAmount().indexOf(".")):examples.get(position).getScannerAmount()) + "人浏览");

		}
		vh.imagesLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The example is looked up by position when tapped, not when bound. If setExamples
				// has replaced the list since, the message carries whatever now sits at that
				// index.
				Message msg = handler.obtainMessage(1189);
				msg.obj = examples.get(position);
				msg.sendToTarget();
			}
		});

		return convertView;
	}

	class ViewHolder {
		SimpleDraweeView image;
		TextView name;
		TextView viewCount;
		RelativeLayout imagesLayout;


	}


}

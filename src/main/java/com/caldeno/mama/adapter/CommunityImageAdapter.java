/*
 * Lists a post's images as full-width rows, each scaled to keep its aspect ratio and
 * long-pressable to start a QrImageTask for its URL. The owner supplies the list through
 * setImages. getView then sizes each row, loads its image at those pixel dimensions and wires the
 * long press, reusing row views through a tag-held holder.
 */
package com.caldeno.mama.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.CommunityPostImages;
import com.caldeno.mama.qr.QrImageTask;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class CommunityImageAdapter extends BaseAdapter {

	private Context context;
	private Handler handler;
	private List<CommunityPostImages> images;
	private LayoutInflater inflater;
	private Display display;
	public int screenWidth;
	public int screenHeight;

	/**
	 * The context must be an Activity, since it is cast to read the default display and any other
	 * context throws ClassCastException.
	 */
	public CommunityImageAdapter(Context context, Handler handler) {
		super();
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		this.images = new ArrayList<CommunityPostImages>();
		display = ((Activity) context).getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
	}

	/**
	 * Keeps the caller's list by reference, and null leaves the current list in place. Observers
	 * are not notified here, so callers notify the adapter after changing the list.
	 */
	public void setImages(List<CommunityPostImages> images) {
		if (images != null) {
			this.images = images;
		}
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		if (convertView == null) {
			holder = new ImageViewHolder();
			convertView = inflater.inflate(R.layout.image_item, null);
			holder.imageView = (SimpleDraweeView) convertView
					.findViewById(R.id.imageView1);
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		final CommunityPostImages image = images.get(position);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.imageView.getLayoutParams();
		// Width is the screen width minus 30 dp, which together with the 15 dp left margin leaves
		// 15 dp on each side. Height keeps the image ratio, multiplying before dividing so integer
		// division loses little: if the width comes to 990 px, an 800x600 image gets 990*600/800 =
		// 742 px. The image width must be nonzero.
		lp.width = MyApplication.getScreenWidth()
				- BaseActivity.dp2px(context, 30.0F);
		lp.height = lp.width * image.getHeight() / image.getWidth();
		lp.leftMargin = BaseActivity.dp2px(context, 15.0F);

		holder.imageView.setLayoutParams(lp);
		BaseActivity.loadResizedImage(holder.imageView, image.getUrl(),
				lp.width, lp.height);

		// 长按时以图片地址启动后台任务
		holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				QrImageTask task = new QrImageTask(context, image.getUrl());
				task.execute();
				// Returning true consumes the long press, so no normal click follows it.
				return true;
			}
		});

		return convertView;
	}

	class ImageViewHolder {
		SimpleDraweeView imageView;
	}
}

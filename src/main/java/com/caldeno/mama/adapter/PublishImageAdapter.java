/*
 * Feeds a grid of locally stored images for a picker, followed by an add tile while the count is
 * under a limit chosen by the type string. Each bind sizes the square image cell from the screen
 * width for the "publish", "comment" or "goodcomment" layout. It then either shows the add tile or
 * decodes the file at that size through Fresco. Taps are not handled here: the add tile and each
 * delete button post a message carrying the row position to the given handler, which changes the
 * path list. The context must be an Activity, since the constructor casts it to read the screen
 * size.
 */
package com.caldeno.mama.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alidao.mama.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.caldeno.mama.util.LogUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class PublishImageAdapter extends BaseAdapter {
	private Context context;
	private Handler handler;
	protected LayoutInflater inflater;
	private List<String> imagePaths;
	private String type;
	private String logTag = "ShowImageAdapter";
	private Display display;
	/**
	 * Size of the most recently bound cell, shared across rows and used as the decode size for the
	 * image request below.
	 */
	private Integer imageWidth;
	private Integer imageHeight;
	private Point emptySize = new Point(0, 0);
	/**
	 * Screen size in pixels, read once in the constructor; a later rotation is not picked up.
	 */
	public int screenWidth;
	public int screenHeight;

	public PublishImageAdapter(Context context, Handler handler, String type) {
		this.context = context;
		this.handler = handler;
		this.type = type;
		inflater = LayoutInflater.from(this.context);
		imagePaths = new ArrayList<String>();
		display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
	}

	/**
	 * Keeps the caller's list itself. A null list is ignored, and nothing is redrawn here.
	 */
	public void setImagePaths(List<String> imagePaths) {
		if (imagePaths != null) {
			this.imagePaths = imagePaths;
			LogUtil.log(logTag,imagePaths.toString());
		}
	}

	@Override
	public int getCount() {
		// The limit is 9 for "publish" and 3 for any other type, including null.
		int imgCount;
		if("publish".equals(type)){
			imgCount = 9;
		}else {
			imgCount = 3;
		}
		// Below the limit one extra cell is added for the add tile. For example, 4 paths with
		// "publish" gives 5 cells, while 9 paths gives 9 cells and no add tile.
		return (imagePaths.size() >= imgCount) ? imagePaths.size() : imagePaths.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return imagePaths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Rounds to the nearest pixel: density 1.5 and 3 dp give 4.5, plus 0.5 is 5.0, cast to 5;
	 * density 2.75 and 20 dp give 55 plus 0.5, cast to 55.
	 */
	public static int dpToPx(Context context, float dp) {
		return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		LogUtil.log(logTag, "position" + position);
		PublishImageHolder publishImageHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.item_publishimgs, null);
			publishImageHolder = new PublishImageHolder();
			publishImageHolder.image = (SimpleDraweeView) view.findViewById(R.id.iv_img);
			publishImageHolder.deleteButton = (ImageView) view.findViewById(R.id.iv_delete);
			view.setTag(publishImageHolder);
		} else {
			publishImageHolder = (PublishImageHolder) view.getTag();
		}
		// For "publish" on a 1080 px screen at density 3, 120 dp is 360 px, so each side is (1080
		// - 360) / 3 = 240 px.
		if("publish".equals(type)){
			FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) publishImageHolder.image.getLayoutParams();
			imageParams.width = (screenWidth -  dpToPx(context,120))  / 3;
			imageParams.height = (screenWidth - dpToPx(context,120))  / 3;
			imageWidth = imageParams.width;
			imageHeight = imageParams.height;
			publishImageHolder.image.setLayoutParams(imageParams);
		}else if("comment".equals(type)) {
			FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) publishImageHolder.image.getLayoutParams();
			imageParams.width = (screenWidth -  dpToPx(context,100)) / 4;
			imageParams.height = (screenWidth -  dpToPx(context,100)) / 4;
			imageWidth = imageParams.width;
			imageHeight = imageParams.height;
			publishImageHolder.image.setLayoutParams(imageParams);
		}else if("goodcomment".equals(type)){
			FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) publishImageHolder.image.getLayoutParams();
			imageParams.width = (screenWidth * 4 / 5 -  dpToPx(context,20))  / 3;
			imageParams.height = (screenWidth * 4 / 5 -  dpToPx(context,20))  / 3;
			imageWidth = imageParams.width;
			imageHeight = imageParams.height;
			publishImageHolder.image.setLayoutParams(imageParams);
		}

		// Positions past the last path can only be the add tile that getCount appends.
		if (position >= imagePaths.size()) {
			publishImageHolder.deleteButton.setVisibility(View.GONE);
			publishImageHolder.image.setImageResource(R.drawable.publish_add);
			publishImageHolder.image.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// Message 10005 carries the tapped position as a boxed Integer in obj.
					Message message = handler.obtainMessage(10005);
					message.obj = position;
					message.sendToTarget();
				}
			});
		} else {
			publishImageHolder.deleteButton.setVisibility(View.VISIBLE);

			// Entries are taken as absolute file paths and turned into file URIs.
			Uri uri = Uri.parse("file://" + imagePaths.get(position));
			// Resizing to the cell size makes Fresco decode a downsampled bitmap instead of the
			// full photo.
			ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).
					setResizeOptions(new ResizeOptions(imageWidth, imageHeight)).
					build();
			AbstractDraweeController uncontroller = Fresco.newDraweeControllerBuilder().setImageRequest(request).build();
			publishImageHolder.image.setController(uncontroller);

			publishImageHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// Message 10003 carries the position of the image to remove in obj.
					Message message = handler.obtainMessage(10003);
					message.obj = position;
					message.sendToTarget();
				}
			});
		}

		return view;
	}

	public static class PublishImageHolder {
		private SimpleDraweeView image;
		public ImageView deleteButton;
	}
}

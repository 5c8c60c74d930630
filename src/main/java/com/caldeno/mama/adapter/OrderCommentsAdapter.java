/*
 * Shows order comments as list rows: avatar, nickname, service address, date, text, a star rating,
 * a comma-joined label line and up to three images in a nested grid. Each row reuses a view holder
 * stored in the view tag. Every optional part is shown, hidden or cleared on each bind because a
 * recycled row keeps the previous comment's state. The Handler is only passed on to each image
 * grid adapter.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.OrderComments;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentsAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Starts empty. setComments stores the caller's list itself, ignores null and does not notify,
	 * so the caller must call notifyDataSetChanged afterwards.
	 */
	private List<OrderComments> comments;
	private Handler handler;
	

	public OrderCommentsAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(context);
		comments = new ArrayList<OrderComments>();
	}

	public void setComments(List<OrderComments> comments) {
		if (comments != null) {
			this.comments = comments;
		}
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		if (convertView == null) {
			holder = new CommentViewHolder();
			convertView = inflater.inflate(R.layout.item_yuesaopinglun, null);
			holder.avatarView = (SimpleDraweeView) convertView
					.findViewById(R.id.iv_headimg);
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.tv_name);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.labelView = (TextView) convertView.findViewById(R.id.tvLabel);
			holder.gradeIconView = (ImageView) convertView
					.findViewById(R.id.iv_grade);
			holder.dividerView = (ImageView) convertView.findViewById(R.id.iv_line);
			holder.imageGridView = (MyGridView) convertView
					.findViewById(R.id.gv_imgs);
			holder.labelLayout = (LinearLayout) convertView.findViewById(R.id.llLabel);
			holder.starBar = (StarBar) convertView.findViewById(R.id.mSbDetail);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		OrderComments comment = comments.get(position);
		// The else branch clears the text so a recycled row does not keep the previous comment's
		// address.
		if(!StringUtils.isEmpty(comment.getServiceAddress())){
			holder.addressView.setText(comment.getServiceAddress());
		}else{
			holder.addressView.setText("");
		}
		if(!StringUtils.isEmpty(comment.getUserHeadimage())){
			// The avatar is requested at 50dp square, converted to pixels for the current screen.
			BaseActivity.loadResizedImage(holder.avatarView, comment.getUserHeadimage(), BaseActivity.dp2px(context,50.0F), BaseActivity.dp2px(context,50.0F));
		}else{
			// With no avatar URL the old image is cleared and the placeholder drawable is set as
			// background.
			holder.avatarView.setImageURI((Uri) null);
			holder.avatarView.setBackgroundResource(R.drawable.picture);
		}

		// The level is on a ten-point scale; odd values round up to the next whole star.
		Float startLevel = comment.getStartLevel();
		int star ;
		// startLevel is unboxed here, so a null level throws. Examples: 8 gives 8 / 2 = 4 stars, 7
		// gives (7 + 1) / 2 = 4 stars, and 7.5 has remainder 1.5, so (8.5) / 2 = 4.25 truncates to
		// 4.
		if(startLevel%2 == 0){
			star = (int) (startLevel / 2);
		}else{
			star = (int) ((startLevel+1) / 2);
		}
		holder.starBar.setStarMark(star);
		// Returning true consumes every touch, so the bar only displays the rating and the user
		// cannot change it.
		holder.starBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				return true;
			}
		});
		String serviceSign = "";
		List<String> labels = comment.getNurselablesName();
		// Labels are joined with commas with no spaces, so labels a, b and c become "a,b,c". With
		// no labels the whole label row is hidden.
		if(labels != null && labels.size() >0){
			for(int i = 0; i<labels.size();i++){
				if(i == 0){
					serviceSign = serviceSign + labels.get(i);
				}else{
					serviceSign = serviceSign + "," +labels.get(i);
				}
			}
			holder.labelView.setText(serviceSign);
			holder.labelLayout.setVisibility(View.VISIBLE);
		}else{
			holder.labelLayout.setVisibility(View.GONE);
		}

		// For a nickname that isMobile accepts, substring(0,3) and substring(7) keep the first
		// three characters and everything from the eighth. An 11-digit number therefore shows
		// three digits, four asterisks and its last four digits.
		if(StringUtils.isEmpty(comment.getUserNickname())){
			BaseActivity.setTextSafe(holder.nicknameView, "示例应用用户");
		}else if(StringUtils.isMobile(comment.getUserNickname())){
			// Mask the middle digits of a phone-number nickname.
			BaseActivity.setTextSafe(holder.nicknameView, comment.getUserNickname().substring(0,3) + "****" + comment.getUserNickname().substring(7));
		}else{
			BaseActivity.setTextSafe(holder.nicknameView, comment.getUserNickname());
		}

		// Only the first ten characters of the creation time are shown, so it must be non-null and
		// at least ten characters long.
		BaseActivity.setTextSafe(holder.timeView, "" +comment.getCreateTime().substring(0,10));
		BaseActivity.setTextSafe(holder.contentView, comment.getContent());

		final ArrayList<String> imageArrays = comment.getImagesArrays();
		// The grid is shown only when the first path is non-null, not merely when the list is
		// non-empty.
		if (imageArrays != null && imageArrays.size() > 0 && imageArrays.get(0) != null) {
			holder.imageGridView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageGridView
					.getLayoutParams();
			// Cell size is a third of the screen width minus 60dp and becomes the grid's height,
			// so the grid holds one row. For example, a 1080px screen at 3x density gives (1080 -
			// 180) / 3 = 300px.
			int width = (MyApplication.getScreenWidth() - BaseActivity.dp2px(context,60.0F)) / 3;
			params.height = width;
			holder.imageGridView.setLayoutParams(params);

			// A new grid adapter is built on every bind, so a recycled row never shows the
			// previous comment's images.
			ImageGridAdapter gridAdapter = new ImageGridAdapter(context,
					handler, "comment",null);
			ArrayList<String> paths = new ArrayList<String>();
			// At most the first three images are shown. A longer list is copied into paths so the
			// comment's own list is untouched, while a shorter one is passed as it is.
			if (imageArrays.size() > 3) {
				paths.addAll(imageArrays.subList(0, 3));
			} else {
				paths = imageArrays;
			}
			gridAdapter.setPaths(paths);
			holder.imageGridView.setAdapter(gridAdapter);
		} else {
			holder.imageGridView.setVisibility(View.GONE);
		}


		// The last row hides its divider with INVISIBLE, which keeps its height equal to the other
		// rows.
		if (position == comments.size() - 1) {
			holder.dividerView.setVisibility(View.INVISIBLE);
		} else {
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class CommentViewHolder {
		SimpleDraweeView avatarView;
		TextView nicknameView;
		TextView addressView;
		TextView timeView;
		TextView contentView;
		TextView labelView;
		ImageView gradeIconView;
		ImageView dividerView;
		MyGridView imageGridView;
		LinearLayout labelLayout;
		StarBar starBar;
	}

}

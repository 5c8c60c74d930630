/*
 * Shows store comments in a ListView with avatar, nickname, source, time and message, plus an
 * image strip in "list" mode. Rows are recycled through a CommentHolder tag. For that reason every
 * text field and the avatar are set or cleared on each bind, so no earlier comment's data stays
 * visible. mode must be non-null, because getView calls equals on it.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.ShopOrderComments;
import com.caldeno.mama.picture.TimeLineImageLayout;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class StoreCommentAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;

	private List<ShopOrderComments> comments;
	private String mode;

	public StoreCommentAdapter(Context context, String mode) {
		this.context = context;
		this.mode = mode;
		inflater = LayoutInflater.from(context);
		comments = new ArrayList<ShopOrderComments>();
	}

	/**
	 * A null argument is ignored and the current list kept. Callers notify the adapter after
	 * setting.
	 */
	public void setComments(List<ShopOrderComments> comments) {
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

		CommentHolder holder = null;

		if (convertView == null) {
			holder = new CommentHolder();

			convertView = inflater.inflate(
					R.layout.item_shoppingstoredetailpinglun, null);

			holder.avatarView = (SimpleDraweeView) convertView
					.findViewById(R.id.iv_headimg);
			holder.nicknameView = (TextView) convertView
					.findViewById(R.id.tv_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.descView = (TextView) convertView.findViewById(R.id.tv_desc);

			holder.sourceView = (TextView) convertView
					.findViewById(R.id.tv_laiyuan);

			holder.imagesLayout = (TimeLineImageLayout) convertView
					.findViewById(R.id.show_layout);

			convertView.setTag(holder);
		} else {
			holder = (CommentHolder) convertView.getTag();
		}

		ShopOrderComments item = comments.get(position);

		// When there is no image URL, the image URI is cleared before the placeholder background
		// is set. Otherwise a recycled row would still show the last commenter's avatar.
		if (!StringUtils.isEmpty(item.getUserImage())) {
			BaseActivity.loadResizedImage(holder.avatarView,
					item.getUserImage(), BaseActivity.dp2px(context, 50),
					BaseActivity.dp2px(context, 50));
		} else {
			holder.avatarView.setImageURI((Uri) null);
			holder.avatarView.setBackgroundResource(R.drawable.picture);
		}

		// A nickname that StringUtils.isMobile accepts is masked: characters 0–2 and everything
		// from index 7 on are kept, with **** between them. An 11-character value d0…d10 becomes
		// d0d1d2****d7d8d9d10. The substring calls need at least 7 characters.
		if(StringUtils.isMobile(item.getUserNickname())){
			BaseActivity.setTextSafe(holder.nicknameView, item.getUserNickname().substring(0, 3)+"****"+item.getUserNickname().substring(7));
		}else{
			BaseActivity.setTextSafe(holder.nicknameView, item.getUserNickname());
		}
		if (!StringUtils.isEmpty(item.getFromSource())) {
			BaseActivity.setTextSafe(holder.sourceView, "来自:"
					+ item.getFromSource());
		} else {
			holder.sourceView.setText("");
		}
		if (!StringUtils.isEmpty(item.getShowTime())) {
			BaseActivity.setTextSafe(holder.timeView, item.getShowTime());
		} else {
			holder.timeView.setText("");
		}
		if (!StringUtils.isEmpty(item.getMsg())) {
			BaseActivity.setTextSafe(holder.descView, item.getMsg());
		} else {
			holder.descView.setText("");
		}

		// Only list mode clamps the message to two lines with an end ellipsis and sets the image
		// strip's visibility. In other modes these properties are left as they are.
		if (mode.equals("list")) {
			holder.descView.setMaxLines(2);
			holder.descView.setEllipsize(TextUtils.TruncateAt.END);

			// The cast requires getImageArray to return an ArrayList or null. Any other List type
			// throws ClassCastException.
			ArrayList<String> images = (ArrayList<String>) item
					.getImageArray();

			// The strip is shown only when the first path is non-null. An empty list or a null
			// first entry hides it with GONE, so it takes no space.
			if (images != null && images.size() > 0 && !(images.get(0) == null)) {

				holder.imagesLayout.setFilePaths(images);
				holder.imagesLayout.setVisibility(View.VISIBLE);
				holder.imagesLayout.setEditMode(false);
			} else {
				holder.imagesLayout.setVisibility(View.GONE);
			}
		}

		return convertView;

	}

	/**
	 * Caches one row's views under the row's tag.
	 */
	class CommentHolder {
		SimpleDraweeView avatarView;
		TextView nicknameView;
		TextView timeView;
		TextView descView;
		TextView sourceView;

		TimeLineImageLayout imagesLayout;
	}

}

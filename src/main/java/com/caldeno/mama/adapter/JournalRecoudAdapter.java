/*
 * Fills a list with journal records drawn as a timeline: each row shows a time, an author label,
 * text and an image grid, with a date header above the first record of each group. getView works
 * out row geometry by hand. It adds up an estimated row height from fixed dp amounts, a text line
 * estimate and the grid size, then uses that sum to size the vertical line ivLine. Header icon
 * clicks post a JournalEvent on EventBus, and row clicks open VaccineDetailActivity with the
 * record. Records sharing the same first ten publicTime characters must sit next to each other,
 * because each row is compared only with the one before it.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.journal.VaccineDetailActivity;
import com.caldeno.mama.bean.JournalRecordBean;
import com.caldeno.mama.event.JournalEvent;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyGridView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JournalRecoudAdapter extends BaseAdapter{
	
	private Context context;

	private LayoutInflater inflater;

	/**
	 * Backing list. getRecords hands out this same list, so changes made through it show up after
	 * notifyDataSetChanged.
	 */
	private List<JournalRecordBean> records = new ArrayList<>();

	/**
	 * Screen width in pixels, read once in the constructor and never refreshed.
	 */
	private Integer screenWidth;
	/**
	 * Estimated characters per text line, recomputed in every getView from screenWidth.
	 */
	private float charsPerLine;

	public List<JournalRecordBean> getRecords() {
		return records;
	}

	public JournalRecoudAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.records = new ArrayList<JournalRecordBean>();
		screenWidth = MyApplication.getScreenWidth();
	}

	/**
	 * Keeps the caller's list itself rather than a copy and does not notify, so the caller must
	 * call notifyDataSetChanged afterwards.
	 */
	public void setRecords(List<JournalRecordBean> records) {
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// A new row is inflated only when no recycled view is offered; otherwise the holder
			// stored as the tag is reused. Because of that, every branch below must reset whatever
			// an earlier row may have set.
			convertView = inflater.inflate(R.layout.item_journal_recordnew, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// estimated item height, used to size the timeline line
		int llAllHeight = 0;

		// Text width is the screen minus 65dp. charsPerLine divides it by 16dp in integer math:
		// with 885 px and 48 px it becomes 18, not 18.44.
		int TextWidth = (int)(screenWidth - BaseActivity.dp2px(context,65));
		charsPerLine = TextWidth / BaseActivity.dp2px(context,16);
		// Base row height of 80dp, before the header, text and grid are added.
		llAllHeight += BaseActivity.dp2px(context,80);
		// The header shows for the first row, or when the first 10 characters of publicTime differ
		// from the previous record's. publicTime needs at least 16 characters for this and the
		// later substring calls, or substring throws.
		if(position == 0 ||
				!records.get(position).getPublicTime().substring(0,10).equals(records.get(position - 1).getPublicTime().substring(0,10))){
			RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) holder.llData.getLayoutParams();
			if(position == 0) {
				// The top header is 40dp tall with a white background and a visible icon. Later
				// headers are 30dp and transparent, with the icon INVISIBLE so it still keeps its
				// space.
				llParams.height = BaseActivity.dp2px(context,40);
				llAllHeight += BaseActivity.dp2px(context,40);
				holder.llData.setVisibility(View.VISIBLE);
				holder.llData.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
				holder.ivJournalHearderCandler.setVisibility(View.VISIBLE);
				holder.ivJournalHearderCandler.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						// Posts a JournalEvent with a null first argument and this record's
						// publicTime to the default EventBus.
						EventBus.getDefault().post(new JournalEvent(null, records.get(position).getPublicTime()));
					}
				});
			}else {
				llParams.height = BaseActivity.dp2px(context,30);
				llAllHeight += BaseActivity.dp2px(context,30);
				holder.llData.setVisibility(View.VISIBLE);
				holder.llData.setBackground(null);
				holder.ivJournalHearderCandler.setVisibility(View.INVISIBLE);
			}
			holder.llData.setLayoutParams(llParams);
		}else{
			// Same group as the previous record: GONE removes the header entirely, which matches
			// llAllHeight not being increased for it.
			holder.llData.setVisibility(View.GONE);
		}

		final JournalRecordBean bean = records.get(position);
		int contentLength = 0;
		if(!StringUtils.isEmpty(bean.getContent())) {
			contentLength = bean.getContent().length();
		}
		int contentLine = 0;
		if(contentLength > 0) {
			// contentLength is halved in integer math, divided by charsPerLine, and one is added
			// before truncation. With charsPerLine 18, 50 characters give 25/18+1 = 2.39, so 2
			// lines; 100 characters give 3.
			contentLine = (int)(contentLength / 2 / charsPerLine + 1);
		}
		LinearLayout.LayoutParams tvContentParams = (LinearLayout.LayoutParams) holder.tvContent.getLayoutParams();
		// Text gets 22dp per line, capped at two lines. Empty content collapses the view to zero
		// height.
		if(contentLine <= 0){
			tvContentParams.height = 0;
		}else if(contentLine <= 2){
			tvContentParams.height = BaseActivity.dp2px(context,11*2) * contentLine;
		}else{
			tvContentParams.height = BaseActivity.dp2px(context,11*2) * 2;
		}
		llAllHeight += tvContentParams.height;
		holder.tvContent.setLayoutParams(tvContentParams);


		// The listener is set on every bind so a recycled row opens its current record. The record
		// and its position go to VaccineDetailActivity as the extras "data" and "position".
		holder.llContent.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent = new Intent(context,VaccineDetailActivity.class);
				intent.putExtra("data",bean);
				intent.putExtra("position",position);
				context.startActivity(intent);

			}
		});

		// Characters 11 to 15 of publicTime fill the time label. The author label is dailyName, or
		// nickname when dailyName is null, followed by 记录.
		BaseActivity.setTextSafe(holder.tvTime,bean.getPublicTime().substring(11,16));
		BaseActivity.setTextSafe(holder.tvFrom,bean.getDailyName() == null?bean.getNickname()+"记录":bean.getDailyName()+"记录");
		BaseActivity.setTextSafe(holder.tvContent,bean.getContent());
		BaseActivity.setTextSafe(holder.tvJournalHearderTime,bean.getPublicTime().substring(0,10));
		// logo holds comma-separated image entries. A null logo leaves the array empty, which
		// hides the grid.
		String[] logos = {};
		if(bean.getLogo() != null) {
			logos = bean.getLogo().split(",");
		}
		ArrayList<String> list = new ArrayList(Arrays.asList(logos));
		if(list != null && !StringUtils.isEmpty(list.toString()) && list.size() > 0 && list.get(0) != null ) {
			holder.mgvImages.setVisibility(View.VISIBLE);
			LinearLayout.LayoutParams mgvParams = (LinearLayout.LayoutParams) holder.mgvImages.getLayoutParams();
			// The grid is as wide as the text area and a third as tall. Each cell gets (TextWidth
			// - 20dp) / 3, e.g. (885 - 60) / 3 = 275 px.
			mgvParams.width = TextWidth;
			mgvParams.height = TextWidth / 3;
			// There is no top gap when no text sits above the grid.
			if(contentLine <= 0){
				mgvParams.topMargin = 0;
			}else {
				mgvParams.topMargin = (BaseActivity.dp2px(context, 10));
			}
			holder.mgvImages.setLayoutParams(mgvParams);
			// A new ShowImageAdapter is built on each bind, so a recycled grid shows only this
			// record's images.
			ShowImageAdapter madapter = new ShowImageAdapter(context, (TextWidth - BaseActivity.dp2px(context, 20)) / 3, "list", list.size());
			madapter.setImages(list);
			holder.mgvImages.setAdapter(madapter);
			madapter.notifyDataSetChanged();
			llAllHeight += mgvParams.height;
			llAllHeight += mgvParams.topMargin;
		}else{
			holder.mgvImages.setVisibility(View.GONE);
		}

		// On the first row the line starts 60dp down and ends at the estimated row bottom. On the
		// last row it is only 20dp tall, and elsewhere it spans the whole estimated height. A
		// single-record list takes the first-row case.
		RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) holder.ivLine.getLayoutParams();
		if(position == 0) {
			imageParams.topMargin = BaseActivity.dp2px(context,60);
			imageParams.height = llAllHeight - BaseActivity.dp2px(context,60);
		}else if(position == records.size() - 1){
			imageParams.topMargin = 0;
			imageParams.height = BaseActivity.dp2px(context,20);
		}else {
			imageParams.topMargin = 0;
			imageParams.height = llAllHeight;
		}
		holder.ivLine.setLayoutParams(imageParams);
		return convertView;

	}
	/**
	 * Row views that ButterKnife binds when the holder is built. The holder is kept as the row's
	 * tag for reuse.
	 */
	static class ViewHolder {
		@BindView(R.id.tvJournalHearderTime)
		TextView tvJournalHearderTime;
		@BindView(R.id.llData)
		LinearLayout llData;
		@BindView(R.id.llContent)
		LinearLayout llContent;
		@BindView(R.id.rlAll)
		RelativeLayout rlAll;
		@BindView(R.id.llAll)
		LinearLayout llAll;
		@BindView(R.id.ivLine)
		ImageView ivLine;
		@BindView(R.id.ivJournalHearderCandler)
		ImageView ivJournalHearderCandler;
		@BindView(R.id.tvTime)
		TextView tvTime;
		@BindView(R.id.tvFrom)
		TextView tvFrom;
		@BindView(R.id.tvContent)
		TextView tvContent;
		@BindView(R.id.mgvImages)
		MyGridView mgvImages;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}

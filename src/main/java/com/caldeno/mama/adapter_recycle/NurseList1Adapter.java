/*
 * Lays out nurse profiles as cards, two across the screen width, and reports a tap by posting a
 * PositionEvent with the card's position on the default EventBus. The list comes from setBeans.
 * Each bind sizes the card, loads the photo or a fallback resource image, and fills the text
 * fields. It then replaces the card's click listener.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.event.PositionEvent;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**护士列表adapter
 */

public class NurseList1Adapter extends RecyclerView.Adapter {

	private List<NurseBaseBean> beans;
	private LayoutInflater inflater;
	private Context context;
	Handler handler;

	public NurseList1Adapter(Handler handler, Context context) {
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		beans = new ArrayList<>();
	}

	/**
	 * A null list is ignored and the previous one kept. The adapter is not notified here.
	 */
	public void setBeans(List<NurseBaseBean> beans) {
		if (beans != null) {
			this.beans = beans;
		}
	}

	public Viewholder inflateViewHolder(ViewGroup parent, int viewType) {
		View view;
		view = inflater.inflate(R.layout.item_nurselist1, parent, false);
		return new Viewholder(view);
	}

	public void bindViewHolder(final Viewholder holder, final int position) {
		//得到数据
		final NurseBaseBean nurseBaseBean = beans.get(position);
		//动态设置宽高
		int with = (MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 36)) / 2;
		// The card's layout params must be LinearLayout params or this cast fails. The width from
		// the line above is screen width minus 36 dp, halved; a 1080 px screen at density 3 gives
		// (1080 - 108) / 2 = 486 px.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rlAll.getLayoutParams();
		layoutParams.width = with;
		// The photo area keeps a 28:25 width-to-height ratio, with 90 dp added for the text below.
		// A 486 px width gives 486 * 25 / 28 = 433 px, plus 270 px, for a total of 703 px.
		layoutParams.height = with * 25 / 28 + BaseActivity.dp2px(context, 90);
		holder.rlAll.setLayoutParams(layoutParams);

		if (!StringUtils.isEmpty(nurseBaseBean.getImage())) {
			// The photo is requested at the photo area's exact pixel size, so it matches the card
			// height computed above.
			BaseActivity.loadResizedImage(holder.sdvImg, nurseBaseBean.getImage(), with, with * 25 / 28);
		} else {
			// An empty image path shows a fixed app resource instead, loaded through its URI
			// without resizing.
			holder.sdvImg.setImageURI(Uri.parse("res://app.example/2130838978"));
		}
		BaseActivity.setTextSafe(holder.tvGrade, nurseBaseBean.getJobTitle());
		BaseActivity.setTextSafe(holder.tvName, nurseBaseBean.getRealName());
		BaseActivity.setTextSafe(holder.tvHometown, nurseBaseBean.getHometown());
		String workYearHtml = "工作<font color='#FD2840'>" + nurseBaseBean.getSeniority() + "</font>年";
		// Html.fromHtml renders the font tag, so only the number takes the colour and the words
		// around it stay in the default style.
		holder.tvWorkYear.setText(Html.fromHtml(workYearHtml));
		String serviceCountHtml = "服务过<font color='#FD2840'>" + nurseBaseBean.getWorkServiceCount() + "</font>户";
		holder.tvServiceNum.setText(Html.fromHtml(serviceCountHtml));

		if (nurseBaseBean.getJob().equals("CRS")) {
			BaseActivity.setTextSafe(holder.tvNewprice, "￥" + nurseBaseBean.getShowPrice());
		} else {
			BaseActivity.setTextSafe(holder.tvNewprice, "￥" + nurseBaseBean.getShowPrice());
		}




		// The listener is replaced on every bind, so the posted position is always the one from
		// this card's latest binding.
		holder.rlAll.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				EventBus.getDefault().post(new PositionEvent(position));
			}
		});


	}




	/**
	 * ButterKnife.bind fills these package-visible fields by id through the binding class.
	 */
	class Viewholder extends RecyclerView.ViewHolder {
		@BindView(R.id.sdvImg)
		SimpleDraweeView sdvImg;
		@BindView(R.id.tvGrade)
		TextView tvGrade;
		@BindView(R.id.tvName)
		TextView tvName;
		@BindView(R.id.tvNewprice)
		TextView tvNewprice;
		@BindView(R.id.tvHometown)
		TextView tvHometown;
		@BindView(R.id.tv_work_year)
		TextView tvWorkYear;
		@BindView(R.id.tv_service_num)
		TextView tvServiceNum;
		@BindView(R.id.rlAll)
		RelativeLayout rlAll;

		public Viewholder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	@Override
	public int getItemCount() {
		return beans.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder builds every holder through inflateViewHolder.
		bindViewHolder((Viewholder) holder, position);
	}
}

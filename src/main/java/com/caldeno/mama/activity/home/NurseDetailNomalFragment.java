/*
 * Shows a nurse's profile, work data, skill chart, service level and certificates, all taken from
 * one NurseDetails object. The object is handed in through newInstance or setDetails before the
 * view exists. onCreateView binds the layout fields. Each onResume then re-reads the object, sets
 * a fresh certificate adapter and fills the views. Taps open a web page for the service level, an
 * image pager for the certificates, or a question popup. onDestroyView releases the bindings, so
 * the view fields are usable only between those two calls.
 */
package com.caldeno.mama.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.adapter.CertificateAdapter;
import com.caldeno.mama.bean.Certificate;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.NurseDetailsScore;
import com.caldeno.mama.bean.NurseJobBean;
import com.caldeno.mama.bean.NurseJobLevelInfo;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.NurseConstants;
import com.caldeno.mama.view.HeptagonView;
import com.caldeno.mama.widget.HorizontalListView;
import com.caldeno.mama.widget.popup.NurseQuestionPopupWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NurseDetailNomalFragment  extends BaseFragment{

	@BindView(R.id.hlvZhengshu)
    HorizontalListView hlvZhengshu;
    @BindView(R.id.htvJineng)
    HeptagonView htvJineng;
    @BindView(R.id.ivFuwuMore)
    ImageView ivFuwuMore;
    @BindView(R.id.ivQuestion)
    ImageView ivQuestion;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.llFuwu)
    LinearLayout llFuwu;
    @BindView(R.id.llJiNeng)
    LinearLayout llJiNeng;
    @BindView(R.id.llJineng)
    LinearLayout llJineng;
    @BindView(R.id.llSeeFuwu)
    LinearLayout llSeeFuwu;
    @BindView(R.id.llSeezhengshu)
    LinearLayout llSeezhengshu;
    @BindView(R.id.llWorkExper)
    LinearLayout llWorkExper;
    @BindView(R.id.llZhengshu)
    LinearLayout llZhengshu;
    @BindView(R.id.llZiliao)
    LinearLayout llZiliao;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvFuwuContent)
    TextView tvFuwuContent;
    @BindView(R.id.tvFuwuTitle)
    TextView tvFuwuTitle;
    @BindView(R.id.tvGongling)
    TextView tvGongling;
    @BindView(R.id.tvHuji)
    TextView tvHuji;
    @BindView(R.id.tvJingyan)
    TextView tvJingyan;
    @BindView(R.id.tvPutonghua)
    TextView tvPutonghua;
    @BindView(R.id.tvSeeJineng)
    TextView tvSeeJineng;
    @BindView(R.id.tvShengao)
    TextView tvShengao;
    @BindView(R.id.tvShengxiao)
    TextView tvShengxiao;
    @BindView(R.id.tvWenhua)
    TextView tvWenhua;
    @BindView(R.id.tvXingzuo)
    TextView tvXingzuo;
    Unbinder unbinder;
	
	/**
	 * Source of all displayed data. It is held only in this field and not in the fragment
	 * arguments, so an instance rebuilt without setDetails has null here and bindData fills
	 * nothing.
	 */
	private NurseDetails details;
	private NurseBaseBean nurseBase;
	private NurseJobBean nurseJob;
	private NurseDetailsScore personalScore;
	private List<Certificate> certificates;
	private CertificateAdapter adapter;
	
	
	public void setDetails(NurseDetails details) {
		this.details = details;
	}


	public static NurseDetailNomalFragment newInstance(NurseDetails details){
		NurseDetailNomalFragment fragment = new NurseDetailNomalFragment();
		fragment.setDetails(details);
		return fragment;
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; the fragment machinery attaches the returned root to the
		// container.
		View view = inflater.inflate(R.layout.fragment_nursedetailnormal, null);
		// Binding has to happen here, before onResume calls bindData, because fillViews writes to
		// these fields.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}
	

	 @Override
	public void onResume() {
		
		super.onResume();
		// Runs on every resume, so the views and click listeners are set again each time the
		// fragment returns to the foreground.
		bindData();
		
	}
	private void bindData() {
		if (details!=null) {
			nurseBase = details.getNursebase();
			nurseJob = details.getNursejob();
			personalScore = details.getPersonalSkill();
			
			// A new adapter replaces any earlier one on each call. context and handler come from
			// BaseFragment.
			adapter = new CertificateAdapter(context, handler);
			hlvZhengshu.setAdapter(adapter);
			// Both parts are required because fillViews reads them without checks. If either is
			// null, nothing beyond the new adapter is set.
			if (nurseBase!=null && nurseJob!=null) {
				
				fillViews();
			}
		}
		
		
	}
	
	private void fillViews(){
		List<String> imageUrls;
		if (!StringUtils.isEmpty(nurseBase.getHeight()+""))
			setTextOrEmpty(tvShengao, nurseBase.getHeight()+"cm");
		// getEducation() is used directly as an index into NurseConstants.schoolStages, so it must lie
		// within that array's bounds.
		if (!StringUtils.isEmpty(nurseBase.getEducation()+""))
			setTextOrEmpty(tvWenhua, NurseConstants.schoolStages[nurseBase.getEducation()]);
		else setTextOrEmpty(tvWenhua,"未知");
		setTextOrEmpty(tvShengxiao, nurseBase.getYearLunar());
		setTextOrEmpty(tvAge, nurseBase.getAge()+"岁");
		
		// A null proficiency falls back to index 0 of NurseConstants.gradeLevels. Any other value must be
		// a valid index.
		setTextOrEmpty(tvPutonghua,NurseConstants.gradeLevels[nurseBase.getProficiency()!=null?nurseBase.getProficiency():0]);
		setTextOrEmpty(tvHuji, nurseBase.getHometown());
		setTextOrEmpty(tvXingzuo,nurseBase.getConstellation());
		setTextOrEmpty(tvGongling, nurseJob.getSeniority()+"年");
		// An empty work-experience value hides the whole row instead of showing blank text.
		if (StringUtils.isEmpty(nurseBase.getWorkExper()))
			llWorkExper.setVisibility(View.GONE);
		else {
			llWorkExper.setVisibility(View.VISIBLE);
			setTextOrEmpty(tvJingyan, nurseBase.getWorkExper());
		}
		
		// The skill chart spans the screen width and two thirds of it in height
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) htvJineng.getLayoutParams();
		params.width = MyApplication.getScreenWidth();
		// The integer division runs first. A 1080-pixel-wide screen gives 1080/3 = 360, times 2 =
		// 720, plus 70 = 790 pixels.
		params.height = MyApplication.getScreenWidth()/3*2+70;
		htvJineng.setLayoutParams(params);
		if (details.getNurseJobLevelInfo()!=null) {
			llJineng.setVisibility(View.VISIBLE);
			// Final so that the click listener below can read the level's url when it is tapped.
			final NurseJobLevelInfo levelInfo=details.getNurseJobLevelInfo();
			setTextOrEmpty(tvFuwuTitle, levelInfo.getName());
			setTextOrEmpty(tvFuwuContent, levelInfo.getServiceMsg());
			
			tvSeeJineng.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// The analytics event is sent before the web page opens.
					AnalyticsHelper.sendEventAsync("ClickServiceDetails", "护理师详情点击更多服务详情按钮");
					
					Intent intent = new Intent();
					intent.putExtra("url", levelInfo.getUrl());
					intent.setClass(context,WebViewActivity.class);
					startActivity(intent);
				}
			});
		}else llJineng.setVisibility(View.GONE);
		
		if (personalScore!=null) {
			// Each score is scaled by a tenth, so 85 becomes 8.5F. The array order decides which
			// score lands in which of the seven slots passed to setPre. With no score object,
			// setPre is not called.
			float[] pre = {personalScore.getProskillScore()/10.0F,personalScore.getHealthhabiltScore()/10.0F,personalScore.getServiceScore()/10.0F,personalScore.getEathealthScore()/10.0F,personalScore.getSpeakScore()/10.0F,personalScore.getEarlyeductScore()/10.0F,personalScore.getEmergencyScore()/10.0F};
			htvJineng.setPre(pre);
		}
		
		certificates = details.getCertificates();
		// The section is shown only when the list is non-empty and its first entry is present.
		if (certificates !=null && certificates.size() > 0 && certificates.get(0)!=null) {
			llZhengshu.setVisibility(View.VISIBLE);
			adapter.setCertificates(certificates);
			adapter.notifyDataSetChanged();
			imageUrls = new ArrayList<String>();
			// Collects one image url per certificate, in list order. The list is built inside this
			// call, so the listener captures this call's urls.
			for (int i = 0; i < certificates.size(); i++) {
				imageUrls.add(certificates.get(i).getImage());
			
			}
			llSeezhengshu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Always opens the pager at the first certificate.
					openImagePager(0, imageUrls, "nursezhengshu");
				}
			});
		}else llZhengshu.setVisibility(View.GONE);
		
		
	}
	
	@Override
	protected void handleMessage2(Message msg) {
	
		
	}

	
	
	/**
	 * Passes the url list, the start index, the whole details object and a type tag to
	 * ImagePagerActivity. The Serializable cast holds for the ArrayList built in fillViews.
	 */
	protected void openImagePager(int position, List<String> urls,String type) {
		Intent intent = new Intent(context, ImagePagerActivity.class);
		intent.putExtra("list", (Serializable) urls);
		intent.putExtra("position", position);
		intent.putExtra("details", details);
		intent.putExtra("type", type);
		startActivity(intent);
	}




	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound view fields once the view is gone. fillViews must not run again until
		// onCreateView binds a new view.
		unbinder.unbind();
	}

	/**
	 * Shows the question popup anchored just below the question icon.
	 */
	@OnClick(R.id.ivQuestion)
	public void onViewClicked() {
		new NurseQuestionPopupWindow(getActivity()).showAsDropDown(ivQuestion);
	}
}

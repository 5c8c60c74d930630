/*
 * Shows the user's candidate caregivers, lets them check as many as their remaining interview
 * slots allow, and submits the checked ones. onCreate builds the adapter, then starts two separate
 * requests. One fetches the number of interviews already booked into currentInterviewCount. The
 * other replaces interviews with the candidate list and clears every selection flag. Tapping a
 * row's select icon adds or removes its nurse job id in selectedIds, capped at two minus the
 * booked count, and the bottom button joins those ids with a comma and posts them. Tapping a row's
 * date area records that row and opens a picker whose choice is sent to the server, then written
 * back into the row.
 */
package com.caldeno.mama.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseInterview;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.calendar.TimePickerView;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class NurseAddSubscribeActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_zaixian)
    LinearLayout llZaixian;
    @BindView(R.id.tv_houxuan)
    TextView tvHouxuan;
    @BindView(R.id.ll_houxuan)
    LinearLayout llHouxuan;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    private LinearLayoutManager layoutManager;
    BaseQuickAdapter<NurseInterview,BaseViewHolder> adapter;
    List<NurseInterview> interviews;
    private Context context;
    /**
     * Id and adapter position of the row whose date area was tapped last; the picker callback
     * reads both, so they are set before timePicker.show().
     */
    private Integer selectedJobId;
    private Integer selectedPosition;
    private TimePickerView timePicker;
    private String selectedTime;
    private AlertDialog dialog;
    /**
     * Nurse job ids of checked rows, as strings, in tap order; its size is checked against the
     * slot limit and its first two entries form interviewIdsParam.
     */
    private List<String>selectedIds;
    /**
     * Null until the count request returns, and while null the select handler ignores taps on
     * unchecked rows.
     */
    private Integer currentInterviewCount;             //当前预约候选数；
    /**
     * Comma-joined ids, e.g. selectedIds ["12","7"] gives "12,7"; set just before commitInterview
     * reads it.
     */
    private String interviewIdsParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurse_interviewappointment);
        ButterKnife.bind(this);
        interviews = new ArrayList<>();
        selectedIds = new ArrayList<>();
        context = this;
        // The loading dialog is dismissed only by the list request's success or error handler.
        showLoadingDialog();
        // Creates the adapter before the list request can deliver data to it.
        initView();
        loadInterviewCount();
        loadInterviewList();
        initTimePicker();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the online consult entry, which onViewClicked disables after opening it, so
        // returning to this screen allows another tap.
        llZaixian.setClickable(true);
    }

    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // The earliest pickable time is one day from now and the latest is three years from now;
        // the picker opens at the earliest.
        calendar.add(Calendar.DAY_OF_MONTH,1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR,3);
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                selectedTime=formatDate(date);
                // The picker works to the minute, so ":00" appends seconds: "yyyy-MM-dd HH:mm"
                // becomes "yyyy-MM-dd HH:mm:00".
                NetWorks.interviewUserTimeSelect(selectedJobId, selectedTime + ":00", new BaseSubscriber<String>(context) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // The row changes only after the server accepts the time; selectedPosition
                        // is the row captured when the picker was opened.
                        NurseInterview interview = interviews.get(selectedPosition);
                        interview.setAppointmentTime(selectedTime+":00");
                        interviews.set(selectedPosition,interview);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setTitleText("选择面试时间")
                .setDate(calendar)
                .setRangeDate(calendar,endDate)
                .build();
    }

    private String formatDate(Date date) {
        // This pattern yields 16 characters, the same length the adapter keeps when it trims
        // appointmentTime for display.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    //面试数
    private void loadInterviewCount() {
        NetWorks.nurseUserInterviewCount(new BaseSubscriber<Integer>(context){
            @Override
            public void onNext(Integer count) {
                super.onNext(count);
                currentInterviewCount = count;
                // The label shows checked/allowed: 0 booked allows 2, 1 booked allows 1, 2 booked
                // shows the plain label, and any other count leaves the label unchanged.
                if(currentInterviewCount==0) setTextSafe(tvHouxuan,"预约面试（0/2)");
                else if(currentInterviewCount == 1)setTextSafe(tvHouxuan,"预约面试（0/1)");
                else if(currentInterviewCount == 2)setTextSafe(tvHouxuan,"预约面试");

            }
        });
    }


    private void loadInterviewList() {
        NetWorks.nurseUserInterviewList(new BaseSubscriber<List<NurseInterview>>(context) {
            @Override
            public void onNext(List<NurseInterview> nurseInterviews) {
                super.onNext(nurseInterviews);
                dismissLoadingDialog();
                // Success hides the empty-state view even when the returned list is empty.
                listNoDataLay.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                interviews=nurseInterviews;
                // Clears every selection flag so each icon is drawn unchecked.
                for(int i=0;i<interviews.size();i++){
                    NurseInterview interview = interviews.get(i);
                    interview.setSelect(false);
                    interviews.set(i,interview);
                }
                // After this the adapter shows the list now held in interviews, so later
                // interviews.set calls edit the displayed rows.
                adapter.setNewData(interviews);
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any failure swaps the list for the empty-state image and message.
                listNoDataLay.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);
                listNoDataImv.setImageResource(R.drawable.listnoview_collection);
                listNoDataTv.setText("您还没有添加候选哦，到您心仪的护理师详情去添加候选吧！");
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        topTitle.setTitle("候选名单");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // The adapter starts on the empty list created in onCreate until the list request replaces
        // it.
        adapter = new BaseQuickAdapter<NurseInterview, BaseViewHolder>(R.layout.item_interview_appointment,interviews) {
            @Override
            protected void convert(final BaseViewHolder helper, final NurseInterview item) {
                loadResizedImage((SimpleDraweeView) helper.getView(R.id.sdv_img),item.getImage(),dp2px(context,80),dp2px(context,80));
                // A value with seconds, 19 characters, is cut to its first 16 (date plus hours and
                // minutes); an empty value, or one of 16 characters or fewer, shows blank.
                setTextSafe((TextView) helper.getView(R.id.tv_time), !StringUtils.isEmpty(item.getAppointmentTime()) && item.getAppointmentTime().length() > 16 ? item.getAppointmentTime().substring(0,16):"");
                setTextSafe((TextView) helper.getView(R.id.tv_name),item.getRealName());
                setTextSafe((TextView) helper.getView(R.id.tv_grade),item.getJobTitle());
                setTextSafe((TextView) helper.getView(R.id.tv_showprice),"￥"+item.getShowPrice());
                setTextSafe((TextView) helper.getView(R.id.tv_marketprice),"￥"+item.getMarketPrice());
                ((TextView) helper.getView(R.id.tv_marketprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                final ImageView selectImg = (ImageView) helper.getView(R.id.iv_select);
                if(item.isSelect()){
                    selectImg.setImageResource(R.drawable.addorder_select);
                }else{
                    selectImg.setImageResource(R.drawable.addorder_no);
                }
                helper.getView(R.id.mLlChangeDate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedJobId = item.getId();
                        // The position is read when the tap happens, not when the row is bound, so
                        // it matches the row's current place.
                        selectedPosition = helper.getAdapterPosition();
                        timePicker.show();
                    }
                });
                selectImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = helper.getAdapterPosition();
                        if(item.isSelect()){                                                         //1 点击已经选中，则取消选中
                            // The id is removed by value, in the same string form used when it was
                            // added.
                            selectedIds.remove(""+interviews.get(adapterPosition).getNurseJobId());
                            item.setSelect(false);
                            interviews.set(adapterPosition,item);
                            adapter.notifyDataSetChanged();
                        }else {
                            // Checking is refused until the booked count has loaded.
                            if(currentInterviewCount == null) return;
                            if(currentInterviewCount == 0){                                         //点击未选中的 判断是否已有预约
                                // With none booked, up to two rows may be checked; a further tap
                                // only shows a toast.
                                if(selectedIds.size()>=2){
                                    showToast("您目前最多只能选择两个候选哦~");
                                }else{
                                    selectedIds.add(""+item.getNurseJobId());
                                    item.setSelect(true);
                                    interviews.set(adapterPosition,item);
                                    adapter.notifyDataSetChanged();
                                    tvHouxuan.setText("预约面试（"+selectedIds.size()+"/2)");
                                }
                            }else if(currentInterviewCount == 1){
                                // With one booked, only one row may be checked.
                                if(selectedIds.size()>=1){
                                    showToast("您目前最多只能选择一个候选哦~");
                                }else{
                                    selectedIds.add(""+item.getNurseJobId());
                                    item.setSelect(true);
                                    interviews.set(adapterPosition,item);
                                    adapter.notifyDataSetChanged();
                                    tvHouxuan.setText("预约面试（"+selectedIds.size()+"/1)");
                                }
                            }else if(currentInterviewCount >= 2){
                                showToast("您已提交过预约面试，请等待工作人员确认，或电话咨询。");
                            }
                        }
                    }
                });
            }
        };
        // Rows are laid out in a vertical linear list.
        layoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
    }

    @OnClick({R.id.ll_phone, R.id.ll_zaixian, R.id.ll_houxuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                // Calls with an empty number string.
                requestCallPhone("");
                break;
            case R.id.ll_zaixian:
                // Opens the consult service, then disables this entry until onResume runs.
                UnicornHelper.openConsultService(context, 170535, 0,"轻松小蜜","", "预约面试", "", null);
                llZaixian.setClickable(false);
                break;
            case R.id.ll_houxuan:
                // With two or more booked, a dialog offers a view of the existing bookings; its
                // second button opens InterviewUserActivity and closes this screen.
                if(currentInterviewCount != null && currentInterviewCount>=2){
                    dialog = DialogUtil.showNoTitleDialog(context, 1, "您已提交了两位护理师的面试预约\n请等待工作人员确认后进行面试，您也可以电话咨询工作人员！是否查看预约？", "我知道了", "立即查看", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            launchActivity(InterviewUserActivity.class);
                            finish();
                        }
                    });
                }else{                                                                                     // 1、小于2，但选中的为0
                    // Otherwise at least one row must be checked; the caps in the select handler
                    // keep the size at 1 or 2 here.
                    if(selectedIds.size() == 0){
                        showToast("请选择要面试的月嫂");
                    }else{
                        if(selectedIds.size() == 1){
                            interviewIdsParam =""+selectedIds.get(0);
                        }else if(selectedIds.size()==2){
                            interviewIdsParam = selectedIds.get(0)+","+selectedIds.get(1);
                        }
                        commitInterview();
                    }
                }
                break;
        }
    }

    /**
     * Sends the city saved in preferences, or the given default, together with interviewIdsParam;
     * on success either dialog button closes this screen, the first after opening
     * InterviewUserActivity.
     */
    private void commitInterview() {  //提交面试预约
        NetWorks.nurseUserInterviewCommit(MyApplication.prefs.getString("city","杭州市"), interviewIdsParam, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // Posts a new UserInfos on the default EventBus so subscribers can react to the
                // submitted booking.
                EventBus.getDefault().post(new UserInfos());
                dialog = DialogUtil.showNoTitleDialog(context, 1, "您的预约已提交\n客服小妹将会为您安排面试", "查看面试", "继续逛逛", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        launchActivity(InterviewUserActivity.class);
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        });
    }

}

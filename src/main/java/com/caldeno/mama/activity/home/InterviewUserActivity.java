/*
 * Shows the current user's interview bookings as a list, and lets each row act on its booking
 * according to the booking's status string. onCreate binds the views, shows the loading dialog and
 * builds the title bar, layout manager and row adapter. onResume then fetches the list from the
 * server each time the screen comes to the front, so coming back to it refreshes the list. A
 * non-empty result replaces both the shared interviews field and the adapter data; otherwise the
 * empty-state panel is shown. Row buttons cancel, delete, open the nurse detail screen or start a
 * video interview; a cancel reloads the whole list, while a delete removes the row locally.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseInterviewOrder;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * The loading dialog and indicator, toasts, setTextSafe, image loading, dp2px and requestVideoChat
 * used below all come in through BaseActivity, since none of them is declared here.
 */
public class InterviewUserActivity extends BaseActivity{


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    /**
     * Holds this activity so that anonymous callbacks, where this means something else, can still
     * pass a Context.
     */
    private Context context;

    /**
     * Null until the first non-empty fetch. After that it is the same list the adapter was handed,
     * so the delete handlers remove rows from it directly.
     */
    List<NurseInterviewOrder> interviews;
    BaseQuickAdapter<NurseInterviewOrder, BaseViewHolder> adapter;

    private LinearLayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        ButterKnife.bind(this);
        context = this;

        // Only the first load shows this dialog. Later reloads, from onResume or after a cancel,
        // run without it, and dismissLoadingDialog is called on every result either way.
        showLoadingDialog();

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume follows onCreate, loading here covers the first start too, and it runs
        // again whenever the user returns from a screen opened from this one.
        loadInterviewList();
    }




    private void loadInterviewList() {
        // The subscriber is tied to this activity's context. Both results and failures close the
        // loading dialog before they touch the list views.
        NetWorks.interviewUserList(new BaseSubscriber<List<NurseInterviewOrder>>(context) {
            @Override
            public void onNext(List<NurseInterviewOrder> interviews) {
                handleList(interviews);
            }

            @Override
            public void onError(Throwable e) {
                // A failed fetch shows the same empty-state panel as an empty result, without
                // clearing any rows already in the adapter.
                super.onError(e);
                dismissLoadingDialog();
                listNoDataLay.setVisibility(View.VISIBLE);
                listNoDataImv.setImageResource(R.drawable.listnoview_order);
                listNoDataTv.setText("您还没有面试预约哦！");
            }

            public void handleList(List<NurseInterviewOrder> interviews) {
                // The base subscriber's onNext runs first, as it does in every result handler in
                // this class.
                super.onNext(interviews);
                dismissLoadingDialog();
                // A null list and an empty list both take the empty-state branch, and in that case
                // the field and the adapter keep their earlier data.
                if(interviews!=null&&interviews.size()>0) {
                    InterviewUserActivity.this.interviews = interviews;
                    listNoDataLay.setVisibility(View.GONE);
                    adapter.setNewData(InterviewUserActivity.this.interviews);
                    adapter.notifyDataSetChanged();
                }else{
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_order);
                    listNoDataTv.setText("您还没有面试预约哦！");
                }
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {

        // The left title button simply finishes the activity, going back to the previous screen.
        topTitle.setTitle("我的面试");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });



        layoutManager = new LinearLayoutManager(context);
        rvList.setLayoutManager(layoutManager);

        // Built with interviews while it is still null, so no rows appear until handleList calls
        // setNewData.
        adapter = new BaseQuickAdapter<NurseInterviewOrder, BaseViewHolder>(R.layout.item_interview_user,interviews){
            @Override
            protected void convert(BaseViewHolder helper, NurseInterviewOrder object) {

                final NurseInterviewOrder order=object;
                // Shows the first 16 characters of the appointment time. For example, a
                // 19-character value shows characters 0 to 15, while a value of 16 characters or
                // fewer, or an empty one, shows nothing.
                setTextSafe(((TextView) helper.getView(R.id.tv_time)),StringUtils.isEmpty(order.getAppointmentTime())||order.getAppointmentTime().length()<=16?"":order.getAppointmentTime().substring(0,16));
                // The nurse photo is requested at 80dp square, converted to pixels for this
                // screen's density.
                loadResizedImage((SimpleDraweeView) helper.getView(R.id.sdv_img),order.getNurseImage(), dp2px(context,80), dp2px(context,80));
                // Tapping the photo opens the nurse detail screen for this order's nurse id,
                // parsed as an Integer, and job, with empty strings for the four remaining
                // arguments.
                helper.getView(R.id.sdv_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);

                        NurseDetail1Activity.launch(Integer.valueOf(order.getNurseId()),order.getJob(),"","","","");

                    }
                });

                setTextSafe(((TextView) helper.getView(R.id.tv_name)),order.getNurseName());
                setTextSafe(((TextView) helper.getView(R.id.tv_grade)),order.getJobTitle());
                setTextSafe(((TextView) helper.getView(R.id.tv_showprice)),"￥"+order.getShowPrice());
                // The market price gets the strike-through paint flag, so it shows crossed out
                // beside the displayed price.
                setTextSafe(((TextView) helper.getView(R.id.tv_marketprice)),"￥"+order.getMarketPrice());
                ((TextView) helper.getView(R.id.tv_marketprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


                // Every case sets the status text, button text, background, text colour and click
                // listener together, so a recycled row shown under any listed status has all five
                // replaced.
                switch (order.getStatus()){

                    // While a booking is pending, the button cancels it. On success the whole list
                    // is reloaded, so the row's new status comes from the server and is not edited
                    // locally.
                    case "toSubscribe":
                        setTextSafe(((TextView) helper.getView(R.id.tv_status)),"预约中");
                        setTextSafe(((TextView) helper.getView(R.id.tv_submit)),"取消面试");
                        helper.getView(R.id.tv_submit).setBackgroundResource(R.drawable.shape_button_black);
                        ((TextView) helper.getView(R.id.tv_submit)).setTextColor(ContextCompat.getColor(context,R.color.add_title_text_color));
                        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                showLoading();
                                NetWorks.interviewUserListCancel(order.getId(),new BaseSubscriber<String>(context) {
                                    @Override
                                    public void onNext(String s) {
                                        handleCancelResult(s);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The indicator is hidden on failure as well, so a failed
                                        // cancel does not leave it showing.
                                        super.onError(e);
                                        hideLoading();
                                    }
                                    public void handleCancelResult(String str) {
                                        super.onNext(str);
                                        hideLoading();
                                        showToast("取消成功！");
                                        loadInterviewList();
                                    }
                                });
                            }
                        });

                        break;
                    // Once the interview is in progress, the button starts the video interview.
                    // The caller tag is the manager user id with "h" in front of it.
                    case "toServer":
                        setTextSafe(((TextView) helper.getView(R.id.tv_status)),"进行中");
                        setTextSafe(((TextView) helper.getView(R.id.tv_submit)),"开始面试");
                        helper.getView(R.id.tv_submit).setBackgroundResource(R.drawable.shape_bac_red_heigh);
                        ((TextView) helper.getView(R.id.tv_submit)).setTextColor(ContextCompat.getColor(context,R.color.white));
                        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                startVideoInterview(order.getId(), "h"+order.getManagerUserId());
                            }
                        });

                        break;
                    // A waiting booking also offers a cancel, which reloads the list from the
                    // server on success.
                    case "toWait":
                        setTextSafe(((TextView) helper.getView(R.id.tv_status)),"等待中");
                        setTextSafe(((TextView) helper.getView(R.id.tv_submit)),"取消面试");
                        helper.getView(R.id.tv_submit).setBackgroundResource(R.drawable.shape_button_black);
                        ((TextView) helper.getView(R.id.tv_submit)).setTextColor(ContextCompat.getColor(context,R.color.add_title_text_color));
                        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                NetWorks.interviewUserListCancel(order.getId(),new BaseSubscriber<String>(context) {
                                    @Override
                                    public void onNext(String s) {
                                        handleCancelResult(s);
                                    }
                                    public void handleCancelResult(String str) {
                                        super.onNext(str);
                                        showToast("取消成功！");
                                        loadInterviewList();
                                    }
                                });
                            }
                        });

                        break;
                    // A closed booking can be deleted. On success a new UserInfos event is posted
                    // to the default EventBus, and the order is removed from the shared list and
                    // the list redrawn, with no refetch.
                    case "cancel":
                        setTextSafe(((TextView) helper.getView(R.id.tv_status)),"已关闭");
                        setTextSafe(((TextView) helper.getView(R.id.tv_submit)),"删除面试");
                        helper.getView(R.id.tv_submit).setBackgroundResource(R.drawable.shape_button_black);
                        ((TextView) helper.getView(R.id.tv_submit)).setTextColor(ContextCompat.getColor(context,R.color.add_title_text_color));
                        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                showLoading();
                                NetWorks.interviewUserListDelete(order.getId(),new BaseSubscriber<String>(context) {
                                    @Override
                                    public void onNext(String s) {
                                        handleDeleteResult(s);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        hideLoading();
                                    }

                                    public void handleDeleteResult(String str) {
                                        super.onNext(str);
                                        hideLoading();
                                        EventBus.getDefault().post(new UserInfos());
                                        showToast("删除成功！");
                                        interviews.remove(order);
                                        adapter.notifyDataSetChanged();

                                    }
                                });
                            }
                        });
                        break;
                    // The signing button opens the same nurse detail screen as the photo tap.
                    case "toOver":
                        setTextSafe(((TextView) helper.getView(R.id.tv_status)),"已结束");
                        setTextSafe(((TextView) helper.getView(R.id.tv_submit)),"在线签约");
                        helper.getView(R.id.tv_submit).setBackgroundResource(R.drawable.shape_bac_red_heigh);
                        ((TextView) helper.getView(R.id.tv_submit)).setTextColor(ContextCompat.getColor(context,R.color.white));
                        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);

                                NurseDetail1Activity.launch(Integer.valueOf(order.getNurseId()),order.getJob(),"","","","");

                            }
                        });

                        break;
                    // A failed booking offers the same delete flow as a closed one.
                    case "fail":
                        setTextSafe(((TextView) helper.getView(R.id.tv_status)),"预约失败");
                        setTextSafe(((TextView) helper.getView(R.id.tv_submit)),"删除面试");
                        helper.getView(R.id.tv_submit).setBackgroundResource(R.drawable.shape_button_black);
                        ((TextView) helper.getView(R.id.tv_submit)).setTextColor(ContextCompat.getColor(context,R.color.add_title_text_color));
                        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                showLoading();
                                NetWorks.interviewUserListDelete(order.getId(),new BaseSubscriber<String>(context) {
                                    @Override
                                    public void onNext(String s) {
                                        handleDeleteResult(s);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        hideLoading();
                                    }

                                    public void handleDeleteResult(String str) {
                                        super.onNext(str);
                                        hideLoading();
                                        EventBus.getDefault().post(new UserInfos());
                                        showToast("删除成功！");
                                        interviews.remove(order);
                                        adapter.notifyDataSetChanged();

                                    }
                                });
                            }
                        });

                        break;
                }


            }
        };

        // Set only here; later fetches just swap the adapter's data.
        rvList.setAdapter(adapter);

    }

    @Override
    protected void initData() {

    }

    /**
     * Asks the server for the room name of this interview. If a name comes back, it starts a video
     * chat as the "user" side with the interview id, caller tag and room; if the name is null, the
     * interview has not started and only a toast is shown. The loading indicator covers the
     * request and is hidden on both success and failure.
     */
    private void startVideoInterview(final Integer interviewId, final String callerTag) {
        showLoading();
        NetWorks.getVideoRoomName(interviewId, new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                handleRoomName(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }

            private void handleRoomName(String roomName) {
                super.onNext(roomName);
                hideLoading();
                if (roomName != null) {
                    requestVideoChat(context, "user", interviewId, callerTag,roomName);
                } else {
                    showToast("面试还未开始");
                }
            }
        });
    }
}

/*
 * Shows one vaccine or journal record: its images, author and time, text, visibility range,
 * reminder time and a delete action. initViews reads the intent extras. If "data_two" carries an
 * id, the record is fetched from the server; otherwise the serialized record from "data" is shown
 * directly. Both paths end in showRecord, which fills the views and, when the delete type is 0,
 * enables a confirm-then-delete flow. After a successful delete, a JournalEvent with the list
 * position is posted (when a position was given) and the screen closes.
 */
package com.caldeno.mama.activity.journal;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityPostImages;
import com.caldeno.mama.bean.JournalRecordBean;
import com.caldeno.mama.bean.JournalRecordOnlyBean;
import com.caldeno.mama.event.JournalEvent;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 疫苗详情页面
 */
public class VaccineDetailActivity extends BaseActivity {

    @BindView(R.id.mTitleVaccineDetail)
    MyTitleView mTitleVaccineDetail;
    @BindView(R.id.mTxtVaccineDetailDatetime)
    TextView mTxtVaccineDetailDatetime;
    @BindView(R.id.mTxtVaccineDetailDeleteClick)
    TextView mTxtVaccineDetailDeleteClick;
    @BindView(R.id.llImages)
    MyListview llImages;
    @BindView(R.id.mTxtContent)
    TextView mTxtContent;
    @BindView(R.id.idRangeDetail)
    TextView idRangeDetail;
    @BindView(R.id.idRangeDetailRemindTime)
    TextView idRangeDetailRemindTime;
    /**
     * The record on display. It comes from the intent or is replaced by the server result, and
     * deleteRecord reads its id and nickname.
     */
    private JournalRecordBean record;
    /**
     * Server id from the "data_two" extra; when present it takes priority over the record in
     * "data".
     */
    private String vaccineId;
    /**
     * List position from the caller. -1 means none was given, and then no JournalEvent is posted
     * after a delete.
     */
    private int position = -1;
    /**
     * Kept so the dialog's own confirm handler can dismiss it before deleting.
     */
    private AlertDialog deleteDialog;
    /**
     * Starts with no data; showRecord fills it when the record has images.
     */
    private GenericListAdapter<CommunityPostImages> imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actiivty_vaccine_detail);
        // Binding must come before initViews, which uses every bound field.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void initView() {

    }

    private void initViews() {
        mTitleVaccineDetail.setTitle("详情");
        mTitleVaccineDetail.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        mTitleVaccineDetail.setLeftBackGround(R.drawable.red_back);
        record = (JournalRecordBean) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);
        vaccineId = getIntent().getStringExtra("data_two");

        // A server id wins. Without one, the passed record is required; if it is missing, the
        // screen shows a toast and returns before the image list is set up.
        if (vaccineId != null) {
            loadVaccineDetail();
        } else {
            if (record == null) {
                showToast("请稍后再试");
                return;
            }

            // For a passed record, the chart button appears only when JournalFragment.selectedTab
            // is 2. For a fetched record, medicleType 1 decides instead.
            if (JournalFragment.selectedTab == 2) {
                mTitleVaccineDetail.setRightImageResource(R.drawable.icon_vaccine_value);
                mTitleVaccineDetail.setRightBtnListener(new MyTitleView.RightBtnListener() {
                    @Override
                    public void onRightClick() {
                        AnalyticsHelper.sendEventAsync("VaccinationStayTime", "点击疫苗接种表");
                        launchActivity(VaccineChartActivity.class);
                    }
                });
            }
        }

        // Each image is as wide as the screen minus 60dp, and its height keeps the image's aspect
        // ratio. On a 1080px screen at density 3, the width is 1080 - 180 = 900.
        imageAdapter = new GenericListAdapter<CommunityPostImages>(this, null, R.layout.item_images) {
            @Override
            public void convert(ItemHolder holder, CommunityPostImages t) {
                SimpleDraweeView imageView = (SimpleDraweeView) holder.findView(R.id.image);
                final String longUrl = t.getUrl();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.width = MyApplication.getScreenWidth() - dp2px(VaccineDetailActivity.this, 60f);
                int width = t.getWidth().intValue();
                int height = t.getHeight().intValue();
                // Multiplying before dividing keeps integer precision: a 1200×800 image at width
                // 900 gives 900*800/1200 = 600.
                params.height = params.width * height / width;
                params.leftMargin = dp2px(VaccineDetailActivity.this, 15f);

                imageView.setLayoutParams(params);

                // Values containing "http" are given straight to SimpleDraweeView; anything else
                // goes through loadImage.
                if (longUrl != null && longUrl.contains("http")) {
                    imageView.setImageURI(longUrl);
                } else {
                    loadImage(imageView, longUrl);
                }
            }
        };
        llImages.setAdapter(imageAdapter);
        llImages.setFocusable(false);

        // A passed record is shown at once; a fetched one is shown from the network callback.
        if (record != null)
            showRecord(record);
    }

    private void loadVaccineDetail() {

        // The loading indicator shown here is hidden again in both the success and the error
        // handlers.
        showLoading();
        NetWorks.getVaccineDetailById(vaccineId, new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                JournalRecordOnlyBean record = (JournalRecordOnlyBean) o;
                handleRecordResponse(record);
            }

            public void handleRecordResponse(JournalRecordOnlyBean record) {
                super.onNext(record);
                if (record != null) {
                    // The response wraps the record in getDetails. The field is replaced even when
                    // that returns null, and then nothing new is shown.
                    VaccineDetailActivity.this.record = record.getDetails();
                    if (VaccineDetailActivity.this.record != null) {
                        showRecord(VaccineDetailActivity.this.record);
                        // medicleType 1 adds the chart button for fetched records.
                        if (VaccineDetailActivity.this.record.getMedicleType() != null && VaccineDetailActivity.this.record.getMedicleType().intValue() == 1) {
                            mTitleVaccineDetail.setRightImageResource(R.drawable.icon_vaccine_value);
                            mTitleVaccineDetail.setRightBtnListener(new MyTitleView.RightBtnListener() {
                                @Override
                                public void onRightClick() {
                                    AnalyticsHelper.sendEventAsync("VaccinationStayTime", "点击疫苗接种表");
                                    launchActivity(VaccineChartActivity.class);
                                }
                            });
                        }

                    }
                } else {
                    // A null response shows a toast, and hideLoading still runs after it.
                    showToast("请稍后再试");
                }
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error, the screen stays open with whatever it showed before.
                hideLoading();

            }
        });

    }

    @Override
    protected void onHandleMessage(Message message) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Images are replaced only when the list is non-empty, so an empty list keeps the images
     * already shown.
     */
    private void showRecord(JournalRecordBean record) {
        List<CommunityPostImages> images = record.getImageObjs();
        if (images != null && images.size() > 0) {
            imageAdapter.setData(images);
            imageAdapter.notifyDataSetChanged();
        }
        String dailyName = record.getDailyName();
        if (dailyName == null) {
            // Fallback author name used when the record has none.
            dailyName = "某某";
        }
        String postTime = record.getPublicTime();
        // The publish time is cut to its first 16 characters, which turns a "yyyy-MM-dd HH:mm:ss"
        // value into "yyyy-MM-dd HH:mm". Shorter values are used whole.
        String dateTime = dailyName + "记录于" + (postTime != null && postTime.length() > 16 ? postTime.substring(0, 16) : postTime);
        mTxtVaccineDetailDatetime.setText(dateTime);
        String des = record.getContent();

        if (des == null) {
            mTxtContent.setVisibility(View.GONE);
        } else {
            mTxtContent.setText(des);
        }


        // The delete text is shown only for delete type 0; null or any other value hides it.
        Integer deleteType = record.getDeleteType();

        if (deleteType != null) {
            if (deleteType.intValue() == 0) {
                mTxtVaccineDetailDeleteClick.setVisibility(View.VISIBLE);
                mTxtVaccineDetailDeleteClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // The dialog is stored so its confirm callback can dismiss it;
                        // deleteRecord runs only after the user confirms.
                        deleteDialog = DialogUtil.showTipsDialog(VaccineDetailActivity.this, "确定要删除该条记录吗？", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                deleteDialog.dismiss();
                                deleteRecord();
                            }
                        });
                    }
                });
            } else {
                mTxtVaccineDetailDeleteClick.setVisibility(View.GONE);
            }
        } else {
            mTxtVaccineDetailDeleteClick.setVisibility(View.GONE);
        }

        // The visibility range is always set. Reminder text is set only for a non-empty time,
        // trimmed to 16 characters like the publish time.
        String remindTime = record.getRemindTime();
        idRangeDetail.setText(record.getVisableRangeDetails());
        if (remindTime != null) {

            if (remindTime.length() > 0) {
                String remindDateTime = remindTime.length() > 16 ? remindTime.substring(0, 16) : remindTime;
                idRangeDetailRemindTime.setText("提醒时间：" + remindDateTime);
            }
        }
    }

    /**
     * Shows loading and picks an endpoint by nickname. Both success handlers hide loading, post
     * the event when a position is known, and finish the screen.
     */
    private void deleteRecord() {
        showLoading();
        if (record != null) {
            // records with a nickname are deleted as vaccines, others as journal entries
            if (record.getNickname() != null && record.getNickname().length() > 0) {

                // The record id is turned into a String by concatenating it with an empty string.
                NetWorks.deleteVaccine(record.getId() + "", new BaseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        String msg = (String) o;
                        handleDeleteResult(msg);
                    }

                    public void handleDeleteResult(String msg) {
                        super.onNext(msg);
                        hideLoading();
                        if (position != -1) {
                            // Event code 5 carries the deleted row's position to subscribers on
                            // the default EventBus.
                            JournalEvent event = new JournalEvent(5);
                            event.setPostion(position);
                            EventBus.getDefault().post(event);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, loading is hidden and the screen stays open.
                        super.onError(e);
                        hideLoading();
                    }
                });
            } else {

                NetWorks.deleteJounalById(record.getId() + "", new BaseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        String msg = (String) o;
                        handleDeleteResult(msg);
                    }

                    public void handleDeleteResult(String msg) {
                        super.onNext(msg);
                        hideLoading();
                        if (position != -1) {
                            JournalEvent event = new JournalEvent(5);
                            event.setPostion(position);
                            EventBus.getDefault().post(event);
                        }
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure handling as the vaccine delete branch.
                        super.onError(e);
                        hideLoading();
                    }
                });
            }
        }
    }

    /**
     * The binding class attaches a listener on the delete text that calls this method. showRecord
     * later sets its own click listener on the same view, and since a view keeps only one, taps
     * then open the confirm dialog.
     */
    @OnClick(R.id.mTxtVaccineDetailDeleteClick)
    public void onViewClicked() {
    }

}

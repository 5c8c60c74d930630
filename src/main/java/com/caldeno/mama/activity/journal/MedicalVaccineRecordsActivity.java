/*
 * Lets the user write a journal record whose kind comes from the "log_type" extra: 1 is a daily
 * record that can sync to a circle, 2 and 3 are medical and vaccine records that can carry a
 * reminder time. Picked images live in two parallel lists, thumbnails plus an add tile and their
 * file paths, which a grid adapter draws. Publishing first checks the input and locks the publish
 * button. With images, a background task compresses them and then uploads them one at a time to
 * Qiniu, each completion starting the next upload, before the record is posted through NetWorks.
 * The upload token is fetched while the screen is set up, and the image path and upload steps
 * share the cancel flag and the collected upload keys.
 */
package com.caldeno.mama.activity.journal;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.community.ChooseCircleActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityCircleBean;
import com.caldeno.mama.bean.ImageRefresh;
import com.caldeno.mama.event.JournalEvent;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.BitmapTransforms;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.view.calendar.TimePickerView;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Screen for composing and publishing one record; it is registered on EventBus from setupViews
 * until onDestroy.
 */
public class MedicalVaccineRecordsActivity extends BaseActivity {
    @BindView(R.id.mTitleRecords)
    MyTitleView mTitleRecords;
    @BindView(R.id.mLlLine)
    LinearLayout mLlLine;
    @BindView(R.id.mEtRecordsInput)
    EditText mEtRecordsInput;
    @BindView(R.id.mGvRecordsImages)
    MyGridView mGvRecordsImages;
    @BindView(R.id.iv_image3)
    ImageView iv_image3;

    @BindView(R.id.mTxtRecordsCircle)
    TextView mTxtRecordsCircle;
    @BindView(R.id.mRlRecordsCircleClick)
    RelativeLayout mRlRecordsCircleClick;
    @BindView(R.id.mTxtMedicalRange)
    TextView mTxtMedicalRange;
    @BindView(R.id.mRlOtherTwoRangeClick)
    RelativeLayout mRlOtherTwoRangeClick;
    @BindView(R.id.mTxtNoticeDateTime)
    TextView mTxtNoticeDateTime;

    @BindView(R.id.mTxtRecordsRange)
    TextView mTxtRecordsRange;
    @BindView(R.id.mRlRecordsRangeClick)
    RelativeLayout mRlRecordsRangeClick;
    @BindView(R.id.mLlSyncLayout)
    LinearLayout mLlSyncLayout;
    @BindView(R.id.mIvRecordsSync)
    ImageView mIvRecordsSync;
    @BindView(R.id.mRlRecordsSyncClick)
    RelativeLayout mRlRecordsSyncClick;
    @BindView(R.id.mIvRecordsNoticeOtherTwo)
    ImageView mIvRecordsNoticeOtherTwo;
    @BindView(R.id.mLlOtherTwoLayout)
    LinearLayout mLlOtherTwoLayout;

    /**
     * Marks the add tile; the adapter and the list edits compare bitmaps against this object to
     * tell the add tile from real images.
     */
    private Bitmap placeholderBitmap;
    /**
     * Thumbnails shown in the grid: one per entry of imagePaths, in the same order, followed by
     * placeholderBitmap while there are fewer than 9 items.
     */
    private List<Bitmap> imageBitmaps;
    private List<String> imagePaths;
    private GenericListAdapter<Bitmap> imageAdapter;
    /**
     * Shared toggle with two meanings: for log type 1 it means "sync to circle", for types 2 and 3
     * it means "reminder on". Both toggle handlers flip the same field.
     */
    private boolean syncEnabled;
    /**
     * Visibility selection string as returned through ImageRefresh; "-1" inside it means only
     * self, exactly "0" means everyone, anything else means a partial range.
     */
    private String visibleRange = "0";
    private int logType;
    private Integer circleId;
    private Integer familyId;
    private Integer roleType;
    /**
     * Reminder time sent with medical and vaccine records, as yyyy-MM-dd HH:mm:ss; it stays null
     * until a time is picked and becomes empty when the reminder is switched off.
     */
    private String noticeTime;
    private Context context;
    private Integer userInfoId;

    private TimePickerView timePicker;

    private UploadManager uploadManager;
    private String qiniuToken;
    private CompressUploadTask publishTask;
    /**
     * Read by the Qiniu cancellation signal; uploadFailed sets it so that in-flight uploads stop,
     * and each new publish attempt resets it.
     */
    private boolean cancelUpload = false;
    /**
     * Upload keys joined by commas in upload order, later sent as the record's image list; it is
     * reset before each image publish attempt.
     */
    private String uploadedNames = "";

    /**
     * Request code used for ChooseCircleActivity and matched again in onActivityResult.
     */
    private final int CHOOSE_CIRCLE_REQUEST = 22;

    /**
     * Binds the views before setupViews, because setupViews uses the bound fields right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records);
        ButterKnife.bind(this);
        context = this;
        setupViews();
    }

    /**
     * Handles two kinds of ImageRefresh: a new image selection that replaces all images, or a new
     * visibility range that updates both range labels.
     */
    @Subscribe
    public void onEventMainThread(ImageRefresh event) {
        if (event != null) {
            if (!event.isRefreshRange()) {
                List selectImageList = event.getData();
                if (selectImageList != null && selectImageList.size() > 0) {
                    // The old lists are cleared and then replaced with fresh ones, and the adapter
                    // is handed the new list through setData below, so the grid does not keep the
                    // old reference.
                    imageBitmaps.clear();
                    imageBitmaps = new ArrayList<Bitmap>();
                    imagePaths.clear();
                    imagePaths = new ArrayList<String>();
                    for (int i = 0; i < selectImageList.size(); i++) {
                        Bitmap addBitmap = BitmapTransforms.decodeScaledFile((String) selectImageList.get(i), 220, 220);
                        imageBitmaps.add(addBitmap);
                        imagePaths.add((String) selectImageList.get(i));
                    }
                    // Adds the add tile only while there is room: 8 picked paths give 9 items
                    // including the tile, while 9 picked paths give 9 items and no tile.
                    if (imageBitmaps.size() < 9) {
                        imageBitmaps.add(placeholderBitmap);
                    }
                } else {
                    // An empty or null selection resets the grid to just the add tile and forgets
                    // all paths.
                    imageBitmaps.clear();
                    imageBitmaps = new ArrayList<Bitmap>();
                    imageBitmaps.add(placeholderBitmap);
                    imagePaths.clear();
                    imagePaths = new ArrayList<String>();
                }
                imageAdapter.setData(imageBitmaps);
                imageAdapter.notifyDataSetChanged();
            } else {
                visibleRange = event.getRange();
                if (visibleRange != null && visibleRange.length() > 0) {
                    // Label choice, for example: "-1,3" shows the self-only label, "0" shows
                    // everyone, "0,5" or "3" shows partial, and null or empty asks the user to
                    // choose.
                    if (visibleRange.contains("-1")) {
                        mTxtRecordsRange.setText("仅自己");
                        mTxtMedicalRange.setText("仅自己");
                    } else {
                        if (visibleRange.contains("0") && visibleRange.length() == 1) {
                            mTxtRecordsRange.setText("所有人");
                            mTxtMedicalRange.setText("所有人");
                        } else {
                            mTxtRecordsRange.setText("部分");
                            mTxtMedicalRange.setText("部分");
                        }

                    }
                } else {
                    mTxtRecordsRange.setText("选择可见范围");
                    mTxtMedicalRange.setText("选择可见范围");
                }
            }
        }


    }

    /**
     * Reads the launch extras, wires the title bar, image grid and the type-specific section,
     * builds the time picker and upload manager, sets up publish, and requests the upload token.
     */
    private void setupViews() {

        // Registers before the early return below, so the unregister in onDestroy always has a
        // matching registration.
        EventBus.getDefault().register(this);
        logType = getIntent().getIntExtra("log_type", -1);
        familyId = getIntent().getIntExtra("PARAM_FAMILLY_ID", -1);
        userInfoId = getIntent().getIntExtra("PARAM_USERINFO_ID", -1);
        roleType = getIntent().getIntExtra("PARAM_ROLE_TYPE", -1);
        // With no log type but a family id, the screen only shows an error toast and skips the
        // rest of the setup.
        if (logType == -1 && familyId != -1) {
            showToast("出错！请重新进入这个界面");
            return;
        }

        mTitleRecords.setLeftBackGround(R.drawable.red_back);
        mTitleRecords.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                MedicalVaccineRecordsActivity.this.finish();
            }
        });

        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_image_add);
        imageBitmaps = new ArrayList<>();
        imagePaths = new ArrayList<>();
        // The grid starts with only the add tile and no paths.
        imageBitmaps.add(placeholderBitmap);
        // 图片适配器：上下文、图片列表、条目布局
        imageAdapter = new GenericListAdapter<Bitmap>(this, imageBitmaps, R.layout.item_image_select) {
            @Override
            public void convert(ItemHolder holder, final Bitmap t) {
                ImageView mImageView = (ImageView) holder.findView(R.id.mIvImage);
                mImageView.setImageBitmap(t);
                // The add tile opens the picker for the remaining room: with 3 images the list
                // holds 4 items, so 9 - 4 + 1 = 6 more may be picked.
                if (placeholderBitmap != null && placeholderBitmap.equals(t)) {
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            requestOpenEditor(MedicalVaccineRecordsActivity.this, 9 - imageBitmaps.size() + 1);
                        }
                    });
                } else {
                    mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // A real image opens the delete screen with all paths and this image's
                            // index; the index is found by matching the bitmap in imageBitmaps,
                            // whose real images share positions with imagePaths.
                            Intent deleteImageIntent = new Intent(MedicalVaccineRecordsActivity.this, RecordImageDeleteActivity.class);
                            deleteImageIntent.putExtra("image_data", (Serializable) imagePaths);
                            for (int i = 0; i < imageBitmaps.size(); i++) {
                                if (t.equals(imageBitmaps.get(i))) {
                                    deleteImageIntent.putExtra("position", i);
                                    break;
                                }
                            }
                            startActivityForResult(deleteImageIntent, 1001);
                        }
                    });
                }
            }
        };

        mGvRecordsImages.setAdapter(imageAdapter);

        // Only the section for the current log type is shown; any other value leaves both optional
        // sections hidden and the title untouched.
        switch (logType) {
            case 1:
                mLlSyncLayout.setVisibility(View.VISIBLE);
                mTitleRecords.setTitle("日常记录");
                mEtRecordsInput.setHint("每时每刻宝宝都在发生变化...");
                // When a non-empty "nurseId" preference exists, the circle is fixed to id 14 and
                // its row cannot be tapped; otherwise the user must choose a circle.
                if (!StringUtils.isEmpty(MyApplication.prefs.getString("nurseId", ""))) {
                    mTxtRecordsCircle.setText("月嫂说");
                    iv_image3.setVisibility(View.INVISIBLE);
                    mRlRecordsCircleClick.setEnabled(false);
                    circleId = 14;
                } else {
                    mTxtRecordsCircle.setText("请选择圈子");
                    iv_image3.setVisibility(View.VISIBLE);
                    mRlRecordsCircleClick.setEnabled(true);
                    mRlRecordsCircleClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent = new Intent(MedicalVaccineRecordsActivity.this, ChooseCircleActivity.class);
                            startActivityForResult(intent, CHOOSE_CIRCLE_REQUEST);
                        }
                    });
                }
                break;
            case 2:
                mLlOtherTwoLayout.setVisibility(View.VISIBLE);
                mTitleRecords.setTitle("就医记录");
                mEtRecordsInput.setHint("每时每刻宝宝都在发生变化...");
                mTxtNoticeDateTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The reminder label opens the picker only while the reminder toggle is
                        // on.
                        if (syncEnabled) {
                            mTxtNoticeDateTime.setEnabled(true);
                            if ((Object) timePicker instanceof Dialog)
                                VdsAgent.showDialog((Dialog) (Object) timePicker);
                            else timePicker.show();
                        }
                    }
                });
                break;
            case 3:
                mLlOtherTwoLayout.setVisibility(View.VISIBLE);
                mTitleRecords.setTitle("疫苗记录");
                mEtRecordsInput.setHint("宝宝健康，从接种疫苗开始...");
                mTxtNoticeDateTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (syncEnabled) {
                            mTxtNoticeDateTime.setEnabled(true);
                            if ((Object) timePicker instanceof Dialog)
                                VdsAgent.showDialog((Dialog) (Object) timePicker);
                            else timePicker.show();
                        }
                    }
                });
                break;
        }
        initTimePicker();

        uploadManager = new UploadManager(MyApplication.qiniuConfig);

        mTitleRecords.setRightText("发布");
        mTitleRecords.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                String inputedContent = mEtRecordsInput.getText().toString();
                // Checks run in order: there must be text or at least one image, a visibility
                // range must be set, and a daily record synced to a circle needs a chosen circle.
                if (imagePaths.size() == 0 && inputedContent.length() == 0) {
                    BaseActivity.showToast("请输入内容后再发布！");
                    return;
                }
                if (visibleRange == null || visibleRange.length() == 0) {
                    BaseActivity.showToast("请选择可见范围");
                    return;
                }
                if (logType == 1 && syncEnabled && circleId == null) {
                    BaseActivity.showToast("请选择圈子");
                    return;
                }

                // The button stays locked until publishing succeeds and the screen closes, or
                // until a failure path unlocks it, which prevents double submits.
                mTitleRecords.setRightClickable(false);
                if (imagePaths == null || imagePaths.size() <= 0) {
                    publishRecord();
                } else {
                    showLoadingDialogWithOptions(true, "正在发布，请稍候....");
                    // Resets the cancel flag and collected keys so that a retry after a failed
                    // upload starts clean.
                    cancelUpload = false;
                    uploadedNames = "";
                    publishTask = new CompressUploadTask();
                    publishTask.execute();
                }
            }
        });

        // The token arrives asynchronously and is stored in qiniuToken, which each upload call
        // reads.
        fetchQiniuToken();

    }

    /**
     * Stores the Qiniu upload token; if it cannot be fetched, the screen shows a toast and closes,
     * since images could not be uploaded.
     */
    private void fetchQiniuToken() {
        NetWorks.getQiniuToken(new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                qiniuToken = s;
            }

            @Override
            public void onError(Throwable e) {
                BaseActivity.showToast("获取令牌失败，请重新进入或稍后再试！");
                MedicalVaccineRecordsActivity.this.finish();
            }
        });

    }

    /**
     * Builds the reminder picker, which opens at the current time and allows choices from now up
     * to one year ahead, in year-to-minute precision.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());//当前系统时间
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 1);
        //时间选择器
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label shows minutes only, while the value sent gets ":00" appended to carry
                // seconds.
                noticeTime = formatDate(date) + ":00";
                mTxtNoticeDateTime.setText(formatDate(date));
                mTxtNoticeDateTime.setTextColor(ContextCompat.getColor(MedicalVaccineRecordsActivity.this, R.color.deeppink));
            }
        })
                //年月日时分
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(0xFF444444)
                .setContentSize(20)
                .setDate(selectedDate)
                .setCancelColor(ContextCompat.getColor(MedicalVaccineRecordsActivity.this, R.color._999999))
                .setSubmitColor(ContextCompat.getColor(MedicalVaccineRecordsActivity.this, R.color.brightred))
                .setTitleText("提醒日期")
                .setRangeDate(selectedDate, endDate)
                .build();
    }

    /**
     * Formats in the device's default time zone; a new formatter is made on each call.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    /**
     * Handles the range rows, which open RangeViewActivity with the current range and family id,
     * and the two toggles.
     */
    @OnClick({R.id.mRlRecordsRangeClick, R.id.mIvRecordsSync, R.id.mRlRecordsSyncClick, R.id.mIvRecordsNoticeOtherTwo, R.id.mRlOtherTwoRangeClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRlRecordsRangeClick: {
                AnalyticsHelper.sendEventAsync("LogRangeClick", "日常记录点击可见范围");
                Intent i = new Intent(MedicalVaccineRecordsActivity.this, RangeViewActivity.class);
                i.putExtra("PARAM_FAMILLY_ID", familyId);
                i.putExtra("data", visibleRange);
                startActivityForResult(i, 1002);
                break;
            }
            case R.id.mRlRecordsSyncClick:
            case R.id.mIvRecordsSync:
                // The branch tests the old value, so this block turns syncing off and hides the
                // circle row; the flag is flipped afterwards.
                if (syncEnabled) {
                    AnalyticsHelper.sendEventAsync("CircleClick", "点击同步到圈子");
                    mIvRecordsSync.setImageResource(R.drawable.icon_single_close);
                    mRlRecordsCircleClick.setVisibility(View.GONE);
                    mLlLine.setVisibility(View.GONE);
                } else {
                    mIvRecordsSync.setImageResource(R.drawable.icon_open);
                    mRlRecordsCircleClick.setVisibility(View.VISIBLE);
                    mLlLine.setVisibility(View.VISIBLE);
                }
                syncEnabled = !syncEnabled;
                break;
            case R.id.mIvRecordsNoticeOtherTwo:
                // Turning the reminder off clears the chosen time and resets the label; turning it
                // on opens the picker at once.
                if (syncEnabled) {
                    if (logType == 3){
                        AnalyticsHelper.sendEventAsync("VaccineRemind", "添加疫苗记录界面点击时间提醒");
                    } else if (logType == 2) AnalyticsHelper.sendEventAsync("MedicalRemind", "添加就医记录界面点击时间提醒");
                    mIvRecordsNoticeOtherTwo.setImageResource(R.drawable.icon_single_close);
                    mTxtNoticeDateTime.setText("请选择时间");
                    mTxtNoticeDateTime.setTextColor(ContextCompat.getColor(MedicalVaccineRecordsActivity.this, R.color._999999));
                    noticeTime = "";
                } else {
                    mIvRecordsNoticeOtherTwo.setImageResource(R.drawable.icon_open);
                    if ((Object) timePicker instanceof Dialog)
                        VdsAgent.showDialog((Dialog) (Object) timePicker);
                    else timePicker.show();
                }
                syncEnabled = !syncEnabled;
                break;
            case R.id.mRlOtherTwoRangeClick: {
                if (logType == 2) AnalyticsHelper.sendEventAsync("MedicalRangeClick", "就医记录点击可见范围");
                else if (logType == 3) AnalyticsHelper.sendEventAsync("VaccineRangeClick", "疫苗记录点击可见范围");
                Intent i = new Intent(MedicalVaccineRecordsActivity.this, RangeViewActivity.class);
                i.putExtra("PARAM_FAMILLY_ID", familyId);
                i.putExtra("data", visibleRange);
                startActivityForResult(i, 1002);
                break;
            }
        }
    }

    /**
     * Only successful results are handled; a cancelled result changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_CIRCLE_REQUEST:
                    // Expects the chosen circle as a Serializable under "choose"; its id is sent
                    // with daily records.
                    CommunityCircleBean circle = (CommunityCircleBean) data.getSerializableExtra("choose");
                    circleId = circle.getId();
                    mTxtRecordsCircle.setText(circle.getName());
                    break;
                // Result 732 appends the images in selectedImages to the current ones and then
                // clears that list so they are not added twice.
                case 732:
                    if (selectedImages.size() > 0) {
                        // The add tile is removed first so that new thumbnails go right after the
                        // existing ones and stay aligned with imagePaths.
                        imageBitmaps.remove(placeholderBitmap);
                        for (int i = 0; i < selectedImages.size(); i++) {
                            Bitmap addBitmap = BitmapTransforms.decodeScaledFile(selectedImages.get(i).path, 220, 220);
                            imageBitmaps.add(addBitmap);
                            imagePaths.add(selectedImages.get(i).path);
                        }
                        selectedImages.clear();
                        // The add tile goes back at the end only while there are fewer than 9
                        // items; otherwise any leftover tile is removed.
                        if (imageBitmaps.size() < 9) {
                            imageBitmaps.add(placeholderBitmap);
                        } else {
                            imageBitmaps.remove(placeholderBitmap);
                        }
                        imageAdapter.setData(imageBitmaps);
                        imageAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one file and, in its completion handler, starts the next one, so files go up
     * strictly in order; after the last one succeeds it calls publishRecord.
     */
    private void uploadImage(final List<File> files, final Integer index, File file, String fileName, String token) {
        LogUtil.log("path--" + file.getPath() + "--abpath--" + file.getAbsolutePath());
        try {
            // The cancellation signal reads cancelUpload on each check, so setting the flag in
            // uploadFailed stops an upload still running.
            uploadManager.put(file.getPath(), fileName, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            LogUtil.log("上传成功返回图片名字---" + String.valueOf(index) + "---" + key);
                            // A missing or failed response ends the whole chain; the remaining
                            // files are not uploaded.
                            if (info == null || !info.isOK()) {
                                uploadFailed();
                                return;
                            }
                            // Progress is 1-based: after index 0 of 3 files the dialog shows 1/3.
                            if (isLoadingShowing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.setMessage("图片上传中" + (index + 1) + "/" + files.size());
                                    }
                                });
                            }
                            // Keys build up in order, for example "k0", then "k0,k1".
                            if (StringUtils.isEmpty(uploadedNames)) uploadedNames = key;
                            else uploadedNames += "," + key;

                            int nextUpload = index + 1;
                            if (files.size() > nextUpload) {
                                // Each key joins a fixed prefix, the stored user id, the current
                                // time in milliseconds and the file index, so keys differ between
                                // files and between attempts.
                                String nextFileName = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + nextUpload;
                                LogUtil.log("上传的图片名字---" + nextUpload + "---" + nextFileName);
                                uploadImage(files, nextUpload, files.get(nextUpload), nextFileName, qiniuToken);
                            } else {
                                if (isLoadingShowing()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.setMessage("正在发布，请稍后~~");
                                        }
                                    });
                                }
                                // Reached only after every file has uploaded, so uploadedNames
                                // holds one key per file.
                                publishRecord();
                            }
                        }
                    }, new UploadOptions(null, null, false, null, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            return cancelUpload;
                        }
                    }));
        } catch (Exception e) {
            uploadFailed();
        }
    }

    /**
     * Stops the upload chain, hides the loading dialog and lets the user submit again, both when
     * starting an upload throws and when an upload comes back failed.
     */
    private void uploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelUpload = true;
                dismissLoadingDialog();
                BaseActivity.showToast("上传失败，请检查网络或稍后再试！");
                mTitleRecords.setRightClickable(true);
            }
        });
    }

    /**
     * Sends the record to the endpoint for its type with the collected image keys; success
     * notifies listeners through JournalEvent and closes the screen, failure unlocks the publish
     * button.
     */
    private void publishRecord() {
        String logTypeStr = null;//0就医，1疫苗
        if (logType == 2) logTypeStr = "0";
        else if (logType == 3) logTypeStr = "1";

        // The image path already shows the loading dialog, so the separate loading indicator
        // appears only when there are no uploaded keys.
        if (uploadedNames == null || uploadedNames.length() == 0) showLoading();//无图片时显示加载中
        switch (logType) {
            case 1:
                // Daily records send the circle id, which may be null when syncing is off, plus
                // the sync flag as "1" or "0".
                NetWorks.publishDailyRecord(mEtRecordsInput.getText().toString(), uploadedNames,
                        circleId, syncEnabled ? "1" : "0", visibleRange, familyId+ "",
                        userInfoId, roleType, new BaseSubscriber<String>(context) {
                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                dismissLoadingDialog();
                                // Both indicators are hidden here because either one may be
                                // showing, depending on whether images were uploaded.
                                hideLoading();
                                EventBus.getDefault().post(new JournalEvent(logType, null));
                                BaseActivity.showToast("记录成功");
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dismissLoadingDialog();
                                hideLoading();
                                mTitleRecords.setRightClickable(true);
                            }
                        });
                break;
            case 2:
            case 3:
                // Medical and vaccine records share one endpoint; the text is trimmed, the type
                // goes as logTypeStr, and noticeTime may be null or empty when no reminder is set.
                NetWorks.publishMedicalRecord(mEtRecordsInput.getText().toString().trim(),
                        uploadedNames, visibleRange, noticeTime, logTypeStr,
                        familyId+ "", userInfoId, roleType,  new BaseSubscriber<String>(context) {
                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                dismissLoadingDialog();
                                EventBus.getDefault().post(new JournalEvent(logType, null));
                                BaseActivity.showToast("记录成功");
                                hideLoading();
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                dismissLoadingDialog();
                                hideLoading();
                                mTitleRecords.setRightClickable(true);
                            }
                        });
                break;
        }
    }

    /**
     * Unregisters from EventBus to pair with the registration in setupViews; the closing analytics
     * event is sent only for medical records.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (logType == 2)
            AnalyticsHelper.sendEventAsync("MedicalCencel", "关闭添加就医记录界面");
    }

    /**
     * Compresses each picked image off the UI thread and then starts the upload chain from this
     * background thread with the first file.
     */
    class CompressUploadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... arg0) {
            List<File> files = new ArrayList<>();
            for (int i = 0; i < imagePaths.size(); i++) {
                String imagePath = imagePaths.get(i);
                // Progress numbers are 1-based over all paths, for example 2/5 while the second
                // image is being compressed.
                final int position = i + 1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadingShowing())
                            loadingDialog.setMessage("图片处理中" + position + "/" + imagePaths.size());
                    }
                });
                // Empty paths and failed compressions are skipped, so files can be shorter than
                // imagePaths and only the compressed files get uploaded.
                if (imagePath != null && !StringUtils.isEmpty(imagePath)) {
                    File compressedFile = ImageUtils.compressToFile(imagePath);
                    if (compressedFile != null) {
                        files.add(compressedFile);
                    }
                }
            }

            // The first key uses index "0"; the completion handler makes the keys for the
            // following files.
            if (files.size() > 0) {
                String fileName = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + "0";
                LogUtil.log("压缩成功返回图片名字---0---" + fileName);
                uploadImage(files, 0, files.get(0), fileName, qiniuToken);
            } else {
                // When no image could be compressed, nothing is uploaded: the dialog closes and
                // the publish button is unlocked for a retry.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        BaseActivity.showToast("图片处理出错，请退出重试");
                        mTitleRecords.setRightClickable(true);
                    }
                });
            }

            return null;
        }
    }
}

/*
 * Lets the user add, view or edit a baby's name, gender, birthday and avatar, or remove the baby,
 * depending on the "type" intent extra. onCreate builds the screen in initScreen and starts an
 * upload-token request; the add and edit branches wire the birthday picker, gender popup and save
 * button, and the edit and view branches first fill the views from the serialized member extra. A
 * gender choice arrives as a SexEvent over EventBus. A picked image goes through PhotoUploadTask
 * and uploadFile, whose completion handler sets avatarUrl, which the save request later sends.
 * Successful saves and deletes post JournalEvent(4) and close the screen.
 */
package com.caldeno.mama.activity.journal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JournalMemberBean;
import com.caldeno.mama.event.JournalEvent;
import com.caldeno.mama.event.SexEvent;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.calendar.TimePickerView;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.popup.SexPopup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.converter.gson.BaseSubscriber;

public class BabyInfoActivity extends BaseActivity{

    @BindView(R.id.mTitleBabyInfo)
    MyTitleView mTitleBabyInfo;
    @BindView(R.id.mIvBabyAvatar)
    SimpleDraweeView mIvBabyAvatar;
    @BindView(R.id.mRlBabyAvatarClick)
    RelativeLayout mRlBabyAvatarClick;
    @BindView(R.id.mTxtBabyName)
    EditText mTxtBabyName;
    @BindView(R.id.mRlBabyNameClick)
    RelativeLayout mRlBabyNameClick;
    @BindView(R.id.mTxtBabyGender)
    TextView mTxtBabyGender;
    @BindView(R.id.mRlBabySexClick)
    RelativeLayout mRlBabySexClick;
    @BindView(R.id.mTxtBabyBirthday)
    TextView mTxtBabyBirthday;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.mRlBabyBirthdayClick)
    RelativeLayout mRlBabyBirthdayClick;
    @BindView(R.id.mTxtBabyDeleteClick)
    TextView mTxtBabyDeleteClick;
    @BindView(R.id.mTxtBabyNameView)
    TextView mTxtBabyNameView;
    @BindView(R.id.iv_image1)
    ImageView ivImage1;
    @BindView(R.id.iv_image3)
    ImageView ivImage3;
    @BindView(R.id.iv_image4)
    ImageView ivImage4;

    /**
     * Created in onCreate from the application's shared config and used only by uploadFile.
     */
    private UploadManager uploadManager;
    /**
     * Read by the upload's cancellation signal; set to true only when starting the upload throws.
     */
    private boolean uploadCancelled = false;
    /**
     * Null until the token request succeeds; uploadFile passes it unchanged to the upload.
     */
    private String qiniuToken;

    private String actionType;//add 新增  view 预览  edit 编辑

    /**
     * Built only in the add and edit branches, so the birthday row has a click listener only in
     * those modes.
     */
    private TimePickerView timePicker;
    /**
     * Read from the "familyId" extra with 0 as default, and sent only with an add request.
     */
    private int familyId;
    /**
     * Comes from the "PARAM_ROLE_DATA" extra; its userInfoId identifies the baby for edit and
     * delete.
     */
    private JournalMemberBean member;
    /**
     * 0 and 1 are the two selectable genders; 2 means none chosen yet and blocks saving.
     */
    private int sex = 2;

    /**
     * Stored as "yyyy-MM-dd HH:mm:ss" when picked, or as loaded from the member; the label shows
     * only the date part.
     */
    private String birthday;
    /**
     * Holds either the member's existing logo or the key of the last successful upload.
     */
    private String avatarUrl;
    /**
     * Kept in a field so the confirm handler can dismiss the dialog it belongs to.
     */
    private AlertDialog dialog;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_info);
        // Binding must come before initScreen, which touches every bound view.
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive SexEvent; onDestroy removes it.
        EventBus.getDefault().register(this);
        // Must be set before requestQiniuToken, whose subscriber is built with this context.
        this.context = this;

        actionType = getIntent().getStringExtra("type");
        familyId=getIntent().getIntExtra("familyId",0);
        initScreen();
        requestQiniuToken();
        uploadManager = new UploadManager(MyApplication.qiniuConfig);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    /**
     * Shifts the popup's value down by one, so an event value of 1 gives sex 0 ("男") and 2 gives
     * sex 1 ("女"). Any other value changes sex but not the label; 3, for instance, gives 2 and
     * makes save ask for a gender again.
     */
    @Subscribe
    public void onEventMainThread(SexEvent event) {
        sex = event.getSex() - 1;
        if (sex == 0) {
            setTextSafe(mTxtBabyGender, "男");
        }else if (sex == 1) {
            setTextSafe(mTxtBabyGender, "女");
        }
    }
    /**
     * Without a token no upload can run, so a failed request shows a toast and closes the screen.
     */
    private void requestQiniuToken() {
        NetWorks.getQiniuToken(new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                onSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                showToast("获取令牌失败，请重新进入或稍后再试！");
                finish();
            }

            // Lets the base subscriber handle the value first, then keeps it for later uploads.
            public void onSuccess(String s) {
                super.onNext(s);
                qiniuToken=s;

            }
        });
    }
    /**
     * Sets up the title bar, then branches on actionType; an unknown or missing type leaves only
     * the title bar configured.
     */
    private void initScreen() {
        mTitleBabyInfo.setTitle("宝宝信息");
        mTitleBabyInfo.setLeftBackGround(R.drawable.red_back);
        mTitleBabyInfo.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Add mode starts empty, so no member is loaded and the delete button stays hidden.
        if ("add".equals(actionType)) {//新增
            ivImage1.setVisibility(View.VISIBLE);
            ivImage3.setVisibility(View.VISIBLE);
            ivImage4.setVisibility(View.VISIBLE);
            mTxtBabyDeleteClick.setVisibility(View.GONE);
            mTxtBabyName.setVisibility(View.VISIBLE);
            mRlBabyAvatarClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestOpenEditor(BabyInfoActivity.this, 1);
                }
            });
            initTimePicker();
            setupClickListeners();

            mTitleBabyInfo.setRightText("保存");
            mTitleBabyInfo.setRightBtnListener(new MyTitleView.RightBtnListener() {
                @Override
                public void onRightClick() {
                    // Checks run in order gender, name, birthday, and only the first failure is
                    // shown; a request is sent only when all three are set.
                    if (sex == 2) {
                        showToast("请选择宝宝性别");
                    } else if (StringUtils.isEmpty(mTxtBabyName.getText().toString())) {
                        showToast("请填写宝宝姓名");
                    } else if (StringUtils.isEmpty(birthday)) {
                        showToast("请选择宝宝出生日期");
                    } else {
                     showLoading();
                        // The add request carries familyId, and avatarUrl stays null unless an
                        // upload has completed.
                        NetWorks.journalAddChild(mTxtBabyName.getText().toString(), sex, familyId, avatarUrl, birthday, new BaseSubscriber<String>(BabyInfoActivity.this) {
                            @Override
                            public void onNext(String s) {
                                onSuccess(s);
                            }

                            public void onSuccess(String s) {
                                super.onNext(s);
                                showToast("保存成功！");
                                hideLoading();
                                EventBus.getDefault().post(new JournalEvent(4));
                                finish();
                            }

                            // On failure the base subscriber handles the error and the loading
                            // indicator is hidden; the screen stays open for another try.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                BabyInfoActivity.this.hideLoading();
                            }
                        });
                    }
                }
            });
        } else if ("view".equals(actionType)) {//预览
            // View mode shows the read-only name view and sets no click listeners or save button.
            ivImage1.setVisibility(View.INVISIBLE);
            ivImage3.setVisibility(View.INVISIBLE);
            ivImage4.setVisibility(View.INVISIBLE);
            mTxtBabyDeleteClick.setVisibility(View.GONE);
            mTxtBabyNameView.setVisibility(View.VISIBLE);
            // A true result means the member extra was missing; the screen stays as is after the
            // error toast.
            if (loadBabyData()) {
                return;
            }
        } else if ("edit".equals(actionType)) {//编辑
            ivImage1.setVisibility(View.VISIBLE);
            ivImage3.setVisibility(View.VISIBLE);
            ivImage4.setVisibility(View.VISIBLE);
            mTxtBabyDeleteClick.setVisibility(View.VISIBLE);
            mTxtBabyName.setVisibility(View.VISIBLE);
            // Edit mode with no member gets no listeners and no save button, so nothing can be
            // sent without a userInfoId.
            if (loadBabyData()) {
                return;
            } else {
                initTimePicker();
                setupClickListeners();
                mRlBabyAvatarClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestOpenEditor(BabyInfoActivity.this, 1);
                    }
                });
                mTitleBabyInfo.setRightText("保存");
                mTitleBabyInfo.setRightBtnListener(new MyTitleView.RightBtnListener() {
                    @Override
                    public void onRightClick() {
                        if (sex == 2) {
                            showToast("请选择宝宝性别");
                        } else if (StringUtils.isEmpty(mTxtBabyName.getText().toString())) {
                            showToast("请填写宝宝姓名");
                        } else if (StringUtils.isEmpty(birthday)) {
                            showToast("请选择宝宝出生日期");
                        } else {
                            showLoading();
                            // Unlike add, edit identifies the baby by the member's userInfoId as a
                            // string instead of familyId.
                            NetWorks.editChild(mTxtBabyName.getText().toString(), sex, avatarUrl, birthday, member.getUserInfoId() + "", new BaseSubscriber<String>(BabyInfoActivity.this) {

                                @Override
                                public void onNext(String s) {

                                    onSuccess(s);

                                }

                                public void onSuccess(String s) {
                                    super.onNext(s);
                                    showToast("保存成功！");
                                    hideLoading();
                                    EventBus.getDefault().post(new JournalEvent(4));

                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    BabyInfoActivity.this.hideLoading();
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * Only edit mode shows the delete button, so its listener is set in add mode too but cannot be
     * reached there.
     */
    private void setupClickListeners() {

        mRlBabyBirthdayClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.show();
            }
        });

        mRlBabySexClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup reports the chosen gender through a SexEvent, handled by
                // onEventMainThread.
                SexPopup sp = new SexPopup(BabyInfoActivity.this);
                sp.showAtLocation(rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        mTxtBabyDeleteClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = DialogUtil.showTipsDialog(BabyInfoActivity.this, "确定要移除此宝宝", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing member or id leaves the dialog open with a toast; the dialog
                        // is dismissed only when a delete is started.
                        if (member == null || member.getUserInfoId() == null) {
                            showToast("请稍后再试");
                        } else {
                            deleteBaby();
                            dialog.dismiss();
                        }

                    }
                });
            }
        });
    }

    /**
     * Returns true when the extra is missing, telling initScreen to stop, and otherwise copies the
     * member into the fields and views.
     */
    private boolean loadBabyData() {
        boolean isEmpty=false;
        member = (JournalMemberBean) getIntent().getSerializableExtra("PARAM_ROLE_DATA");


        if (member == null) {
            showToast("数据出错");
            isEmpty=true;


        } else {
            mTxtBabyName.setText(member.getName() == null ? "" : member.getName());
            // Puts the cursor at the end of the name, clamped to 10; a 12-character name places it
            // at position 10.
            if (member.getName() != null) {
                int length = member.getName().length();
                if (length > 10) {
                    length = 10;
                }
                mTxtBabyName.setSelection(length);
            }
            // Seeding avatarUrl keeps the existing logo when an edit is saved without a new
            // upload.
            avatarUrl = member.getLogo();
            loadImage(mIvBabyAvatar, member.getLogo());
            sex = member.getGender();
            // Maps 0 to "男", 1 or any other value but 2 to "女", and 2 to an empty label.
            mTxtBabyGender.setText(sex == 2 ? "" : sex == 0 ? "男" : "女");
            mTxtBabyNameView.setText(member.getName() == null ? "" : member.getName());
            birthday = member.getBirthday();
            String birthdayformater = "";
            // Keeps the first 10 characters, the yyyy-MM-dd part of "yyyy-MM-dd HH:mm:ss"; a
            // birthday of 10 characters or fewer leaves the label empty.
            if (birthday != null && birthday.length() > 0) {
                if (birthday.length() > 10) {
                    birthdayformater = birthday.substring(0, 10);
                }
            }
            mTxtBabyBirthday.setText(birthdayformater == null ? "" : birthdayformater);
        }
        return  isEmpty;
    }

    private void deleteBaby() {
        showLoading();
        // Called only after the dialog has checked that member and its userInfoId are non-null.
        NetWorks.deleteBabyById(member.getUserInfoId()+"", new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                onSuccess(s);
            }

            public void onSuccess(String s) {
                super.onNext(s);
                BabyInfoActivity.this.hideLoading();

                // Posts the same JournalEvent(4) as the save requests, then closes the screen.
                EventBus.getDefault().post(new JournalEvent(4));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BabyInfoActivity.this.hideLoading();
            }
        });
    }

    /**
     * Allows dates from 15 years ago up to the current moment, with today preselected.
     */
    private void initTimePicker() {
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -15);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label shows only the date while the stored birthday adds the time, matching
                // the format loadBabyData trims.
                if (date != null) {
                    mTxtBabyBirthday.setText(formatDate(date));
                }
                birthday = formatDateTime(date);

            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)//显示年月日
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setSubmitColor(ContextCompat.getColor(this, R.color._999999))
                .setCancelColor(ContextCompat.getColor(this, R.color.brightred))
                .setDate(now)
                .setRangeDate(startDate, now)
                .setTitleText("宝宝生日")
                .build();
    }

    private String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * The pattern used for the birthday sent in save requests.
     */
    private String formatDateTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * Only request code 732 with RESULT_OK is handled; other codes, cancellations and an empty
     * selection do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 732:
                    if (selectedImages.size() > 0) {
                        showLoadingDialog();
                        new PhotoUploadTask().execute();
                    }
                    break;
            }
        }
    }
    /**
     * Runs compression off the main thread; dialog and toast updates are sent back through
     * runOnUiThread.
     */
    class PhotoUploadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Only the first selected image is used.
            EditorResult editorResult = selectedImages.get(0);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isLoadingShowing()) {

                        loadingDialog.setMessage("图片处理中");
                    }
                }
            });
            File outFile = null;
            // A null result or empty path skips compression, and then no upload is started.
            if (editorResult != null && !StringUtils.isEmpty(editorResult.path)) {
                outFile = ImageUtils.compressToFile(editorResult.path);
            }
            if (outFile != null) {
                // The key is "qsmam", the stored user id (0 if none), the current milliseconds and
                // a trailing "0"; for id 57 it starts "qsmam57".
                String saveFileName ="qsmam"+ MyApplication.prefs.getInt("id",0)+System.currentTimeMillis()+ "0";
                LogUtil.log("上传图片名字---" + "0"+"---" +saveFileName);
                uploadFile(outFile, saveFileName, qiniuToken);
            }

            return null;
        }
    }

    /**
     * Starts an asynchronous upload; the key reported back becomes avatarUrl and the shown avatar.
     */
    private void uploadFile(File file, String key, String token) {
        LogUtil.log("path--"+file.getPath()+"--abpath--"+file.getAbsolutePath());
        try {
             // The completion handler stores the key as avatarUrl only when the response is OK. The
             // avatar is not saved until the user taps save.
             uploadManager.put(file.getPath(), key, token, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject repose) {
                    LogUtil.log("上传成功返回图片名字---" + key);
                    loadingDialog.dismiss();
                    // Any failure leaves avatarUrl unchanged, so a save still sends the previous
                    // avatar.
                    if (info == null || !info.isOK()) {
                        showToast("上传失败，请检查网络或稍后再试！");
                        return;
                    }
                    avatarUrl = key;
                    loadImage(mIvBabyAvatar,key);
                }
            }, new UploadOptions(null, null, false,
                    null, new UpCancellationSignal() {
                // The upload stops once this returns true, which happens only after starting the
                // upload threw.
                @Override
                public boolean isCancelled() {
                    return uploadCancelled;
                }
            }));
        } catch (Exception e1) {
            // Dialog and toast are touched on the main thread because this can run in the
            // background task.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadCancelled = true;
                    dismissLoadingDialog();
                    showToast("上传失败，请检查网络或稍后再试！");

                }
            });

        }

    }

}

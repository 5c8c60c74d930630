/*
 * Lets the user edit the nickname, the due date or the baby's birthday and sex (depending on the
 * "type" extra), and the portrait. It saves them through NetWorks.changeInfo. onCreate asks for a
 * Qiniu upload token, and failing to get one closes the screen. A picked portrait goes through
 * onActivityResult, then UploadImageTask compresses it in the background, then uploadImage puts it
 * to Qiniu, and saveInfo sends the returned key. The shared requestMode field is set just before
 * each request and is read inside saveInfo's callback. It decides which preferences are written
 * and whether the screen moves on to Main3Activity.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.event.SexEvent;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.popup.SexPopup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 编辑个人信息界面
 */
public class SettingPersonalInfoActivity extends BaseActivity implements View.OnClickListener,
        MyTitleView.LeftBtnListener {
    /**
     * Holds this activity; used as the Context for the sex popup, the subscriber and the Intent to
     * Main3Activity.
     */
    private Context context;

    // 当前请求性质
    private int requestMode = 0;// 0 修改信息，1 修改头像,2 点击完成，保存信息
    // 变量
    private TextView birthText;
    /**
     * Shows "男", "女" or the placeholder "请选择宝宝性别"; the finish handler treats the placeholder as no
     * choice and maps the text to "boy"/"girl".
     */
    private TextView sexText;
    private EditText nicknameEdit;
    /**
     * Label text switches between "预产期" and "宝宝生日" in onCreate, so one row serves both dates.
     */
    private TextView birthLabel;
    private TextView sexLabel;
    private TextView finishButton;
    private SimpleDraweeView portrait;
    /**
     * birthLayout and sexLayout are hidden or shown per status; rootLayout is the anchor the sex
     * popup is shown against.
     */
    private LinearLayout birthLayout, sexLayout, rootLayout;
    private View birthLine, sexLine;
    private MyTitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before the status branches below, because they write into views it
        // looks up; birthText is filled from the inherited selectedDate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_person_info);
        context = this;
        initDates();
        initView();
        initData();
        // Any status other than the three handled ones leaves every row as inflated.
        statusType = getIntent().getStringExtra("type");
        if ("怀孕中".equals(statusType)) {
            birthLabel.setText("预产期");
            birthText.setText(selectedDate);
            sexLayout.setVisibility(View.GONE);
            sexLine.setVisibility(View.GONE);
        } else if ("宝宝已出生".equals(statusType)) {
            birthLabel.setText("宝宝生日");
            birthText.setText(selectedDate);
            sexLayout.setVisibility(View.VISIBLE);
            sexLine.setVisibility(View.VISIBLE);
        } else if ("备孕中".equals(statusType)) {
            birthLayout.setVisibility(View.GONE);
            sexLayout.setVisibility(View.GONE);
            birthLine.setVisibility(View.GONE);
            sexLine.setVisibility(View.GONE);
        }
        // The token request is asynchronous, so qiniuToken stays null until onNext arrives; an
        // upload started earlier would pass null.
        requestQiniuToken();
        uploadManager = new UploadManager(MyApplication.qiniuConfig);
    }

    /**
     * 获取七牛令牌
     */
    private void requestQiniuToken() {

        // The token arrives as a plain string and is kept in qiniuToken for every later upload on
        // this screen.
        NetWorks.getQiniuToken(
                new BaseSubscriber<String>(this) {
                    @Override
                    public void onNext(String result) {
                        super.onNext(result);
                        qiniuToken = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("获取令牌失败，请重新进入或稍后再试！");
                        // No token means no portrait upload is possible, so the screen is closed
                        // instead of staying half usable.
                        SettingPersonalInfoActivity.this.finish();
                    }
                }
        );
}

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setTitle("个人设置页面");
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setLeftBtnListener(this);
        titleView.setRightButtonVisibility(View.GONE);
        birthText = (TextView) findViewById(R.id.et_childbirth);
        nicknameEdit = (EditText) findViewById(R.id.et_nickname);
        sexText = (TextView) findViewById(R.id.et_childsex);
        birthLabel = (TextView) findViewById(R.id.tv_chidbirth);
        sexLabel = (TextView) findViewById(R.id.tv_chidsex);
        portrait = (SimpleDraweeView) findViewById(R.id.portrait);
        finishButton = (TextView) findViewById(R.id.finish);
        birthLayout = (LinearLayout) findViewById(R.id.ll_childbirth);
        sexLayout = (LinearLayout) findViewById(R.id.ll_childsex);
        rootLayout = (LinearLayout) findViewById(R.id.llAll);
        birthLine = (View) findViewById(R.id.birth_line);
        sexLine = (View) findViewById(R.id.sex_line);
        // The portrait is a square a quarter of the screen width, e.g. 1080 px wide gives 270 x
        // 270, with a 30 dp top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                MyApplication.getScreenWidth() / 4, MyApplication.getScreenWidth() / 4);
        params.topMargin = dp2px(this, 30.0F);
        portrait.setLayoutParams(params);
        // Fields start from saved preferences; the portrait is only loaded when a stored "image"
        // key exists.
        nicknameEdit.setText(MyApplication.prefs.getString("nickname", ""));
        if (!StringUtils.isEmpty(MyApplication.prefs.getString("image", ""))) {
            loadResizedImage(portrait, MyApplication.prefs.getString("image", ""),
                    MyApplication.getScreenWidth() / 4, MyApplication.getScreenWidth() / 4);
        }
    }

    @Subscribe
    public void onEventMainThread(SexEvent message) {
        if (message.getSex() == 1) {
            sexText.setText("男");
        } else {
            sexText.setText("女");
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
        // Message 10004 carries the sex in arg1 with the same 1 → "男", else "女" mapping as the
        // SexEvent handler.
        switch (msg.what) {
            case 10004:
                if (msg.arg1 == 1) {
                    sexText.setText("男");
                } else {
                    sexText.setText("女");
                }
                break;
        }
    }

    @Override
    protected void initData() {
        portrait.setOnClickListener(this);
        birthText.setOnClickListener(this);
        // The whole sex row is clickable rather than just its text view.
        sexLayout.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    @Override
    public void onLeftClick() {
        SettingPersonalInfoActivity.this.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.portrait:
                requestOpenEditor(this, 1);
                break;
            case R.id.et_childbirth:// "预产期"
                // Mode 0 makes the next saveInfo callback only write the date preference and stay
                // on this screen.
                requestMode = 0;
                if ("宝宝已出生".equals(statusType)) {
                    // The key passed matches the preference key that saveInfo later writes; under
                    // "备孕中" a tap does nothing.
                    showDatePicker(birthText, "babyTime");
                } else if ("怀孕中".equals(statusType)) {
                    showDatePicker(birthText, "preDate");
                }

                break;
            case R.id.ll_childsex:
                SexPopup mSexPopupWindow = new SexPopup(context);
                mSexPopupWindow.showAtLocation(rootLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        0, 0);

                break;
            case R.id.finish:
                // Mode 2 makes a successful save persist the nickname and date and then leave for
                // Main3Activity.
                requestMode = 2;
                if (StringUtils.isEmpty(nicknameEdit.getText().toString())) {
                    showToast("请输入昵称！");
                } else if ("宝宝已出生".equals(statusType)) {
                    String sex = sexText.getText().toString();
                    // The placeholder texts count as unset, so only a real choice passes; e.g. "男"
                    // with date "2020-01-01" sends sex "boy".
                    if (!StringUtils.isEmpty(sex) && !"请选择宝宝性别".equals(sex)) {
                        String birth = birthText.getText().toString();
                        if (!StringUtils.isEmpty(birth) && !"请选择时间".equals(birth)) {
                            saveInfo("", birth, "", "", nicknameEdit.getText().toString(), "", sex.equals("男") ? "boy" : "girl", statusType);
                        } else {
                            showToast("请选择宝宝出生日期！");
                        }

                    } else {
                        showToast("请选择宝宝性别！");
                    }
                } else if ("怀孕中".equals(statusType)) {
                    String predate = birthText.getText().toString();
                    if (!StringUtils.isEmpty(predate) && !"请选择时间".equals(predate)) {
                        saveInfo("", "", "", "", nicknameEdit.getText().toString(), predate, "", statusType);
                    } else {
                        showToast("请选择预产期！");
                    }
                } else {
                    // Covers "备孕中" and any other status, sending the nickname alone.
                    saveInfo("", "", "", "", nicknameEdit.getText().toString(), "", "", statusType);
                }
        }
    }

    /**
     * imageUrl holds the Qiniu key of the last successful upload; uploadCancelled is polled by the
     * upload's cancellation signal and is only set to true in uploadImage's catch.
     */
    private String statusType, imageUrl;
    private UploadManager uploadManager;
    private boolean uploadCancelled = false;
    private String qiniuToken;

    /**
     * 保存用户信息
     *
     * @param birth     出生日期
     * @param header    头像
     * @param nickname  昵称
     * @param preDate   预产期
     * @param sex       性别
     * @param mumStatus 状态
     */
    private void saveInfo(String mobile, String birth, String username, String header, String nickname, String preDate, String sex, String mumStatus) {
        NetWorks.changeInfo(mobile, birth, username, header, nickname, preDate, sex, mumStatus, new BaseSubscriber<Integer>(context) {
            @Override
            public void onNext(Integer result) {
                super.onNext(result);
                dismissLoadingDialog();
                // An empty UserInfos event tells subscribers that the profile changed.
                EventBus.getDefault().post(new UserInfos());
                // A null result shows no toast; 0 shows the first-edit notice, and e.g. 5 shows
                // "信息修改成功，积分+5".
                if (result != null) {
                    if (result == 0 || result == null) {
                        showToast("首次修改个人信息才有积分赠送哦！");
                    } else {
                        showToast("信息修改成功，积分+" + result);
                    }
                }

                // ThreeCircleActivity is closed before Main3Activity is started, so backing out of
                // the main screen does not return to it.
                if (requestMode == 2) {
                    MyApplication.prefsEditor.putString("nickname", nicknameEdit.getText().toString()).commit();
                    if ("宝宝已出生".equals(statusType)) {
                        MyApplication.prefsEditor.putString("babyTime", birthText.getText().toString()).commit();
                    } else if ("怀孕中".equals(statusType)) {
                        MyApplication.prefsEditor.putString("preDate", birthText.getText().toString())
                                .commit();
                    }
                    ActivityStack.getInstance().finishActivity(ThreeCircleActivity.class);
                    Intent intent = new Intent(SettingPersonalInfoActivity.this.context, Main3Activity.class);
                    startActivity(intent);
                    SettingPersonalInfoActivity.this.finish();
                } else if (requestMode == 0) {
                    if ("宝宝已出生".equals(statusType)) {
                        MyApplication.prefsEditor.putString("babyTime", birthText.getText().toString()).commit();
                    } else if ("怀孕中".equals(statusType)) {
                        MyApplication.prefsEditor.putString("preDate", birthText.getText().toString())
                                .commit();
                    }
                } else if (requestMode == 1) {
                    dismissLoadingDialog();
                    MyApplication.prefsEditor.putString("image", imageUrl).commit();
                    loadResizedImage(portrait, imageUrl, MyApplication.getScreenWidth() / 4,
                            MyApplication.getScreenWidth() / 4);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The subscriber's default error handling runs first; the dialog is closed so the
                // screen is usable again.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 732:
                if (selectedImages.size() > 0) {
                    showLoadingDialog();
                    new UploadImageTask().execute();
                }
                break;
        }
    }

    /**
     * Runs off the UI thread, so every view or dialog change inside it is posted with
     * runOnUiThread.
     */
    class UploadImageTask extends AsyncTask<Void, Integer, Void> {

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
            File file = null;
            // A null result or an empty path leaves file null, and then the loading dialog is
            // simply dismissed with no upload.
            if (editorResult != null && !StringUtils.isEmpty(editorResult.path)) {
                file = ImageUtils.compressToFile(editorResult.path);
            }
            if (file != null) {
                // 上传图片到七牛,返回图片在七牛上的名字(key)
                String key = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis()
                        + "0";
                LogUtil.log("上传成功返回图片名字---0---" + key);
                // put returns at once, and the result comes back through the completion handler in
                // uploadImage.
                uploadImage(file, key, qiniuToken);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                    }
                });
            }
            return null;
        }
    }

    /**
     * 上传图片到七牛
     */
    private void uploadImage(File file, String key, String token) {
        LogUtil.log("path--" + file.getPath() + "--abpath--" + file.getAbsolutePath());
        try {
            uploadManager.put(file.getPath(), key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject res) {
                            // A missing or non-OK response stops here, so no profile change is
                            // sent.
                            if (info == null || !info.isOK()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoadingDialog();
                                        showToast("上传失败，请检查网络或稍后再试！");
                                    }
                                });
                                return;
                            }
                            LogUtil.log("上传成功返回图片名字---" + key);
                            if (isLoadingShowing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.setMessage("图片上传中");
                                    }
                                });
                            }
                            // Clearing the selection stops a later result from re-uploading the
                            // same image, and requestMode 1 must be set before saveInfo so its
                            // callback stores the new image key.
                            selectedImages.clear();
                            imageUrl = key;
                            requestMode = 1;
                            saveInfo("", "", "", imageUrl, "", "", "", "");
                        }
                    }, new UploadOptions(null, null, false,
                            null, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            return uploadCancelled;
                        }
                    }
            ));
        } catch (Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Marks the upload cancelled and re-enables the title's right button after a
                    // failure thrown by put itself.
                    uploadCancelled = true;
                    dismissLoadingDialog();
                    showToast("上传失败，请检查网络或稍后再试！");

                    titleView.setRightClickable(true);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the inherited selection list when the screen goes away.
        selectedImages.clear();
    }
}

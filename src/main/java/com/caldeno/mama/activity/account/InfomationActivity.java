/*
 * Shows the signed-in user's profile from shared preferences, opens an editor screen for the
 * tapped row, logs out, and replaces the avatar. Avatar replacement goes through several steps:
 * onActivityResult with request 732 starts ImageUploadTask, which compresses the first entry of
 * selectedImages and calls uploadFile. uploadFile sends the file to Qiniu with qiniuToken, and a
 * successful completion calls saveAvatar. saveAvatar reports the key to the server, stores it
 * under "image" and redraws through refreshInfo. qiniuToken arrives asynchronously from
 * requestQiniuToken, which is started in onCreate. The loading dialog and selectedImages are
 * shared by the task, the upload callbacks and saveAvatar.
 */
package com.caldeno.mama.activity.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.address.ManageAddressListActivity;
import com.caldeno.mama.activity.statusChoose.UserTypeChooseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.IntegralChildren;
import com.caldeno.mama.bean.RefreshInfomation;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.event.JournalEvent;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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

public class InfomationActivity extends BaseActivity implements View.OnClickListener,MyTitleView.LeftBtnListener{
    private TextView nickNameText;
    private TextView phoneText;
    private TextView hospitalText;
    private TextView addressText;
    private TextView signatureText;
    private TextView timeText;
    private TextView timeTitleText;
    private LinearLayout changePasswordLayout;
    private LinearLayout nameLayout;
    private LinearLayout phoneLayout;
    private LinearLayout hospitalLayout;
    private LinearLayout addressLayout;
    private LinearLayout timeLayout;
    private LinearLayout qrCodeLayout;
    private LinearLayout signatureLayout;
    private TextView exitText;

    /**
     * Read by the UpCancellationSignal in uploadFile, and set to true only in that method's catch
     * block.
     */
    private boolean cancelled = false;

    SharedPreferences prefs = MyApplication.prefs;
    MyTitleView titleView;
    private SimpleDraweeView avatarView;

    private UploadManager uploadManager;
    /**
     * Null until the token request's onNext stores the response string.
     */
    private String qiniuToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mypage_infomation);
        initViews();
        initData();
        AnalyticsHelper.sendPageViewAsync("userInfoVC","用户信息界面");
        requestQiniuToken();
        uploadManager = new UploadManager(MyApplication.qiniuConfig);
        // Needed for the RefreshInfomation subscriber, and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    private void requestQiniuToken() {
        // onNext casts the result to String and stores it as the upload token. On error the screen
        // shows a toast and closes, so no avatar upload can start without a token.
        NetWorks.getQiniuToken(new BaseSubscriber(this){
            @Override
            public void onNext(Object o) {
                handleResponse((String) o);
            }

            @Override
            public void onError(Throwable e) {
                BaseActivity.showToast("获取令牌失败，请重新进入或稍后再试！");
                finish();
            }

            public void handleResponse(String response) {
                super.onNext(response);
                qiniuToken = response;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preferences are re-read every time the screen comes back to the front, so values saved
        // by the screens opened from onClick show up on return.
        refreshInfo();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    protected void initView() {

    }

    /**
     * Must run before initData and refreshInfo, because both dereference the fields found here.
     */
    private void initViews() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);
        titleView.setTitle("个人信息");

        avatarView = (SimpleDraweeView) findViewById(R.id.circleImageView1);
        nickNameText = (TextView) findViewById(R.id.nick_name);
        phoneText = (TextView) findViewById(R.id.phone_num);
        hospitalText = (TextView) findViewById(R.id.hospital);
        addressText = (TextView) findViewById(R.id.address);
        timeText = (TextView) findViewById(R.id.time);
        signatureText = (TextView) findViewById(R.id.signature);
        timeTitleText = (TextView) findViewById(R.id.tv_timetitle);

        changePasswordLayout = (LinearLayout) findViewById(R.id.chenge_pssword);

        nameLayout = (LinearLayout) findViewById(R.id.name_layout);
        hospitalLayout = (LinearLayout) findViewById(R.id.hospital_layout);
        addressLayout = (LinearLayout) findViewById(R.id.address_Layout);
        timeLayout = (LinearLayout) findViewById(R.id.time_Layout);
        qrCodeLayout = (LinearLayout) findViewById(R.id.ll_erweima);
        signatureLayout = (LinearLayout) findViewById(R.id.signature_Layout);
        phoneLayout = (LinearLayout) findViewById(R.id.phone);
        exitText = (TextView) findViewById(R.id.exit);
    }

    private void refreshInfo(){

        // An empty "image" value shows the bundled logo. Any other value is loaded at a 64dp
        // square size, with each side passed through dp2px.
        if(!StringUtils.isEmpty(prefs.getString("image",""))){
            loadResizedImage(avatarView, prefs.getString("image", ""),
                    dp2px(this, 64),
                    dp2px(this, 64));
        }
        else{
            avatarView.setImageResource(R.drawable.app4_logo);
        }

        nickNameText.setText(prefs.getString("nickname", ""));
        phoneText.setText(prefs.getString("mobile", ""));
        hospitalText.setText(prefs.getString("hospitalName", ""));
        addressText.setText(prefs.getString("address", ""));
        String signature = prefs.getString("signature", "");
        // An empty signature shows a prompt string instead of blank text.
        if(signature.length()==0 ){
            signatureText.setText("说说现在的心情吧~");
        }
        else{
            signatureText.setText(signature);
        }

        // The motherType value picks the row's label and value. "怀孕中" shows preDate, "宝宝已出生" shows
        // babyTime, each with a fill-in prompt when that value is empty. "家属" shows only its
        // label. Any other value, including an empty one, shows "备孕中" with an empty value.
        // onEventMainThread repeats this branch, so a change here should be made in both places.
        String motherType= MyApplication.prefs.getString("motherType","");
        if("怀孕中".equals(motherType)){
            timeTitleText.setText("预产期");
            if(!StringUtils.isEmpty(MyApplication.prefs.getString("preDate",""))){
                timeText.setText(MyApplication.prefs.getString("preDate",""));
            }
            else{
                timeText.setText("预产期未填写，请前去完善信息");
            }
        }else if("宝宝已出生".equals(motherType)){
            timeTitleText.setText("宝宝生日");
            if(!StringUtils.isEmpty(MyApplication.prefs.getString("babyTime",""))){
                timeText.setText(MyApplication.prefs.getString("babyTime",""));
            }
            else{
                timeText.setText("宝宝生日未填写，请前去完善信息");
            }
        }
        else if("家属".equals(motherType)){
            timeTitleText.setText("家属");
            timeText.setText("");
        }
        else{
            timeTitleText.setText("备孕中");
            timeText.setText("");
        }
    }

    @Override
    protected void initData() {
        // Every row shares this activity as its listener, and onClick dispatches on the view id.
        // The phone row has no case there, so its taps fall to default.
        avatarView.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        hospitalLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        changePasswordLayout.setOnClickListener(this);
        signatureLayout.setOnClickListener(this);
        exitText.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        qrCodeLayout.setOnClickListener(this);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the switch runs.
        VdsAgent.onClick(this, v);
        // The name, signature and hospital cases fill this shared intent, while the other cases
        // start their screens their own way.
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.circleImageView1:
                AnalyticsHelper.sendEventAsync("userInfoVC_click_headerVC","用户信息界面点击头像事件");
                requestOpenEditor(this, 1);

                break;
            case R.id.name_layout:
                AnalyticsHelper.sendEventAsync("userInfoVC_click_nicknameVC","用户信息界面点击“名字”事件");
                it.setClass(this, InfomationChangeTextActivity.class);
                // "type" tells InfomationChangeTextActivity which field to edit, and "oldText"
                // pre-fills it. The signature case sends a "type" but no "oldText".
                it.putExtra("type", "nick_name");
                it.putExtra("oldText",prefs.getString("nickname",""));
                startActivity(it);
                break;
            case R.id.time_Layout:
                AnalyticsHelper.sendEventAsync("userInfoVC_click_stateVC","用户信息界面点击“怀孕状态”事件");
                Intent parentIntent = new Intent(this, UserTypeChooseActivity.class);
                parentIntent.putExtra("motherType",MyApplication.prefs.getString("motherType",""));
                startActivity(parentIntent);
                break;
            case R.id.signature_Layout:
                it.setClass(this, InfomationChangeTextActivity.class);
                it.putExtra("type", "signature");
                startActivity(it);
                break;
            case R.id.ll_erweima:
                AnalyticsHelper.sendEventAsync("userInfoVC_click_qrcodeVC","用户信息界面点击“我的二维码”事件");
                UiUtils.openActivity(this,MyQRCodeActivity.class);
                break;
            case R.id.hospital_layout:
                AnalyticsHelper.sendEventAsync("userInfoVC_click_hospitalVC","用户信息界面点击“医院名称”事件");
                it.setClass(this, InfomationChangeTextActivity.class);
                it.putExtra("type", "hospital");
                it.putExtra("oldText", prefs.getString("hospitalName", ""));
                startActivity(it);
                break;
            case R.id.address_Layout:
                AnalyticsHelper.sendEventAsync("userInfoVC_click_addressVC","用户信息界面点击“我的地址”事件");
                launchActivity(ManageAddressListActivity.class);
                break;
            case R.id.chenge_pssword:
                AnalyticsHelper.sendEventAsync("userInfoVC_click_passowrdVC","用户信息界面点击“修改密码”事件");
                UiUtils.openActivity(this,ChangePWDActivity.class);
                break;
            case R.id.exit:
                //调用注销接口，清空本地数据

                NetWorks.logOut(new BaseSubscriber(this){
                    @Override
                    public void onNext(Object o) {
                        handleResponse((String) o);
                    }
                    public void handleResponse(String response) {
                        super.onNext(response);

                    }
                });
                BaseActivity.showToast("成功退出");
                EventBus.getDefault().post(new TitleEvent("logOut"));

                // Editor.clear is applied first at commit, whatever order it was called in. So the
                // first commit wipes every key and then writes isLogin=false, and the second
                // commit adds isFrist=false.
                MyApplication.prefsEditor.clear();
                MyApplication.prefsEditor.putBoolean("isLogin",false).commit();
                MyApplication.prefsEditor.putBoolean("isFrist",false).commit();
                // Clears this app's push notifications and sets the analytics account to empty
                // strings before the screen closes.
                JPushInterface.clearAllNotifications(this);
                MANServiceProvider.getService().getMANAnalytics().updateUserAccount("","");//退出登录
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with request code 732 and at least one selected image starts an
        // upload. Every other result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 732:
                    if (selectedImages.size() > 0) {
                        // The dialog is shown before the task starts, so the task's
                        // isLoadingShowing check finds it and can change its message.
                        showLoadingDialog();
                        new ImageUploadTask().execute();
                    }
                    break;
                default:
                    break;

            }

        }

    }

    /**
     * Runs off the UI thread and uses only the first selected image. Any change to the dialog is
     * posted through runOnUiThread.
     */
    class ImageUploadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            EditorResult editorResult = selectedImages.get(0);
            File file = null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isLoadingShowing()) {
                        loadingDialog.setMessage("图片处理中");
                    }
                }
            });
            // When the result is null, the path is empty, or compression returns null, file stays
            // null and nothing is uploaded.
            if (editorResult != null && !StringUtils.isEmpty(editorResult.path)) {
                file = ImageUtils.compressToFile(editorResult.path);
            }
            if (null != file) {
                // The object key is "qsmam", the stored user id (0 if missing), the current
                // milliseconds and a trailing "0". For example, id 42 at millis 1234 gives
                // "qsmam4212340".
                String qiniuName = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + "" + 0;
                LogUtil.log("上传成功返回图片名字---" + "0" + "---" + qiniuName);
                // uploadFile returns before the transfer ends, so the task finishes at once and
                // the result is handled by the completion handler.
                uploadFile(file, qiniuName, qiniuToken);
            }
            return null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // selectedImages is also cleared when an upload reaches saveAvatar.
        selectedImages.clear();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
    @Subscribe
    public void onEventMainThread(RefreshInfomation refreshInfomation) {
        String motherType= MyApplication.prefs.getString("motherType","");
        if("怀孕中".equals(motherType)){
            timeTitleText.setText("预产期");
            if(!StringUtils.isEmpty(MyApplication.prefs.getString("preDate",""))) {
                timeText.setText(MyApplication.prefs.getString("preDate", ""));
            }
            else{
                timeText.setText("预产期未填写，请前去完善信息");
            }
        }else if("宝宝已出生".equals(motherType)){
            timeTitleText.setText("宝宝生日");
            if(!StringUtils.isEmpty(MyApplication.prefs.getString("babyTime",""))) {
                timeText.setText(MyApplication.prefs.getString("babyTime", ""));
            }
            else{
                timeText.setText("宝宝生日未填写，请前去完善信息");
            }
        }
        else if("家属".equals(motherType)){
            timeTitleText.setText("家属");

            timeText.setText("");
        }
        else{
            timeTitleText.setText("备孕中");
            timeText.setText("");
        }
    }

    private void uploadFile(File file, final String name, String token) {
        LogUtil.log("path--" + file.getPath() + "--abpath--" + file.getAbsolutePath());
        try {
            // put returns before the upload ends, and the result arrives in complete. Only a
            // successful upload passes its key on to saveAvatar.
            uploadManager.put(file.getPath(), name, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject res) {
                            LogUtil.log("上传成功返回图片名字---" + key);
                            // A missing response or a non-OK status counts as a failure, and
                            // saveAvatar is not reached.
                            if (info == null || !info.isOK()) {
                                uploadFailed();
                                return;
                            }
                            if (isLoadingShowing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.setMessage("图片上传中");
                                    }
                                });

                            }
                            saveAvatar(key);
                        }
                    }, new UploadOptions(null, null, false, null, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            return cancelled;
                        }
                    }));
        } catch (Exception e) {
            // Starting the upload threw, so the upload is marked cancelled and the user is told
            // through uploadFailed.
            cancelled = true;
            uploadFailed();
        }
    }

    /**
     * Hides the loading dialog and tells the user, on the UI thread, both when starting the
     * upload throws and when the upload comes back failed.
     */
    private void uploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                BaseActivity.showToast("上传失败，请检查网络或稍后再试！");
                // Makes the title's right button clickable again.
                titleView.setRightClickable(true);
            }
        });
    }

    private void saveAvatar(final String imageUrl){
        // Empties the list here, and onDestroy empties it again, so a later pick does not reuse an
        // image that was already handled.
        selectedImages.clear();
        // Sends the uploaded key as the fourth argument and an empty string in every other
        // position.
        NetWorks.changeInfo("","","",imageUrl,"","","","",new BaseSubscriber(this){
            @Override
            public void onNext(Object o) {
                handleResult((Integer) o);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the dialog is closed. The "image" preference and the avatar
                // shown stay as they were.
                super.onError(e);
                dismissLoadingDialog();
            }

            public void handleResult(Integer result) {
                super.onNext(result);
                dismissLoadingDialog();

                // result is checked for null before being unboxed for the != 0 test. A non-zero
                // result shows the points earned and posts IntegralChildren, while null or 0 skips
                // both.
                if(result!=null&&result!=null&&result!=0){
                    BaseActivity.showToast("头像修改成功，积分+" + result);
                    EventBus.getDefault().post(new IntegralChildren());
                }
                // The key is stored before refreshInfo runs, so the avatar reloads from the new
                // value. The events that follow let other screens refresh too.
                MyApplication.prefsEditor.putString("image", imageUrl).commit();
                EventBus.getDefault().post(new VipHome(true));
                refreshInfo();
                EventBus.getDefault().post(new UserInfos());
                EventBus.getDefault().post(new JournalEvent(6));
            }
        });
    }
}

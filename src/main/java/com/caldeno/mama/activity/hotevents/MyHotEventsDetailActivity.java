/*
 * Shows a signed-up hot event as a web page and lets the user check in with a photo. onCreate
 * reads the MyHotEvents extra, encodes the user and event details into the page address and loads
 * it in the WebView, while a Qiniu upload token is requested in parallel. The page calls back into
 * the app through a JavaScript bridge to take a photo. When the photo result returns, the image is
 * compressed, uploaded to Qiniu under a generated key, and that key is sent to the server as the
 * sign-in. On success the page address is rebuilt with state 1 and reloaded, and an event is
 * posted on the EventBus.
 */
package com.caldeno.mama.activity.hotevents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.MyHotEvents;
import com.caldeno.mama.bean.MyHotEventsH5;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.converter.gson.BaseSubscriber;

public class MyHotEventsDetailActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivPhone)
    ImageView ivPhone;
    private String url;
    private MyHotEvents hotEvent;

    private String uploadToken;
    UploadManager uploadManager;
    private Context context;
    private boolean cancelled = false;

    /**
     * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is required; the event
     * travels as a Serializable extra under "item", which onCreate reads back.
     */
    public static void start(MyHotEvents event) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, MyHotEventsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("item", event);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhoteventsdetail);
        ButterKnife.bind(this);
        context = this;
        hotEvent = (MyHotEvents) getIntent().getSerializableExtra("item");
        // The url must be built before initView, which loads it into the WebView.
        buildSignUrl(hotEvent.getStatus());
        LogUtil.log("url", url);
        initView();
        uploadManager = new UploadManager(MyApplication.qiniuConfig);
        fetchUploadToken();
    }

    /**
     * Collects user and event fields into a MyHotEventsH5, serializes it to JSON and URI-encodes
     * it as the Data query parameter. The state is the event's own status on first load and 1
     * after a successful sign-in, and the image comes from the "image" preference.
     */
    private void buildSignUrl(int state) {
        MyHotEventsH5 signInfo = new MyHotEventsH5();
        signInfo.setName(hotEvent.getUserName());
        signInfo.setImage(MyApplication.prefs.getString("image", ""));
        signInfo.setMobile(hotEvent.getUserMobile());
        signInfo.setAddress(hotEvent.getActivateAdress());
        signInfo.setTitle(hotEvent.getName());
        signInfo.setTime(hotEvent.getActivateTime());
        signInfo.setState(state);
        url = "https://sampleapp.example/mobile/sign/UserSign.html?Data=" + Uri.encode(JsonUtils.toJson(signInfo));
    }

    private void fetchUploadToken() {
        NetWorks.getQiniuToken(new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String token) {
                super.onNext(token);
                // Kept for the later upload; the request is asynchronous, so this is filled in
                // some time after onCreate returns.
                uploadToken = token;
            }

            @Override
            public void onError(Throwable e) {
                // If no token can be fetched the screen closes rather than staying open without
                // one; super.onError is not called here.
                showToast("获取令牌失败，请重新进入或稍后再试！");
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        WebSettingsUtil.configure(webview.getSettings());
        VdsAgent.setWebChromeClient(webview, new WebChromeClient());
        VdsAgent.loadUrl(webview, url);
        LogUtil.log("url", url);
        // Exposes SignJsInterface to page scripts under the name "test"; only methods marked
        // @JavascriptInterface can be called from the page.
        webview.addJavascriptInterface(new SignJsInterface(), "test");
    }

    class SignJsInterface {
        @JavascriptInterface
        public void actionSign() {
            // Runs when the page calls test.actionSign(); the photo result comes back through
            // onActivityResult.
            requestTakePhoto();
        }
    }

    @OnClick({R.id.ivBack, R.id.ivPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivPhone:
                requestCallPhone("");
                break;
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to the Umeng share API before this screen does its own
        // handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Only request code 2001 with RESULT_OK and a non-empty photoPath starts an
                    // upload; every other result is ignored here.
                    case 2001:
                        if (!StringUtils.isEmpty(photoPath)) {
                            File file = ImageUtils.compressToFile(photoPath);
                            // The key joins a fixed prefix, the stored user id (0 if none), the
                            // current time in milliseconds and a trailing 0, so id 7 at 1234 ms
                            // gives "sampleapp712340".
                            String imageName = "sampleapp" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + "0";
                            LogUtil.log("上传成功返回图片名字---0---" + imageName);
                            // The loading indicator stays up through both the upload and the
                            // sign-in; it is hidden only in a failure branch or when submitSign
                            // finishes.
                            showLoading();
                            uploadImage(file, imageName, uploadToken);
                        }
                        break;
                }
                break;
        }
    }

    private void uploadImage(File file, String key, String token) {
        LogUtil.log("path--" + file.getPath() + "--abpath--" + file.getAbsolutePath());
        try {
            uploadManager.put(file.getPath(),
                    key,
                    token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            // A failed upload hides the loader and stops; a successful one passes
                            // the stored key on to the sign-in request.
                            if (!info.isOK()) {
                                hideLoading();
                                showToast("上传失败，请检查网络或稍后再试！");
                                return;
                            }
                            LogUtil.log("上传成功返回图片名字------" + key);
                            submitSign(key);
                        }
                    }, new UploadOptions(null, null, false,
                            null, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            // Qiniu polls this flag while uploading; it becomes true only when put
                            // throws.
                            return cancelled;
                        }
                    }));
        } catch (Exception e) {
            // The error handling is posted to the UI thread because it touches views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cancelled = true;
                    hideLoading();
                    showToast("上传失败，请检查网络或稍后再试！");
                }
            });
        }
    }

    private void submitSign(String key) {
        NetWorks.activitySign(hotEvent.getId(), key, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String result) {
                super.onNext(result);
                hideLoading();
                showToast("签到成功！");
                // Rebuilding with state 1 and reloading makes the page show the signed-in state.
                buildSignUrl(1);
                EventBus.getDefault().post(new MyHotEventsH5());
                VdsAgent.loadUrl(webview, url);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                showToast(e.getMessage());
            }
        });
    }
}

/*
 * Shows an event's web page and lets the user sign up for the event. onCreate reads the event from
 * the intent and builds the page url, and initView wires the title bar (back through web history,
 * share), the progress bar and the bottom button. The button opens an apply dialog: with the saved
 * phone number the apply request is sent at once, while a changed number must first receive an SMS
 * code, with a 60-second resend countdown, and pass verification. A successful apply replaces the
 * dialog with a success dialog. dialog, codeButton, validationKey, codeMode and countdownSeconds
 * are shared by the dialog and the network callbacks, so showApplyDialog must run before any of
 * them is used.
 */
package com.caldeno.mama.activity.hotevents;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.OrderRecordActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.HotEvents;
import com.caldeno.mama.util.KeyboardUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMShareAPI;

import retrofit2.converter.gson.BaseSubscriber;

public class HotEcentsDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.bottom)
    TextView bottom;
    @BindView(R.id.mPbWebview)
    ProgressBar mPbWebview;
    @BindView(R.id.webview)
    WebView webview;
    private HotEvents event;
    private Context context;
    private String url;
    private AlertDialog dialog;
    /**
     * A new value is made each time the apply dialog opens, and the same value goes with both the
     * code request and the code check, which ties the two calls together.
     */
    private String validationKey;
    private TextView codeButton;
    private final int COUNTDOWN_SECONDS = 60;
    /**
     * Seconds left on the resend button; every path that ends the countdown sets it back to 60.
     */
    private int countdownSeconds = 60;
    /**
     * false means apply with the saved phone shown in the dialog; true means the user switched to
     * a typed number that must first be verified by SMS code.
     */
    private boolean codeMode = false;

    /**
     * The activity is started from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is set. The event travels as the serializable "item" extra that
     * onCreate reads back.
     */
    public static void start(HotEvents event) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, HotEcentsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("item", event);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        ButterKnife.bind(this);
        context = this;
        event = (HotEvents) getIntent().getSerializableExtra("item");
        // The event must be present. A null page url becomes empty before the query is added, e.g.
        // url "a.html", id 5 and token "t" give "a.html?id=5&appToken=t".
        url = StringUtils.nullToEmpty(event.getUrl()) + "?id=" + event.getId() + "&appToken=" + MyApplication.getAppToken();
        LogUtil.log("url", url);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through web history first and falls through to the default handling only once
        // no earlier page remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {
        topTitle.setTitle(event.getName());
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightImageResource(R.drawable.share_write);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                // The shared link carries only the event id, not the app token that the loaded url
                // includes.
                requestShare((Activity) context, event.getName(), event.getIntroduce(), StringUtils.nullToEmpty(event.getUrl()) + "?id=" + event.getId(),
                        event.getLogo());
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {//对网页标题进行统一
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                // Each new page title replaces the event name set earlier, so following links
                // updates the bar.
                topTitle.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int processing) {
                super.onProgressChanged(view, processing);
                // The bar hides at 100 and shows again for the next load below that.
                if (processing == 100) {
                    mPbWebview.setVisibility(View.GONE);
                } else {
                    mPbWebview.setVisibility(View.VISIBLE);
                    mPbWebview.setProgress(processing);
                }
            }
        });
        WebSettingsUtil.configure(webview.getSettings());
        webview.loadUrl(url);
        LogUtil.log("url", url);

        bottom.setVisibility(View.VISIBLE);
        // eApply is compared with null before unboxing, so a missing value counts as not applied;
        // only the value 1 greys out the button and makes it unclickable.
        if (event.geteApply() != null && event.geteApply() == 1) {
            bottom.setBackgroundColor(ContextCompat.getColor(context, R.color.borline));
            bottom.setText("已报名");
            bottom.setClickable(false);
        } else {
            bottom.setText("立即报名");
        }
        // Page scripts can call shareAction through this name to open the same share as the title
        // bar's right button.
        webview.addJavascriptInterface(new ShareJsInterface(), "test");
    }

    class ShareJsInterface {
        @JavascriptInterface
        public void shareAction() {
            requestShare((Activity) context, event.getName(), event.getIntroduce(), StringUtils.nullToEmpty(event.getUrl()) + "?id=" + event.getId(),
                    event.getLogo());
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.bottom)
    public void onViewClicked() {
        showApplyDialog();
    }


    private void showApplyDialog() {
        // Every opening starts in saved-phone mode, even if the previous dialog had been switched.
        codeMode = false;
        dialog = new AlertDialog.Builder(context).create();
        // The dialog is shown first, and the custom layout is put into its window afterwards,
        // which replaces the default alert content.
        dialog.show();
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_hotevents_apply, null);
        SimpleDraweeView sdvImg = (SimpleDraweeView) view.findViewById(R.id.sdvImg);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
        TextView tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        TextView tvNext = (TextView) view.findViewById(R.id.tvNext);

        TextView tvPhone = (TextView) view.findViewById(R.id.tvPhone);
        TextView tvAlter = (TextView) view.findViewById(R.id.tvAlter);
        codeButton = (TextView) view.findViewById(R.id.tvCode);

        LinearLayout llPhone = (LinearLayout) view.findViewById(R.id.llPhone);
        LinearLayout llCode = (LinearLayout) view.findViewById(R.id.llCode);
        EditText etPhone = (EditText) view.findViewById(R.id.etPhone);
        EditText etCode = (EditText) view.findViewById(R.id.etCode);

        ImageView ivBack = (ImageView) view.findViewById(R.id.ivBack);
        // The image is requested at full screen width and half that height, e.g. a screen 1080
        // wide gives 1080 by 540.
        loadResizedImage(sdvImg, event.getLogo(), Integer.valueOf(MyApplication.getScreenWidth()), Integer.valueOf((MyApplication.getScreenWidth() / 2)));
        setTextSafe(tvName, event.getName());
        setTextSafe(tvTime, event.getActivateTime());
        setTextSafe(tvAddress, event.getActivateAdress());
        setTextSafe(tvPhone, MyApplication.prefs.getString("mobile", ""));
        // The key is the saved mobile number followed by the current time in milliseconds, so each
        // dialog gets its own key.
        validationKey = MyApplication.prefs.getString("mobile", "") + System.currentTimeMillis();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvAlter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching hides the saved-number row and shows the phone and code inputs; there
                // is no way back short of reopening the dialog.
                llPhone.setVisibility(View.GONE);
                llCode.setVisibility(View.VISIBLE);
                codeMode = true;
            }
        });
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString();
                if (!StringUtils.isMobile(phone)) {
                    showToast("请填写正确的手机号！");
                } else {
                    KeyboardUtils.hideSoftInput(context, view);
                    sendVerifyCode(phone, "validationMobile", validationKey);
                    // The countdown starts 100 ms after the request is sent, without waiting for
                    // the reply; sendVerifyCode's error path stops it again.
                    handler.postDelayed(countdownTask, 100);
                }
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In code mode the typed number is used; otherwise the saved number displayed in
                // the dialog is used.
                String phone = (codeMode ? etPhone : tvPhone).getText().toString();
                if (!StringUtils.isMobile(phone)) {
                    showToast("请填写正确的手机号码");
                } else {
                    if (codeMode) {
                        if (StringUtils.isEmpty(etCode.getText().toString())) {
                            showToast("请填写验证码！");
                        } else {
                            // A typed number goes through code verification, which calls
                            // submitApply on success; the saved number is submitted directly.
                            checkVerifyCode(phone, validationKey, etCode.getText().toString());
                        }
                    } else {
                        submitApply(event.getId(), phone, MyApplication.prefs.getString("nickname", ""));
                    }
                }
            }
        });

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_solid_transparent_corner_12px));
        window.setContentView(view);
        // Clearing this flag lets the dialog's EditText fields bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Touches outside do not close the dialog; the back icon dismisses it.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void sendVerifyCode(String mobile, String scene, String smsvalidationKey) {
        NetWorks.getRandom(mobile, scene, smsvalidationKey, new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                // The response is cast to String, so this request must deliver a string.
                onSuccessMessage((String) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                String errorMessage = StringUtils.nullToEmpty(e.getMessage());
                // Any failure re-enables the resend button. An "account already exists" message
                // also closes this screen, a "no data" message is shown as a network hint, and any
                // other message is shown as is.
                resetCountdown();
                if (errorMessage.contains("账号已存在")) {
                    showToast("您的手机号已注册，请登录或尝试找回密码！");
                    finish();
                } else if (errorMessage.contains("暂无数据")) {
                    handler.removeCallbacks(countdownTask);
                    showToast("暂无数据，请检查网络！");
                } else {
                    showToast(errorMessage);
                }
            }

            public void onSuccessMessage(String s) {
                // super.onNext runs the base subscriber's own handling before the toast.
                super.onNext(s);
                showToast("验证码已发送，请注意查收！");
            }
        });
    }

    /**
     * 校验短信验证码，通过后提交报名
     */
    private void checkVerifyCode(String mobile, String validationKey, String code) {
        NetWorks.validationSMSCode(mobile, validationKey, code, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onSuccessMessage((String) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }

            public void onSuccessMessage(String s) {
                super.onNext(s);
                // Only a verified code leads to the apply request, which uses the verified number
                // and the saved nickname.
                submitApply(event.getId(), mobile, MyApplication.prefs.getString("nickname", ""));
            }
        });
    }

    private void submitApply(int eventId, String mobile, String nickName) {
        NetWorks.activtesApply(eventId, mobile, nickName, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onSuccessMessage((String) o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }

            public void onSuccessMessage(String s) {
                super.onNext(s);
                // The apply dialog is closed before the success dialog opens, so only one dialog
                // is on screen.
                dialog.dismiss();
                showApplySuccessDialog();
            }
        });
    }

    private void showApplySuccessDialog() {
        final AlertDialog successDialog = new AlertDialog.Builder(this.context).create();
        successDialog.show();

        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_hotevents_apply_succ, null);

        TextView tvLeft = (TextView) view.findViewById(R.id.tvLeft);
        TextView tvRight = (TextView) view.findViewById(R.id.tvRight);
        //左右按钮的监听事件
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button opens the order records screen; the left button only closes the
                // dialog.
                launchActivity(OrderRecordActivity.class);
                successDialog.dismiss();
            }
        });
        Window window = successDialog.getWindow();
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_solid_transparent_corner_12px));
        window.setContentView(view);
        successDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Each run shows the current count, decrements it and posts itself again one second later.
     * Trace: the first run shows 60 and leaves 59, and the run that shows 1 leaves 0, which resets
     * the count to 60 and restores the button. The button therefore stays disabled for about 60
     * seconds.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            codeButton.setText(countdownSeconds + "秒重发");
            countdownSeconds--;
            if (countdownSeconds <= 0) {
                countdownSeconds = 60;
                resetCountdown();
            } else {
                handler.postDelayed(countdownTask, 1000);
                codeButton.setEnabled(false);
            }
        }
    };

    private void resetCountdown() {
        codeButton.setText("获取验证码");
        countdownSeconds = 60;
        codeButton.setEnabled(true);
        // Removing the pending task stops a queued tick from overwriting the restored label.
        handler.removeCallbacks(countdownTask);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on so the share API can finish a share started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

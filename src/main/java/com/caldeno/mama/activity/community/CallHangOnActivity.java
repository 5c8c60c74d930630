/*
 * Shows an incoming-call screen that rings until the user rejects or accepts the call. On creation
 * it binds the views and sizes the call card to the screen. It then reads the room name and
 * manager account from the launching intent and starts the ringtone. A later intent delivered
 * through onNewIntent can replace either value. Reject sends the room name to the server and
 * closes the screen whether the request succeeds or fails, while accept passes both values to
 * requestVideoChat. onDestroy stops and releases the ringtone player.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.util.ScreenUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 接拒通话页面
 */
public class CallHangOnActivity extends BaseActivity {

    @BindView(R.id.mIvReject)
    ImageView mIvReject;
    @BindView(R.id.mIvHandOn)
    ImageView mIvHandOn;
    @BindView(R.id.mRlCallLayout)
    RelativeLayout mRlCallLayout;
    private MediaPlayer ringPlayer;
    private String roomName;
    private String managerAccount;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cal_hanguop);
        ButterKnife.bind(this);
        context = this;
        initCallView();
    }

    @Override
    protected void initView() {

    }

    private void initCallView() {
        // The card is 92.3% of the screen width and 69% of its height, truncated to int; on a
        // 1080x1920 screen that gives 996x1324 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(this) * 0.923),
                (int) (ScreenUtils.getScreenHeight(this) * 0.69));
        params.gravity = Gravity.CENTER;
        mRlCallLayout.setLayoutParams(params);
        Intent intent = getIntent();
        roomName = intent.getStringExtra("roomName");
        managerAccount = intent.getStringExtra("MANAGERACCOUNT");
        // Both extras are needed for either button to work, so if one is missing the user sees a
        // toast and the activity is told to finish.
        if (roomName == null || managerAccount == null){
            showToast("无效的聊天室");
            finish();
        }

        ringPlayer = MediaPlayer.create(this, R.raw.call);
        ringPlayer.start();
        //循环播放
        ringPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // After the first full play the completion listener restarts the sound and
                // switches on looping, so later passes repeat without going through this listener
                // again.
                ringPlayer.start();
                ringPlayer.setLooping(true);//单曲循环
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped, released and dropped when the screen is destroyed, so the
        // ringtone ends with the screen.
        ringPlayer.stop();
        ringPlayer.release();
        ringPlayer = null;
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.mIvReject, R.id.mIvHandOn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvReject:
                rejectCall();
                break;
            case R.id.mIvHandOn:
                // The accept path checks both values again before asking for a video chat as
                // "user", passing the manager account and room name.
                if (roomName != null && managerAccount != null){
                    this.requestVideoChat(MyApplication.getInstance(), "user", 0, managerAccount,roomName);
                }else{
                    showToast("无效的聊天室");
                    finish();
                }
                break;
        }
    }

    //拒绝视频面试
    private void rejectCall() {
        // The loading indicator stays up until the server answers; both the success and error
        // callbacks hide it and then finish the activity.
        showLoading();
        NetWorks.rejectCall(roomName, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The response is cast to String, and handleResult calls the base subscriber's
                // onNext first so its own handling runs before the loader is hidden and the screen
                // closed.
                String result = (String) o;
                handleResult(result);
            }

            public void handleResult(String result) {
                super.onNext(result);
                hideLoading();
                Log.d("Debug", "拒绝面试请求结果：" + result);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                finish();
            }
        });
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // The analytics agent is notified before the platform's onNewIntent runs.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        if (intent != null){
            // Each extra replaces the stored value only when present, so an intent carrying just
            // one of them keeps the other from the earlier intent.
            if (intent.getStringExtra("roomName") != null){
                roomName = intent.getStringExtra("roomName");
            }
            if (intent.getStringExtra("MANAGERACCOUNT") != null){
                managerAccount = intent.getStringExtra("MANAGERACCOUNT");
            }
        }
    }

}

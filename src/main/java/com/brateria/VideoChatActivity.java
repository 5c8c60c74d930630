/*
 * Runs a three-slot video interview room on an AV chat SDK. onCreate binds the slot frames and
 * calls joinChatRoom, which reads the room name, manager account and interview id from the Intent
 * and joins the room. SDK callbacks then drive the layout: onCallEstablished and onUserJoined add
 * accounts to joinedUsers and place them through showUserVideo, and onUserLeave clears their slot,
 * with slotUsers mapping slot keys "0" to "2" to accounts. Taps swap a slot with the third one or
 * open exit dialogs, where managers also submit a rating. onDestroy unregisters observers and
 * leaves the room only after a successful join.
 */
package com.brateria;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.RejectBean;
import com.caldeno.mama.bean.UserInfoNetEasy;
import com.caldeno.mama.util.DialogUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Registered as the SDK state observer in joinChatRoom and removed in onDestroy; only
 * onUserJoined, onUserLeave and onCallEstablished change the screen, and the other callbacks do
 * nothing or return false.
 */
public class VideoChatActivity extends BaseActivity implements AVChatStateObserver {
    // 管理员账号
    private String managerAccount;
    // 当前房间名
    private String roomName;

    // 面试标识符，没有时为 -1
    private int interviewId;
    // 当前上下文
    private Context context;
    // 是否是管理员
    private boolean isManager = false;
    // 已经加入的用户
    private List<String> joinedUsers = null;
    // 槽位和显示的具体用户
    private Map<String, String> slotUsers;
    // 自己是否还未展示
    private boolean selfPending = true;
    // 加入房间是否成功
    private boolean joinedRoom = false;

    // 加入的用户布局
    private FrameLayout[] slotLayouts;
    // 临时交换数据
    private SurfaceView swapSurface;
    /**
     * Scratch state for swapSlot; movedUser is also set when showUserVideo fills slot 2.
     */
    private SurfaceView tempSurface;
    /**
     * In swapSlot it is always assigned before slot "2" is written from it, so a value left by
     * showUserVideo is replaced there.
     */
    private String movedUser;

    /**
     * Slot frames first, second and third belong to slotUsers keys "0", "1" and "2"; third is also
     * the target of every swap.
     */
    @BindView(R.id.first)
    FrameLayout first;
    @BindView(R.id.second)
    FrameLayout second;
    @BindView(R.id.third)
    FrameLayout third;
    @BindView(R.id.mIvVideoLeftArrow)
    ImageView mIvVideoLeftArrow;
    @BindView(R.id.mIvVideoRadio)
    ImageView mIvVideoRadio;
    @BindView(R.id.mIvVideoSwitch)
    ImageView mIvVideoSwitch;
    /**
     * Title bar shown or hidden by tapping the third slot.
     */
    @BindView(R.id.mRlTitleLayout)
    RelativeLayout mRlTitleLayout;
    @BindView(R.id.mRlVideoContainer)
    RelativeLayout mRlVideoContainer;
    // 取消dialog
    private AlertDialog exitDialog;
    // 评论dialog
    private AlertDialog commentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which the framework enforces by
        // throwing if content is already set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_chat_room_video);
        // Binding must come before joinChatRoom, which copies first, second and third into
        // slotLayouts.
        ButterKnife.bind(this);
        // Delivers RejectBean posts to onEventMainThread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Kept for the BaseSubscriber callbacks created in joinChatRoom and the rating dialog.
        context = this;
        joinChatRoom();
    }

    /**
     * Shows the notice of a posted RejectBean in a reason dialog of type 6; a null event only
     * logs.
     */
    @Subscribe
    public void onEventMainThread(final RejectBean rejectBean) {
        Log.d("Debug", "收到事件：");
        if (rejectBean != null) {
            String notice = rejectBean.getNotice();
            Log.d("Debug", "收到事件：" + notice);
            DialogUtil.showReasonDialog(VideoChatActivity.this, 6, notice);
        }
    }


    /**
     * 多人聊天室入口
     */
    private void joinChatRoom() {
        // Both collections exist before the observer is registered below, so SDK callbacks that
        // add to them never meet null.
        slotUsers = new HashMap<>();
        joinedUsers = new ArrayList<>();

        // Registering before joinRoom makes sure the callbacks of this join reach the activity.
        observeChatState(true);
        Intent intent = getIntent();
        roomName = intent.getStringExtra("roomName");
        managerAccount = intent.getStringExtra("MANAGERACCOUNT");
        // -1 means no interview id; it gates the user lookup, the room report to the server and
        // the rating submission.
        interviewId = intent.getIntExtra("INTERVIEWID", -1);
        isManager = intent.getBooleanExtra("ISMANAGE", false);

        // Index i here matches slotUsers key String.valueOf(i), e.g. slotLayouts[1] is second and
        // key "1".
        slotLayouts = new FrameLayout[3];
        slotLayouts[0] = first;
        slotLayouts[1] = second;
        slotLayouts[2] = third;
        // 获取用户信息
        if (interviewId != -1) {
            // The result is only logged, not stored.
            NetWorks.getUserId("" + interviewId, new BaseSubscriber<UserInfoNetEasy>(context) {
                @Override
                public void onNext(UserInfoNetEasy userIdBean) {
                    super.onNext(userIdBean);
                    Log.d("Debug", "用户信息:" + userIdBean.getUserId());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Log.d("Debug", "错误" + e.getMessage());
                }
            });
        }
        AVChatOptionalConfig config = new AVChatOptionalConfig();
        config.setVideoQuality(2);
        //观众角色设置
        config.enableAudienceRole(false);
        //视频是否支持旋转
        config.enableVideoRotate(false);
        //开启音频的高质量模式
        config.enableAudioHighQuality(true);
        // On success speaker reporting is enabled, joinedRoom is set and, with an interview id,
        // the room name is reported to the server; on failure or exception the activity finishes.
        AVChatManager.getInstance().joinRoom(roomName, AVChatType.VIDEO, config, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData avChatData) {
                //开启说话人汇报
                AVChatParameters parameters = new AVChatParameters();
                parameters.setBoolean(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
                AVChatManager.getInstance().setParameters(parameters);

                // onDestroy calls leaveChatRoom only when this is true, so a failed join never
                // issues a leave request.
                joinedRoom = true;
                if (interviewId != -1) {
                    NetWorks.interviewManagerCreateGroupName(interviewId, roomName, new BaseSubscriber<String>(context) {
                        @Override
                        public void onNext(String s) {
                            super.onNext(s);
                            Log.d("Debug", "提交房间成功");
                        }
                    });
                }

            }

            @Override
            public void onFailed(int errorNumber) {
                // Only error 404 gets a toast; every failure still finishes the activity.
                if (errorNumber == 404) {
                    showToast("面试还未开始");
                }
                finish();
            }

            @Override
            public void onException(Throwable throwable) {
                showToast("出问题啦");
                finish();
            }
        });
    }

    /**
     * 注册或注销音视频状态监听
     */
    private void observeChatState(boolean register) {
        // Called with true in joinChatRoom and false in onDestroy, both times with this activity
        // as the observer.
        AVChatManager.getInstance().observeAVChatState(VideoChatActivity.this, register);
    }


    @Override
    public void onTakeSnapshotResult(String s, boolean b, String s1) {

    }

    @Override
    public void onConnectionTypeChanged(int i) {

    }

    @Override
    public void onAVRecordingCompletion(String s, String s1) {

    }

    @Override
    public void onAudioRecordingCompletion(String s) {

    }

    @Override
    public void onLowStorageSpaceWarning(long l) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String s) {

    }

    @Override
    public void onVideoFpsReported(String s, int i) {

    }

    @Override
    public void onJoinedChannel(int i, String s, String s1) {

    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onUserJoined(String account) {
        // Must be added before showUserVideo, which ignores accounts not in joinedUsers.
        joinedUsers.add(account);
        showUserVideo(account);
    }

    /**
     * Shows an account's video in the first slot whose key is missing from slotUsers, trying "0",
     * "1", "2" in order. An account already on screen, for example after a reconnect, is first
     * taken out of its old slot, so it may end up in a lower free slot. Only one slot is tried: if
     * render setup returns false or throws, the method returns and the account stays unplaced.
     * When all three keys are taken, nothing is shown.
     */
    private void showUserVideo(String account) {
        // joinedUsers becomes null in leaveChatRoom, so callbacks arriving after leaving are
        // dropped; accounts never registered as joined are ignored too.
        if (joinedUsers == null || !joinedUsers.contains(account)) {
            return;
        }


        // Reverse lookup from account to slot key, stopping at the first match.
        if (slotUsers.containsValue(account)) {
            String key = null;
            for (Iterator<Map.Entry<String, String>> it = slotUsers.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> item = it.next();
                if (item.getValue().equals(account)) {
                    key = item.getKey();
                    break;
                }
            }//按理说就一次

            // Clearing the old slot's views and its key frees that slot for the loop below.
            if (key != null) {
                Log.d("Debug", "该用户意外掉线，重新进来，他的位置是key");
                switch (key) {
                    case "0":
                        first.removeAllViews();
                        slotUsers.remove(key);
                        break;
                    case "1":
                        second.removeAllViews();
                        slotUsers.remove(key);
                        break;
                    case "2":
                        third.removeAllViews();
                        slotUsers.remove(key);
                        break;
                    default:

                }
            }

        }


        // 只放入第一个空槽位
        for (int i = 0; i < 3; i++) {
            // Keys are slot indexes as strings, so i = 2 checks "2".
            if (slotUsers.containsKey(i + "")) {
                continue;
            }
            // 视频是否展示成功
            boolean isShowView = false;
            // 生成对应的SurfaceView
            AVChatVideoRender videoRender = new AVChatVideoRender(VideoChatActivity.this);
            try {
                // A match with the IM account means the local user, who needs the local render
                // instead of a remote one.
                if (AppGlobals.getImAccount().equals(account)) {
                    //展示自己
                    isShowView = AVChatManager.getInstance().setupLocalVideoRender(videoRender, false, 2);
                    Log.d("Debug", "调用showView方法，展示自己");
                } else {
                    //展示别人
                    isShowView = AVChatManager.getInstance().setupRemoteVideoRender(account, videoRender,
                            false, 2);
                    Log.d("Debug", "调用showView方法，展示别人");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // On success the view goes into slotLayouts[i] and the account is recorded under key
            // i; on failure the slot stays free.
            if (isShowView && videoRender != null) {
                // 显示数据成功
                attachSurface(videoRender, slotLayouts[i]);
                slotUsers.put(i + "", account);
                if (i == 2) {//三个都加入则设置换位时的第一位
                    movedUser = account;
                }
            }
            // Returns after the first free slot whether or not showing worked.
            return;

        }

    }

    /**
     * A View that already has a parent cannot be added to another ViewGroup (addView throws
     * IllegalStateException), so it is detached first; a null view is ignored.
     */
    private void attachSurface(SurfaceView videoRender, ViewGroup slotLayout) {
        if (videoRender != null) {
            // 如果videoRender已经依附于某个ViewGroup，先remove之。
            if (videoRender.getParent() != null) {
                ((ViewGroup) videoRender.getParent()).removeView(videoRender);
            }

            // 再加进去
            slotLayout.addView(videoRender);
        }

    }

    @Override
    public void onUserLeave(String account, int event) {
        handleUserLeave(account);
    }

    /**
     * Clears the leaving account's slot, drops it from slotUsers and joinedUsers, then decides
     * whether to close the screen. Accounts not shown in any slot are ignored, close check
     * included. With no manager account passed in, any displayed user leaving finishes the
     * activity; otherwise only the manager leaving finishes it, and only when the manager is not
     * the local user.
     */
    private void handleUserLeave(String account) {
        // 判断槽位是否有该用户
        if (slotUsers.containsValue(account)) {
            for (Iterator<Map.Entry<String, String>> it = slotUsers.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> item = it.next();
                //存在  移除
                if (item.getValue().equals(account)) {
                    String key = item.getKey();
                    Log.d("Debug", "有人退出：" + account + "，key:" + key);
                    switch (key) {
                        case "0":
                            first.removeAllViews();
                            break;
                        case "1":
                            second.removeAllViews();
                            break;
                        case "2":
                            third.removeAllViews();
                            break;
                        default:

                    }
                    //移除
                    it.remove();
                    joinedUsers.remove(account);
                }
            }

            if (managerAccount != null) {
                String loginId = AppGlobals.getImAccount();
                //不是自己离开，且面试管理员离开
                if (!loginId.equals(account) && account.equals(managerAccount)) {
                    Log.d("Debug", "管理员退出去了");
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onProtocolIncompatible(int i) {

    }

    @Override
    public void onDisconnectServer() {

    }

    @Override
    public void onNetworkQuality(String s, int i) {

    }

    @Override
    public void onCallEstablished() {
        // 自己接通成功，聊天页面展示
        if (selfPending) {
            // The local video is added once; later callbacks are ignored after selfPending turns
            // false. It joins joinedUsers first so showUserVideo accepts it.
            joinedUsers.add(AppGlobals.getImAccount());
            showUserVideo(AppGlobals.getImAccount());
            selfPending = false;
        }
    }

    @Override
    public void onDeviceEvent(int i, String s) {

    }

    @Override
    public void onFirstVideoFrameRendered(String s) {

    }

    @Override
    public void onVideoFrameResolutionChanged(String s, int i, int i1, int i2) {

    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame avChatVideoFrame) {
        return false;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame avChatAudioFrame) {
        return false;
    }

    @Override
    public void onAudioDeviceChanged(int i) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> map, int i) {
    }

    @Override
    public void onAudioMixingEvent(int i) {

    }

    /**
     * Observers are removed first; the room is left only if joinRoom's success callback set
     * joinedRoom.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销监听
        observeChatState(false);
        EventBus.getDefault().unregister(this);
        // 离开房间
        if (joinedRoom) {
            leaveChatRoom();
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    /**
     * 离开房间
     */
    private void leaveChatRoom() {
        // A failed leave is only logged; disableRtc and the list reset run right after the request
        // is issued, without waiting for its callback.
        AVChatManager.getInstance().leaveRoom2(roomName, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailed(int i) {
                Log.d("Debug", "离开房间失败" + i);
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
        AVChatManager.getInstance().disableRtc();
        if (joinedUsers != null) {
            // Nulling the list makes later showUserVideo calls return early.
            joinedUsers.clear();
            joinedUsers = null;
        }
    }


    /**
     * 控件监听
     */
    @OnClick({R.id.mIvVideoLeftArrow, R.id.mIvVideoRadio, R.id.mIvVideoSwitch, R.id.first, R.id.second, R.id.third,
            R.id.mIvLeftClose, R.id.mIvRightClose})
    public void onViewClicked(View view) {
        // Tapping first or second swaps that slot with third, and tapping third shows or hides the
        // title bar.
        switch (view.getId()) {
            case R.id.mIvVideoLeftArrow:
                showExitDialog();
                break;
            case R.id.mIvVideoRadio:
                //麦克风
                toggleAudio();
                break;
            case R.id.mIvVideoSwitch:
                //摄像头
                toggleVideo();
                break;
            case R.id.first:
                swapSlot(1);
                break;
            case R.id.second:
                swapSlot(2);
                break;
            case R.id.third:
                if (mRlTitleLayout.getVisibility() == View.VISIBLE) {
                    //隐藏标题栏
                    mRlTitleLayout.setVisibility(View.GONE);
                } else {
                    mRlTitleLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Left close falls through to the right close check, so it opens the exit dialog only
            // when slots "0" and "1" are both empty; right close needs only "1" empty. With slot
            // "0" filled, left close does nothing.
            case R.id.mIvLeftClose:
                if (slotUsers.get("0") != null) {
                    break;
                }
                // 左侧无人时按右侧关闭处理
            case R.id.mIvRightClose:
                if (slotUsers.get("1") != null) {
                    break;
                }
                showExitDialog();
                break;

        }
    }

    /**
     * 切换麦克风图片
     */
    private void toggleAudio() {
        // The icon shows the state after the toggle: muted audio is unmuted and gets the "on"
        // icon, and the other way round.
        boolean muteLocalAudio = AVChatManager.getInstance().isLocalAudioMuted();
        if (muteLocalAudio) {
            mIvVideoRadio.setImageResource(R.drawable.icon_video_radio_on);
            AVChatManager.getInstance().muteLocalAudio(false);
        } else {
            mIvVideoRadio.setImageResource(R.drawable.icon_video_radio_off);
            AVChatManager.getInstance().muteLocalAudio(true);

        }
    }

    /**
     * 切换摄像头图片
     */
    private void toggleVideo() {
        // Same pattern as toggleAudio for the local camera.
        boolean muteLocalVideo = AVChatManager.getInstance().isLocalVideoMuted();

        if (muteLocalVideo) {
            mIvVideoSwitch.setImageResource(R.drawable.icon_video_camera_on);
            AVChatManager.getInstance().muteLocalVideo(false);
        } else {
            mIvVideoSwitch.setImageResource(R.drawable.icon_video_camera_off);
            AVChatManager.getInstance().muteLocalVideo(true);
        }
    }

    /**
     * 与third槽位互换
     *
     * @param slot 1 为 first，2 为 second
     */
    private void swapSlot(int slot) {
        // Moves the tapped slot's surface into third and, if third had one, moves that surface
        // into the tapped slot, updating slotUsers to match. With "0"=A and "2"=C, tapping first
        // gives "0"=C and "2"=A. If third was empty, the tapped key is removed and its user goes
        // under "2". An empty tapped slot does nothing, and values other than 1 and 2 are ignored.
        switch (slot) {
            case 1:
                if (first.getChildCount() > 0) {
                    // The cast relies on the slot's first child being the SurfaceView added by
                    // attachSurface.
                    swapSurface = (SurfaceView) first.getChildAt(0);
                    int childCount = third.getChildCount();
                    first.removeAllViews();

                    if (childCount > 0) {
                        tempSurface = (SurfaceView) third.getChildAt(0);
                        ((ViewGroup) tempSurface.getParent()).removeView(tempSurface);
                        first.addView(tempSurface);
                        // movedUser keeps first's account while key "0" is overwritten with
                        // third's account.
                        movedUser = slotUsers.get("0");
                        slotUsers.put("0", slotUsers.get("2"));
                        third.removeAllViews();
                    } else {
                        //third为空，first的人移过去，移除原位置
                        movedUser = slotUsers.get("0");
                        slotUsers.remove("0");
                    }
                    // swapSurface lost its parent in first.removeAllViews, so it can be added here
                    // directly.
                    third.addView(swapSurface);
                    slotUsers.put("2", movedUser);

                }
                break;
            // Same steps as case 1, with second and key "1".
            case 2:
                if (second.getChildCount() > 0) {
                    swapSurface = (SurfaceView) second.getChildAt(0);

                    int childCount = third.getChildCount();
                    second.removeAllViews();

                    if (childCount > 0) {
                        tempSurface = (SurfaceView) third.getChildAt(0);
                        ((ViewGroup) tempSurface.getParent()).removeView(tempSurface);
                        second.addView(tempSurface);
                        movedUser = slotUsers.get("1");
                        slotUsers.put("1", slotUsers.get("2"));
                        third.removeAllViews();
                    } else {
                        //third为空，second的人移过去，移除原位置
                        movedUser = slotUsers.get("1");
                        slotUsers.remove("1");
                    }

                    third.addView(swapSurface);
                    slotUsers.put("2", movedUser);
                }
                break;

        }
    }

    /**
     * 点击返回，dialog显示  是否退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens the exit dialog; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 结束面试dialog
     */
    private void showExitDialog() {
        // A user whose IM account equals managerAccount confirms exit and then rates the
        // interview; anyone else confirms and the activity finishes. No dialog is shown while the
        // activity is finishing.
        String loginId = AppGlobals.getImAccount();

        //用户是管理员
        if (loginId.equals(managerAccount)) {
            if (!isFinishing()) {
                exitDialog = DialogUtil.showStatusDialog(VideoChatActivity.this, 2, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        exitDialog.dismiss();
                        // The rating dialog is built on the first confirmation and reused
                        // afterwards, so later confirmations show the same instance.
                        if (commentDialog == null) {
                            commentDialog = DialogUtil.showStatusDialog(VideoChatActivity.this, 1, new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);

                                    String remark = ((EditText) commentDialog.findViewById(R.id.mEtInterviewRemark)).getText().toString();
                                    if (remark == null || remark.equals("")) {
                                        remark = "";
                                    }

                                    TextView perfect = (TextView) commentDialog.findViewById(R.id.mTxtPerfect);
                                    TextView bad = (TextView) commentDialog.findViewById(R.id.mTxtBad);
                                    TextView notSure = (TextView) commentDialog.findViewById(R.id.mTxtNotSure);
                                    // A rating is required: with several selected, perfect wins,
                                    // then bad, then notSure. Without one only a toast appears and
                                    // the dialog stays open.
                                    if (perfect.isSelected() || bad.isSelected() || notSure.isSelected()) {
                                        String label = "";
                                        if (perfect.isSelected()) {
                                            //满意 perfect
                                            label = "满意";
                                        } else if (bad.isSelected()) {
                                            //不满意 bad
                                            label = "不合适";
                                        } else if (notSure.isSelected()) {
                                            //不确定 notSure
                                            label = "待定";
                                        }
                                        // With an interview id the remark and label are posted and
                                        // the activity finishes on server success, staying open on
                                        // error; without one it finishes at once. The dialog is
                                        // dismissed in both cases right after the request is
                                        // issued.
                                        if (interviewId != -1) {
                                            NetWorks.interviewMangerComment(remark, interviewId, label, new BaseSubscriber<String>(context) {
                                                @Override
                                                public void onNext(String s) {
                                                    super.onNext(s);
                                                    showToast("提交成功");
                                                    finish();
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    super.onError(e);

                                                }
                                            });
                                        } else {
                                            showToast("你不是管理员不会有此操作");
                                            finish();
                                        }

                                        commentDialog.dismiss();
                                    } else {
                                        showToast("请选择面试满意度");
                                    }

                                }
                            });
                        } else {
                            AlertDialog dialog = commentDialog;
                            // commentDialog is non-null here and typed AlertDialog, so the
                            // VdsAgent.showDialog branch is the one that runs.
                            if (!(dialog instanceof AlertDialog)) {
                                dialog.show();
                            } else {
                                VdsAgent.showDialog(dialog);
                            }
                        }
                    }
                });
            }
        } else {
            if (!isFinishing()) {
                // Confirming closes the dialog and finishes; leaving the room then happens in
                // onDestroy.
                exitDialog = DialogUtil.showStatusDialog(VideoChatActivity.this, 2, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        exitDialog.dismiss();
                        finish();
                    }
                });
            }
        }
    }
}

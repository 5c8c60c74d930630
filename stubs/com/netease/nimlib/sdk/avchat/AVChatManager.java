package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatOptionalConfig;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoRender;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NetEase AVChat's AVChatManager. No call server or camera is here: creating a room
 * succeeds, and any room can be joined (the caller made it elsewhere), but no other party ever joins.
 * Joining reports the local end as joined and established; the local render is accepted (nothing is
 * drawn) and remote renders are refused.
 * Mute states are kept. Results reach callbacks and observers on the main thread; requests are logged.
 */
public class AVChatManager {
    private static final String TAG = "AVChat";
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AVChatStateObserver> observers = new ArrayList<>();
    private boolean localAudioMuted;
    private boolean localVideoMuted;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void createRoom(final String roomName, String extra, final AVChatCallback<AVChatChannelInfo> callback) {
        Log.i(TAG, "createRoom " + roomName);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new AVChatChannelInfo());
            }
        });
    }

    public void joinRoom(final String roomName, AVChatType type, AVChatOptionalConfig config, final AVChatCallback<AVChatData> callback) {
        Log.i(TAG, "joinRoom " + roomName + " " + type);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new AVChatData());
                for (AVChatStateObserver observer : new ArrayList<>(observers)) {
                    // The code 200 and the null file paths are fixed here, and no onUserJoined
                    // ever follows, so remote video never starts.
                    observer.onJoinedChannel(200, null, null);
                    observer.onCallEstablished();
                }
            }
        });
    }

    public void leaveRoom2(final String roomName, final AVChatCallback<Void> callback) {
        Log.i(TAG, "leaveRoom " + roomName);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
                for (AVChatStateObserver observer : new ArrayList<>(observers)) {
                    observer.onLeaveChannel();
                }
            }
        });
    }

    public void setParameters(AVChatParameters parameters) {
        Log.i(TAG, "setParameters " + parameters);
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (!register) {
            observers.remove(observer);
        } else if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public boolean setupLocalVideoRender(AVChatVideoRender render, boolean mirror, int scalingType) {
        return render != null;
    }

    public boolean setupRemoteVideoRender(String account, AVChatVideoRender render, boolean mirror, int scalingType) {
        // Always false here, while AVChat returns true once the render is set for that account.
        return false;
    }

    public void disableRtc() {
        Log.i(TAG, "disableRtc");
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public void muteLocalAudio(boolean mute) {
        // Only the flag is kept here; AVChat also stops sending the local audio.
        localAudioMuted = mute;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }
}

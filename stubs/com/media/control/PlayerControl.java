package com.media.control;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.interf.CtrlListener;
import com.interf.PlayerDevice;

import java.nio.ByteBuffer;

/**
 * Stand-in for the native player's controller. There is no decoder or renderer here: it keeps the
 * requested source and position, reports "prepared" and "seek complete" to its listener
 * on the main thread, and accepts captured frames without encoding them. Duration and video size
 * are 0.
 */
public class PlayerControl {
    private static final String TAG = "PlayerControl";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CtrlListener listener;
    private String path;
    private int position;

    public int create(PlayerDevice device, CtrlListener listener, int mediaStyle, int codecStyle) {
        this.listener = listener;
        return 0;
    }

    public void setDataSource(String path, String style, int startPos) {
        this.path = path;
        this.position = startPos;
    }

    public void prepareAsync() {
        Log.i(TAG, "prepare " + path);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCtrlPrepared();
                }
            }
        });
    }

    public void setDisplay(Surface surface, int width, int height, int rotateAngle) {
    }

    public void start() {
    }

    public void pause() {
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return 0;
    }

    public void seekTo(int msec) {
        position = msec;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCtrlSeekComplete();
                }
            }
        });
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void stop() {
    }

    public void reset() {
        path = null;
        position = 0;
    }

    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public int captureYuv(byte[] data, int offset, int size, int format, long timeMs) {
        return 0;
    }

    public int captureAac(ByteBuffer data, int offset, int size, long timeUs, int flag) {
        return 0;
    }

    public int captureRgb(ByteBuffer data, int offset, int size, long timeUs, int format) {
        return 0;
    }

    public int captureH264(ByteBuffer data, int offset, int size, int flag, int rotation) {
        return 0;
    }

    public int captureEof() {
        return 0;
    }
}

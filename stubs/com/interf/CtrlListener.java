package com.interf;

/**
 * Stand-in for the native player's event listener.
 */
public interface CtrlListener {
    void onCtrlPrepared();

    void onCtrlCompletion();

    void onCtrlBufferingUpdate(int percent);

    boolean onCtrlInfo(int what, int extra);

    boolean onCtrlError(int what, int extra);

    void onCtrlSeekComplete();

    void onCtrlVideoSizeChanged(int width, int height);

    boolean onCtrlIsCanStart();

    void onCtrlSubtileInfo(int type, int index, int beginTime, int endTime);

    void onCtrlMp4EditInfo(int aacIndex, int keyvoIndex, long cts, long actualPts);
}

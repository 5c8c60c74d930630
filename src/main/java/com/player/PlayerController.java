/*
 * Wraps a PlayerControl in an integer state machine and ignores calls made in the wrong state,
 * logging and returning early, some with -1 or 0. The usual order is create, setDataSource,
 * prepareAsync, then start after the control reports it is prepared; stop, reset and release
 * return to idle. State is advanced partly here and partly by PlayerEventForwarder, which gets the
 * control's callbacks, updates state and relays them to the listener. The capture methods pass
 * frames to the control only when the media style is 5.
 */
package com.player;

import android.view.Surface;

import com.interf.CtrlListener;
import com.interf.PlayerDevice;
import com.media.control.PlayerControl;
import com.nativecore.log.Logger;

import java.nio.ByteBuffer;

public class PlayerController {
	// init
	private PlayerControl player = null; // ctrl
	/**
	 * Package-visible so the forwarder can relay callbacks to it; while it is null, start refuses
	 * to run.
	 */
	CtrlListener listener = null;
	// state, idle is default
	// 0 idle
	// 1 init
	// 2 prepared
	// 3 started
	// 4 playstart
	// 5 err
	private int state = 0;
	/**
	 * Package-visible for the forwarder. It selects the prepare handling, the seek on first start
	 * and which setDisplay calls are accepted.
	 */
	int codecStyle = 0;

	/**
	 * Kept for codec style 2, where the first start applies it with a seek and then clears it to
	 * 0.
	 */
	private int m_nStartPos = 0;
	/**
	 * Style 5 enables the capture methods; styles 0 and 1 enable setDisplay.
	 */
	private int mediaStyle = 0;

	/**
	 * Set true by create, so only the first start after each create runs onFirstStart's work.
	 */
	private boolean firstStart = true;

	// first capture timestamp
	private CaptureTimeSync timeSync = null;

	private com.sink.MediaSink mediaSink = null;
	private com.sink.AuxSink auxSink = null;

	/**
	 * Passed to the control in create, so control callbacks reach this object through the
	 * forwarder.
	 */
	private CtrlListener playerEventListener = new PlayerEventForwarder(this);

	// state setting
	final void setState(int i_nState) {
		state = i_nState;
	}

	private int getState() {
		return state;
	}

	/**
	 * Returns -1 unless the state is at least prepared (2, which also admits 5) and the media
	 * style is 5. For example, state 3 with media style 0 gives -1.
	 */
	private int checkCaptureState() {
		int nRet = -1;
		int curState = getState();

		if (curState < 2) {
			Logger.warn("UIPlayer", "cap state is < prepared " + "curState: " + curState);
			return nRet;
		} else if (mediaStyle != 5) {
			Logger.warn("UIPlayer", "cap m_nMediaStyle: " + "is not captrans " + mediaStyle);
			return nRet;
		}
		nRet = 0;
		return nRet;
	}

	public int captureYuv(byte[] i_pszYuv, int i_nOffset, int i_nSizeInByte, int i_nFormat, long i_nTimeMs) {
		int nRet = 0;

		nRet = checkCaptureState();
		if (nRet < 0) { // return directly
			return nRet;
		}

		nRet = player.captureYuv(i_pszYuv, i_nOffset, i_nSizeInByte, i_nFormat, i_nTimeMs);
		if (nRet < 0) {
			Logger.info("UIPlayer", "ctrl cap_yuv fail");
		}

		return nRet;
	}

	public int captureAac(ByteBuffer i_pDataBuffer, int i_nOffset, int i_nSizeInByte, long i_nTimeUs, int i_nFlag) {
		int nRet = 0;

		nRet = checkCaptureState();
		if (nRet < 0) { // return directly
			return nRet;
		}

		// Only the AAC path feeds timeSync, as codec id 1, so the latched first time comes from
		// the first audio header whose flag is not 1.
		timeSync.onHeader(i_nTimeUs, 1, i_nFlag);
		nRet = player.captureAac(i_pDataBuffer, i_nOffset, i_nSizeInByte, i_nTimeUs, i_nFlag);
		if (nRet < 0) {
			Logger.info("UIPlayer", "ctrl cap_aac fail");
		}

		return nRet;
	}

	public int captureRgb(ByteBuffer i_pData, int i_nOffset, int i_nSize, long i_nTimeUs, int i_nEnum_gcapFormat) {
		int nRet = 0;

		nRet = checkCaptureState();
		if (nRet < 0) { // return directly
			return nRet;
		}

		nRet = player.captureRgb(i_pData, i_nOffset, i_nSize, i_nTimeUs, i_nEnum_gcapFormat);
		if (nRet < 0) {
			Logger.info("UIPlayer", "ctrl cap_rgb fail");
		}

		return nRet;
	}

	public int captureH264(ByteBuffer i_pDataBuffer, int i_nOffset, int i_nSizeInByte, int i_nFlag, int rotid) {
		int nRet = 0;

		nRet = checkCaptureState();
		if (nRet < 0) { // return directly
			return nRet;
		}

		Logger.info("UIPlayer", "20161010 ctrl set logo");
		nRet = player.captureH264(i_pDataBuffer, i_nOffset, i_nSizeInByte, i_nFlag, rotid);
		if (nRet < 0) {
			Logger.info("UIPlayer", "ctrl cap_h264 fail");
		}

		return nRet;
	}

	public int captureEof() {
		int nRet = 0;

		nRet = checkCaptureState();
		if (nRet < 0) { // return directly
			return nRet;
		}

		nRet = player.captureEof();
		if (nRet < 0) {
			Logger.info("UIPlayer", "ctrl cap_eof fail");
		}

		return nRet;
	}

	// interface
	public PlayerController() {
		setState(0); // idle
		timeSync = new CaptureTimeSync();
	}

	public void setListener(CtrlListener i_listener) {
		listener = i_listener;
	}

	// function
	// connect device to c ctrl
	public int create(final PlayerDevice i_player, int i_nMediaStyle, int i_nCodecStyle) {
		int nRet = -1;

		Logger.info("UIPlayer", "PlayerCreate");

		// state
		int curState = getState();
		// create works only from idle; a second create without stop, reset or release returns -1.
		if (curState != 0) {
			Logger.warn("UIPlayer", "PlayerCreate state is no idle! " + "curState: " + curState);
			Logger.info("UIPlayer", "PlayerCreate end");
			return nRet;
		}

		// env must be check
		if (player == null) {
			player = new PlayerControl();

			Logger.info("UIPlayer", "player control create!");

			if (player == null) {
				nRet = -1;
				Logger.info("UIPlayer", "PlayerCreate end");
				return nRet;
			}
		}

		mediaStyle = i_nMediaStyle;
		codecStyle = i_nCodecStyle;
		firstStart = true;

		// State stays idle here; setDataSource is what moves it to init.
		nRet = player.create(i_player, playerEventListener, i_nMediaStyle, i_nCodecStyle);

		if (nRet < 0) {
			Logger.info("UIPlayer", "ctrl create fail");
		}

		Logger.info("UIPlayer", "PlayerCreate end");

		return nRet;
	}

	public void setDataSource(String i_path, String i_style, int i_nStartPos) {
		Logger.info("UIPlayer", "setDataSource");

		if (player == null) {
			Logger.warn("UIPlayer", "setdatasource contrl null");
			return;
		}

		// state
		int curState = getState();
		if (curState != 0) {
			Logger.warn("UIPlayer", "setDataSource state is no idle");
			return;
		}

		m_nStartPos = i_nStartPos;

		player.setDataSource(i_path, i_style, i_nStartPos);
		setState(1); // init

		Logger.info("UIPlayer", "setDataSource end");
	}

	public void prepareAsync() {
		Logger.info("UIPlayer", "prepareAsync");

		if (player == null) {
			Logger.warn("UIPlayer", "prepareAsync contrl null");
			return;
		}

		// state
		int curState = getState();
		// Any state except idle is accepted, including error 5, and the state goes back to init
		// until the control reports it is prepared.
		if (curState == 0) {
			Logger.warn("UIPlayer", "prepareAsync state is idle err");
			return;
		}

		player.prepareAsync();
		setState(1); // init

		Logger.info("UIPlayer", "prepareAsync end");
	}

	public void setDisplay(int i_nCodecStyle, Surface sh, int i_nVideoWidth, int i_nVideoHeight, int i_nRotateAngle) {
		if (sh != null) {
			Logger.info("UIPlayer", "setDisplay i_nCodecStyle " + i_nCodecStyle + " surface " + sh.hashCode());
		} else {
			Logger.info("UIPlayer", "setDisplay i_nCodecStyle " + i_nCodecStyle + " surface null ");
		}

		if (player == null) {
			Logger.warn("UIPlayer", "setDisplay contrl null");
			return;
		}

		// Only media styles 0 and 1 accept a display, and the codec style must match the one given
		// to create. For example, create with codec 2 and then setDisplay with 1 is ignored.
		if ((mediaStyle != 0) && (mediaStyle != 1)) {
			Logger.info("UIPlayer", "m_nMediaStyle is not player or not edit " + mediaStyle);
			return;
		}

		if (codecStyle != i_nCodecStyle) {
			Logger.info("UIPlayer", "20150616 setDisplay m_nCodecStyle " + codecStyle + " != i_nCodecStyle "
					+ i_nCodecStyle);
			return;
		}

		// state
		int curState = getState();
		if (curState >= 2) {
			player.setDisplay(sh, i_nVideoWidth, i_nVideoHeight, i_nRotateAngle);
		} else {
			Logger.warn("UIPlayer", "setDisplay state return " + state);
			return;
		}

		Logger.info("UIPlayer", "setDisplay end");
		return;
	}

	public void start() {
		Logger.info("UIPlayer", "start");

		if (player == null) {
			Logger.warn("UIPlayer", "start contrl null");
			return;
		}

		// state
		int curState = getState();
		if (curState < 2) {
			Logger.warn("UIPlayer", "start state err " + state);
			return;
		} else {
			// check whether the listener allows starting
			if (listener == null || listener.onCtrlIsCanStart() == false) {
				Logger.warn("UIPlayer", "onCtrlIsCanStart false no start!");
				return;
			}

			player.start();
			onFirstStart();
		}

		Logger.info("UIPlayer", "start end");
	}

	/**
	 * On the first start after create, codec style 2 seeks to the saved start position. The state
	 * then becomes 3 whatever it was, so the 4 that prepare set for codec 2 drops to 3 until an
	 * info code 3 arrives.
	 */
	private void onFirstStart() {
		if (firstStart == true) { // set after start

			if (codecStyle == 2) {
				player.seekTo(m_nStartPos);
				m_nStartPos = 0;
			}

			setState(3);
			firstStart = false;
		}

	}

	public void pause() {
		Logger.info("UIPlayer", "pause");

		if (player == null) {
			Logger.warn("UIPlayer", "pause contrl null");
			return;
		}

		// state
		int curState = getState();
		// pause leaves the state unchanged.
		if (curState < 2) {
			Logger.warn("UIPlayer", "pause state err " + state);
			return;
		} else {
			player.pause();
		}

		Logger.info("UIPlayer", "pause end");
	}

	public int getCurrentPosition() {
		// -1 means there is no control or it is not yet prepared.
		int nPos = -1;

		if (player == null) {
			return nPos;
		}

		// state
		int curState = getState();
		if (curState >= 2) {
			nPos = player.getCurrentPosition();
		}

		return nPos;
	}

	public int getDuration() {
		int nDuration = -1;

		if (player == null) {
			return nDuration;
		}

		// state
		int curState = getState();
		// Needs state 4 or higher, so the error state 5 also queries the control.
		if (curState >= 4) { // playing
			nDuration = player.getDuration();
		}

		return nDuration;
	}

	public void seekTo(int msec) {
		Logger.info("UIPlayer", "seekTo");

		if (player == null) {
			Logger.warn("UIPlayer", "seekTo contrl null");
			return;
		}

		// state
		int curState = getState();
		// Seeking needs state 4 or higher; 5 passes too.
		if (curState < 4) {
			Logger.warn("UIPlayer", "seekTo state err " + state);
			return;
		} else {
			player.seekTo(msec);
		}

		Logger.info("UIPlayer", "seekTo end");
	}

	public int getVideoWidth() {
		Logger.info("UIPlayer", "getVideoWidth");

		if (player == null) {
			Logger.warn("UIPlayer", "seekTo contrl null");
			return 0;
		}

		// state
		int curState = getState();
		// Width and height read as 0 when no control exists or it is not yet prepared.
		if (curState < 2) {
			Logger.warn("UIPlayer", "seekTo state err " + state);
			return 0;
		}

		return player.getVideoWidth();
	}

	public int getVideoHeight() {
		Logger.info("UIPlayer", "getVideoHeight");

		if (player == null) {
			Logger.warn("UIPlayer", "seekTo contrl null");
			return 0;
		}

		// state
		int curState = getState();
		if (curState < 2) {
			Logger.warn("UIPlayer", "seekTo state err " + state);
			return 0;
		}

		return player.getVideoHeight();
	}

	public void stop() {
		Logger.info("UIPlayer", "stop");

		if (player != null) {
			player.stop();

			// Returning to idle lets create or setDataSource run again; firstStart and timeSync
			// are left as they are.
			setState(0); // idle
		}

		Logger.info("UIPlayer", "stop end");
	}

	public void reset() {
		Logger.info("UIPlayer", "reset");

		if (player != null) {
			player.reset();

			Logger.info("UIPlayer", "reset enter! set idle state");

			setState(0); // idle
		}

		if (timeSync != null) {
			// Clears the latched capture time so the next qualifying audio header latches a new
			// one.
			timeSync.reset();
		}

		Logger.info("UIPlayer", "reset end");
	}

	public void release() {
		Logger.info("UIPlayer", "release");

		if (player != null) {
			player.release();

			setState(0); // idle

			// disconnect devise and ctrl
			listener = null;

			// With the control cleared, a later create builds a new one, and setListener has to be
			// called again.
			player = null;
		}

		if (timeSync != null) {
			timeSync.release();
			timeSync = null;
		}

		Logger.info("UIPlayer", "release end");
	}

}

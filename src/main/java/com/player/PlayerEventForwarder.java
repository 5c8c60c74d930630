/*
 * Receives a PlayerController's control callbacks and relays each one to the controller's
 * listener. It reads that field on every call, so setListener or release takes effect at once.
 * Three callbacks also move the state: prepared sets 2, info code 3 sets 4 and an error sets 5.
 * The last two change state only when a listener is set. With no listener, the info and error
 * callbacks return true and onCtrlIsCanStart returns false.
 */
package com.player;

import android.os.Build;

import com.interf.CtrlListener;
import com.nativecore.log.Logger;

class PlayerEventForwarder implements CtrlListener {
	final PlayerController controller;

	PlayerEventForwarder(PlayerController i_parent) {
		controller = i_parent;
	}

	@Override
	public void onCtrlPrepared() {
		Logger.info("UIPlayer", "20161010 set state prepared!");
		// Set before the checks below, so every codec style reaches prepared.
		controller.setState(2); // prepared

		if (controller.listener != null) {
			controller.listener.onCtrlPrepared();
		}

		// Only codec styles 1 and 2 get the size-changed notice with 0 by 0.
		if ((controller.codecStyle != 1) && (controller.codecStyle != 2)) {
			return;
		}

		if (controller.listener != null) {
			controller.listener.onCtrlVideoSizeChanged(0, 0);
		}

		// Codec style 2 goes straight to playing (4) on prepare, without waiting for an info code.
		if (controller.codecStyle != 2) {
			return;
		}
		controller.setState(4); // playing

		if (controller.listener != null) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				// Sends an info code 3 to the listener directly below API 17 rather than through
				// onCtrlInfo, so the setState above is what moves the state here.
				controller.listener.onCtrlInfo(3, 0);
			}
		}
	}

	@Override
	public void onCtrlCompletion() {
		if (controller.listener != null) {
			controller.listener.onCtrlCompletion();
		}
	}

	@Override
	public void onCtrlBufferingUpdate(int percent) {
		if (controller.listener != null) {
			controller.listener.onCtrlBufferingUpdate(percent);
		}
	}

	@Override
	public boolean onCtrlInfo(int what, int extra) {
		boolean bRet = true;

		if (controller.listener != null) {

			// Info code 3 marks playback as playing, which allows getDuration and seekTo.
			if (what == 3) {
				controller.setState(4); // playing
			}

			bRet = controller.listener.onCtrlInfo(what, extra);
		}

		return bRet;
	}

	@Override
	public boolean onCtrlError(int what, int extra) {
		boolean bRet = true;

		if (controller.listener != null) {
			// State 5 still passes the state-2 and state-4 checks in the controller.
			controller.setState(5); // err
			bRet = controller.listener.onCtrlError(what, extra);
		}

		return bRet;
	}

	@Override
	public void onCtrlSeekComplete() {
		if (controller.listener != null) {
			controller.listener.onCtrlSeekComplete();
		}
	}

	@Override
	public void onCtrlVideoSizeChanged(int width, int height) {
		if (controller.listener != null) {
			controller.listener.onCtrlVideoSizeChanged(width, height);
		}
	}

	@Override
	public boolean onCtrlIsCanStart() {
		// Without a listener the answer is false, so PlayerController.start does nothing.
		boolean bRet = false;

		if (controller.listener == null) {
			bRet = false;
		} else {
			bRet = controller.listener.onCtrlIsCanStart();
		}

		return bRet;
	}

	@Override
	public void onCtrlSubtileInfo(int type, int index, int begin_time, int end_time) {
		if (controller.listener != null) {
			controller.listener.onCtrlSubtileInfo(type, index, begin_time, end_time);
		}
	}

	@Override
	public void onCtrlMp4EditInfo(int aac_index, int keyvo_index, long cts, long i_nActualPts) {
		if (controller.listener != null) {
			controller.listener.onCtrlMp4EditInfo(aac_index, keyvo_index, cts, i_nActualPts);
		}
	}

}

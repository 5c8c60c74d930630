/*
 * Runs a thread with its own Looper whose handler executes a MessageTask sent with what equal to
 * 1, ignoring other codes. run prepares the looper, creates the handler, sets ready, then blocks
 * in Looper.loop until the looper quits.
 */
package com.e.threadpool;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.nativecore.log.Logger;

public class LooperThread extends Thread {
    /**
     * Created inside run on this thread, so it is null until run has started, and posting must
     * wait for it.
     */
    MessageHandler handler;
    private boolean ready;

    @Override
    public void run() {
        Looper.prepare();
        handler = new MessageHandler();
        if (handler != null) {
            ready = true;
            Looper.loop();

            Logger.log("threadpool", "Looper end!=====");
        }
    }

    @SuppressLint("HandlerLeak")
    private class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Logger.log("threadpool", "handlemessage msg " + msg.what);

            switch (msg.what) {
                case 1:
                    MessageTask task = (MessageTask) msg.obj;
                    task.execute();
                    break;
            }
        }
    }
}

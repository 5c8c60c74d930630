/*
 * Turns one system broadcast into an EventBus event. onReceive reads the "reason" extra and posts
 * HomeKeyEvent(0) to the default bus only when it equals "homekey"; it ignores every other reason.
 */
package com.caldeno.mama.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.caldeno.mama.event.HomeKeyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered for ACTION_CLOSE_SYSTEM_DIALOGS; posts a HomeKeyEvent when the home key sends the
 * app to the background.
 */
public class HomeKeyEventReceiver extends BroadcastReceiver {

    private static final String EXTRA_REASON = "reason";

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra(EXTRA_REASON);
        // Calling equals on the literal keeps a missing extra, which reads as null, from throwing.
        if ("homekey".equals(reason)) {
            EventBus.getDefault().post(new HomeKeyEvent(0));
        }
    }
}

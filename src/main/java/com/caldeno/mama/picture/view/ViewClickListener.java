/*
 * Reports each click to the GrowingIO agent, then switches on the view id; the switch has no
 * cases, so no other action follows.
 */
package com.caldeno.mama.picture.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ViewClickListener implements View.OnClickListener {
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {

        }
    }
}

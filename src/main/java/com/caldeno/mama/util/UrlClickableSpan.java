/*
 * Makes a run of text open the community web view when tapped. The click is reported to VdsAgent,
 * then an intent carrying the URL under the "url" extra starts CommunityWebViewActivity from the
 * stored context.
 */
package com.caldeno.mama.util;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.caldeno.mama.activity.community.CommunityWebViewActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UrlClickableSpan extends ClickableSpan {

    private Context context;
    private String url;

    public UrlClickableSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context given to the constructor needs to be
        // an activity for this start to succeed.
        Intent intent = new Intent(context, CommunityWebViewActivity.class);
        intent.putExtra("url",this.url);
        context.startActivity(intent);
    }
}

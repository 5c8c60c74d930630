/*
 * Opens a trial report in WebViewActivity. The page address is built from the report's id and the
 * current app token, and the report's title is passed under "title".
 */
package com.caldeno.mama.activity.probation;

import android.content.Context;
import android.content.Intent;

import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.bean.TrialReport;

/**
 * A trial report's web page, found by the report's id.
 */
public class TrialReportDetailActivity extends WebViewActivity {

    public static void start(TrialReport report) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, TrialReportDetailActivity.class);
        // NEW_TASK is needed because the start comes from the application context, so callers need
        // no activity of their own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", "https://mobile.example/trial/TryReport.html?id=" + report.getId() + "&appToken=" + MyApplication.getAppToken());
        intent.putExtra("title", report.getTitle());
        context.startActivity(intent);
    }
}

/*
 * Opens the probationer web page in WebViewActivity, passing its address, with the current app
 * token in the query, under the "url" extra.
 */
package com.caldeno.mama.activity.probation;

import android.content.Context;
import android.content.Intent;

import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.WebViewActivity;

/**
 * The web page listing the users chosen to try products.
 */
public class ProbationProbationerActivity extends WebViewActivity {

    public static void start() {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, ProbationProbationerActivity.class);
        // The start uses the application context, and starting an activity from a non-activity
        // context needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", "https://mobile.example/trial/Probationer.html?appToken=" + MyApplication.getAppToken());
        context.startActivity(intent);
    }
}

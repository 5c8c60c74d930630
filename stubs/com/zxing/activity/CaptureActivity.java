package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the QR scanner module's camera screen. There is no camera here: it scans nothing and
 * closes at once with RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

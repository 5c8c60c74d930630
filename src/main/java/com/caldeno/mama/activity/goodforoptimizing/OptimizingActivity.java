/*
 * Acts as a full-screen host that places one OptimizingFragment in fl_root. It gives the fragment
 * a click listener that closes this activity, so the fragment decides when the screen is
 * dismissed.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alidao.mama.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class OptimizingActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimizing);
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO agent before the activity finishes.
                VdsAgent.onClick(this, view);
                finish();
            }
        };
        OptimizingFragment closeFragment = OptimizingFragment.newInstance(listener);
        ft.replace(R.id.fl_root, closeFragment);
        // commit() schedules the replace, so the fragment is attached once the transaction runs on
        // the main thread, after onCreate returns.
        ft.commit();
    }
}

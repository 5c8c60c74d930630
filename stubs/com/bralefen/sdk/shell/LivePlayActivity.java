package com.bralefen.sdk.shell;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the partner's live player screen. No player or stream is here: the screen names
 * what HJSDK.LivePlay.watchLive was asked to play (each key of its bundle that has a value).
 */
public class LivePlayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle params = getIntent().getExtras();
        StringBuilder asked = new StringBuilder("直播");
        for (String key : params.keySet()) {
            if (params.get(key) != null) {
                asked.append('\n').append(key).append(": ").append(params.get(key));
            }
        }
        TextView view = new TextView(this);
        view.setText(asked);
        view.setTextSize(18);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLACK);
        view.setPadding(32, 32, 32, 32);
        setContentView(view);
    }
}

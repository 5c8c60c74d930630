package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Stand-in for Qiyu customer service's chat screen. No chat server is here: the screen shows the
 * title it was opened with and what it was asked (from Unicorn.openServiceActivity); no message
 * comes.
 */
public class ServiceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextSize(20);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(Color.rgb(0x33, 0x99, 0xcc));
        title.setPadding(32, 32, 32, 32);
        TextView asked = new TextView(this);
        asked.setText(getIntent().getStringExtra("asked"));
        asked.setTextColor(Color.BLACK);
        asked.setPadding(32, 32, 32, 32);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(asked);
        page.addView(title, new LinearLayout.LayoutParams(-1, -2));
        page.addView(scroll, new LinearLayout.LayoutParams(-1, -1));
        setContentView(page);
    }
}

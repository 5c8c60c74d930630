/*
 * Shows a fixed set of full-width images under a title bar, chosen by the int extra "type" and,
 * for types 1 and 3, also by the string extra "job". onCreate sets the layout and then calls
 * readIntent, which reads the extras, finds the title and container views, sets the title and
 * stacks images through addImageView. setupTitle then makes the left title button close the
 * screen. Nothing is loaded at runtime, and the base-class hooks are left empty.
 */
package com.caldeno.mama.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.widget.MyTitleView;

public class StandardOrTeachOrServerActivity extends BaseActivity {

    private MyTitleView titleView;
    /**
     * Stays 0 when the intent is null or lacks the extra, and 0 matches no case, so then no title
     * is set and no image is added.
     */
    private int serviceType;
    private LinearLayout contentLayout;
    private String job;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_teach_service);
        // readIntent must run first because it assigns titleView, which
        // setupTitle dereferences.
        readIntent();
        setupTitle();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            serviceType = intent.getIntExtra("type", 0);
            job = intent.getStringExtra("job");
        }
        titleView = (MyTitleView) findViewById(R.id.myTieleView);
        contentLayout =  (LinearLayout) findViewById(R.id.linearlayout);
        // Type 1 sets one title for every job and picks the standard images by job. Type 3 picks
        // both the title and the images by job. Type 2 ignores job. A job other than YYS, CRS or
        // YS adds no images, and under type 3 it also leaves the title unset.
        switch (serviceType) {
            case 1:
                titleView.setTitle("示例之家认证标准");
                switch (job) {
                    case "YYS": {
                        // Images are appended in call order, so the _00, _01 … order of these
                        // calls is the top-to-bottom order on screen.
                        addImageView().setImageResource(R.drawable.yys_standard_00);
                        addImageView().setImageResource(R.drawable.yys_standard_01);
                    }
                    break;
                    case "CRS": {
                        addImageView().setImageResource(R.drawable.crs_standard);
                    }
                    break;
                    case "YS": {
                        addImageView().setImageResource(R.drawable.ys_standard_00);
                        addImageView().setImageResource(R.drawable.ys_standard_01);
                        addImageView().setImageResource(R.drawable.ys_standard_02);
                        addImageView().setImageResource(R.drawable.ys_standard_03);
                    }
                    break;
                }
                break;
            case 2:
                titleView.setTitle("师资与培训");
                addImageView().setImageResource(R.drawable.teach_content);
                break;
            case 3:
                switch (job) {
                    case "YYS": {
                        titleView.setTitle("育婴师等级服务内容");
                        addImageView().setImageResource(R.drawable.yys_server_content_00);
                        addImageView().setImageResource(R.drawable.yys_server_content_01);
                    }
                    break;
                    case "CRS": {
                        titleView.setTitle("催乳师等级服务内容");
                        addImageView().setImageResource(R.drawable.crs_server_content);
                    }
                    break;
                    case "YS": {
                        titleView.setTitle("月嫂等级服务内容");
                        addImageView().setImageResource(R.drawable.ys_server_content_00);
                        addImageView().setImageResource(R.drawable.ys_server_content_01);
                        addImageView().setImageResource(R.drawable.ys_server_content_02);
                        addImageView().setImageResource(R.drawable.ys_server_content_03);
                    }
                    break;
                }
                break;
        }

    }

    private void setupTitle() {
        // Only the left button gets a listener, and it just finishes the activity.
        titleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                StandardOrTeachOrServerActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    /**
     * Appends a full-width, wrap-height ImageView to the end of contentLayout, so contentLayout
     * must already be looked up, which readIntent does before any call. adjustViewBounds lets the
     * height follow the drawable's aspect ratio while FIT_XY fills the width. The view is returned
     * so the caller can set its image.
     */
    private ImageView addImageView() {
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        contentLayout.addView(imageView);
        return imageView;
    }

}

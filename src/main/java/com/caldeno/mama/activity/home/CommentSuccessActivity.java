/*
 * Shows the review-success screen with a close button and a countdown that returns to
 * Main3Activity as a fresh task. A Handler message with what equal to tickWhat fires once per
 * second, lowers remainingSeconds, updates the label and reschedules itself until the count drops
 * below zero. Both the close button and the end of the countdown go through backToHome, which
 * cancels pending ticks before navigating; onDestroy cancels them as well.
 */
package com.caldeno.mama.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.widget.MyTitleView;

/**
 * 评价成功界面
 */
public class CommentSuccessActivity extends BaseActivity {

    private MyTitleView titleView;
    private TextView timerText;

    /**
     * Final, so it is a compile-time constant that can serve as a case label in the handler's
     * switch.
     */
    private final int tickWhat = 10;
    private final int tickDelayMillis = 1000;
    /**
     * Starting at 5, the ticks show 4, 3, 2, 1 and 0, and the sixth tick, about six seconds in,
     * goes home.
     */
    private int remainingSeconds = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_success);
        initView();
    }

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.myTieleView);
        timerText = (TextView) findViewById(R.id.tv_timer);

        titleView.setLeftButtonVisibility(View.GONE);

        titleView.setRightText("关闭");
        titleView.setRightButtonVisibility(View.VISIBLE);
        titleView.setRightTextColor(getResources().getColor(R.color._F76260));
        titleView.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                backToHome();
            }
        });

        // Starts the countdown; the first label change comes one second later.
        tickHandler.sendEmptyMessageDelayed(tickWhat, tickDelayMillis);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onDestroy() {
        // The handler is null after backToHome, which has already cleared its messages.
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private Handler tickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case tickWhat:
                    remainingSeconds--;
                    if (remainingSeconds < 0) {
                        backToHome();
                        break;
                    }
                    timerText.setText(remainingSeconds + "秒后回到首页");
                    tickHandler.sendEmptyMessageDelayed(tickWhat, tickDelayMillis);
                    break;
                default:
                    break;
            }
        }
    };

    private void backToHome() {
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
            // No tick can arrive after this, because its messages were just removed, and the null
            // field turns the onDestroy cleanup into a no-op.
            tickHandler = null;
        }

        Intent intent = new Intent(CommentSuccessActivity.this, Main3Activity.class);
        // Clears the existing task, so the home screen becomes the new root and this screen goes
        // away with the old stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}

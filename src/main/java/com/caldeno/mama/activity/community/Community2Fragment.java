/*
 * Runs a community screen with three tabs: the top labels swap which child fragment is visible in
 * one shared container, and the header opens search, messages or a publish dialog. onCreateView
 * binds the views, registers with EventBus, styles the labels and shows tab 0. switchTab is the
 * only code that adds or shows a child; in the same transaction it hides the children that already
 * exist, so one is visible at a time. A CircleNeedMoreBroadcast event forces tab 1, and a
 * DataSynEvent swaps the message icon according to its count. Each tab click calls clearTopChecked
 * before switchTab, because switchTab only checks the chosen label and never unchecks the others.
 */
package com.caldeno.mama.activity.community;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.bean.CircleNeedMoreBroadcast;
import com.caldeno.mama.event.DataSynEvent;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.OrderTopView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Community2Fragment extends BaseFragment {

    /**
     * Holds the result of ButterKnife.bind; onDestroyView releases the bound views through it.
     */
    Unbinder unbinder;

    @BindView(R.id.top_quanzi)
    OrderTopView topQuanzi;
    @BindView(R.id.top_yuesao)
    OrderTopView topYuesao;
    @BindView(R.id.top_shiguang)
    OrderTopView topShiguang;
    @BindView(R.id.fl_community_main)
    FrameLayout flCommunityMain;
    @BindView(R.id.mTxtPublish)
    TextView mTxtPublish;
    @BindView(R.id.mTxtSearchClickArea)
    TextView mTxtSearchClickArea;
    @BindView(R.id.mIvMsgImage)
    ImageView mIvMsgImage;


    private android.content.SharedPreferences guidePreferences;
    /**
     * Screen position of the third tab label, filled by showGuideTips and only written to the log.
     */
    private int[] topLocation;
    private Context context;

    /**
     * Child fragments, one per tab. Each stays null until switchTab first shows its tab or finds
     * it by tag; once added, it is only hidden or shown after that.
     */
    Fragment communityCircleFragment;
    Fragment circleCategoryFragment;
    Fragment nursePostFragment;
    /**
     * Built on the first publish tap and kept, so later taps show the same dialog again instead of
     * building a new one.
     */
    private AlertDialog publishDialog;

    @BindView(R.id.mLlNotice)
    LinearLayout mLlNotice;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_community, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Unregistering happens in onDestroy, not onDestroyView, so the subscription outlives a
        // view. This check stops a recreated view from registering the same instance a second
        // time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Cached for the Intents built in the click handlers, including the publish dialog's
        // listeners.
        context = getActivity();
        setupTopViews();

        // Tab 0 is the default each time a view is created.
        switchTab(0);

        showGuideTips();
        return view;
    }

    /**
     * Switches to tab 1 on request from elsewhere. The labels are unchecked first, for the same
     * reason as in the click handler.
     */
    @Subscribe
    public void onEventMainThread(CircleNeedMoreBroadcast broadcast){
        clearTopChecked();
        switchTab(1);
    }

    /**
     * A count above zero shows icon_msgs; zero or a negative count shows icon_msg.
     */
    @Subscribe
    public void onEventMainThread(DataSynEvent event){
        if(event.getCount() > 0){
            mIvMsgImage.setImageResource(R.drawable.icon_msgs);
        }else{
            mIvMsgImage.setImageResource(R.drawable.icon_msg);
        }
    }

    /**
     * All three labels get the same line width of 40 and the same colour resource ids, so only the
     * checked state tells the selected tab apart.
     */
    private void setupTopViews() {

        topQuanzi.setText("广场");
        topYuesao.setText("圈子");
        topShiguang.setText("月嫂说");

        topQuanzi.setLineWidth(40);
        topYuesao.setLineWidth(40);
        topShiguang.setLineWidth(40);

        topQuanzi.setTextColor(R.color.title_text);
        topYuesao.setTextColor(R.color.title_text);
        topShiguang.setTextColor(R.color.title_text);

        topQuanzi.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        topYuesao.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        topShiguang.setSelectedColors(R.color.title_text, R.color.orange_color_line);
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and detaches the click listeners. EventBus registration stays in
        // place until onDestroy.
        unbinder.unbind();
    }

    @OnClick({R.id.mTxtSearchClickArea, R.id.top_quanzi, R.id.top_yuesao, R.id.top_shiguang, R.id.mTxtPublish, R.id.mLlNotice})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.mTxtSearchClickArea:
                Intent intent = new Intent(context, CommunitySearchActivity.class);
                startActivity(intent);
                break;
            case R.id.top_quanzi:
                clearTopChecked();
                switchTab(0);
                break;
            case R.id.top_yuesao:
                clearTopChecked();
                switchTab(1);
                break;
            case R.id.top_shiguang:
                clearTopChecked();
                switchTab(2);
                break;
            case R.id.mLlNotice:
                Intent messageIntent = new Intent(getActivity(), MessageActivity.class);
                startActivity(messageIntent);
                break;
            case R.id.mTxtPublish:

                // Skips the dialog while the host activity is finishing, so nothing is shown on a
                // window that is going away.
                if (!getActivity().isFinishing()) {
                    // The first tap builds the dialog with two listeners, one for posts and one
                    // for votes. Each listener reads the "nurseId" preference: a non-empty value
                    // selects the "nursepost" or "nursevote" type, and an empty or missing value
                    // (default "") selects "post" or "vote".
                    if (publishDialog == null) {
                        publishDialog = DialogUtil.showPublishDialog(getActivity(), new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);

                                Intent intent = new Intent(context, PublishPostActivity.class);
                                if (!StringUtils.isEmpty(MyApplication.prefs.getString("nurseId", ""))) {
                                    intent.putExtra("type", "nursepost");
                                } else {
                                    intent.putExtra("type", "post");
                                }
                                startActivity(intent);
                                // The dialog is dismissed rather than discarded, so the cached
                                // instance can be shown again on the next tap.
                                publishDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);

                                Intent intent = new Intent(context, PublishPostActivity.class);
                                if (!StringUtils.isEmpty(MyApplication.prefs.getString("nurseId", ""))) {
                                    intent.putExtra("type", "nursevote");
                                } else {
                                    intent.putExtra("type", "vote");
                                }
                                startActivity(intent);
                                publishDialog.dismiss();
                            }
                        });
                    } else if (publishDialog instanceof AlertDialog) {
                        // Re-shows the cached dialog through VdsAgent.
                        VdsAgent.showDialog((AlertDialog) publishDialog);
                    } else {
                        publishDialog.show();
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reads the "guide" preferences in private mode (0). While "communityTips" is still 0, it
     * measures the third label's screen position, logs it and stores 1, so this branch runs only
     * once per install.
     */
    protected void showGuideTips() {
        guidePreferences = getActivity().getSharedPreferences("guide", 0);
        if (guidePreferences.getInt("communityTips", 0) == 0) {
            topLocation = new int[2];
            topShiguang.getLocationOnScreen(topLocation);
            Log.d("Debug", "x:" + topLocation[0] + "y:" + topLocation[1]);
            android.content.SharedPreferences.Editor edit = guidePreferences.edit();
            edit.putInt("communityTips", 1);
            // commit writes synchronously, so the flag is saved before onCreateView returns.
            edit.commit();
        }
    }

    private void clearTopChecked() {
        topQuanzi.setChecked(false);
        topYuesao.setChecked(false);
        topShiguang.setChecked(false);
    }


    /**
     * Makes tab index 0, 1 or 2 the visible child and checks its label. A child is created and
     * added under its tag only when it is neither cached nor found in the child manager. Any other
     * index hides every child, shows nothing and still commits.
     */
    private void switchTab(int index) {

        FragmentManager fm = getChildFragmentManager();

        // After the host is recreated the child manager restores its children, so pick them up by tag.
        if (communityCircleFragment == null) {
            communityCircleFragment = fm.findFragmentByTag("communityCircle");
        }
        if (circleCategoryFragment == null) {
            circleCategoryFragment = fm.findFragmentByTag("circleCategory");
        }
        if (nursePostFragment == null) {
            nursePostFragment = fm.findFragmentByTag("nursePost");
        }

        // Hiding and showing happen in one transaction, so the container never shows two children
        // at once.
        FragmentTransaction ft = fm.beginTransaction();

        // Runs before the switch, so a fragment newly added below is never part of the hide set.
        hideAllFragments(ft);

        switch (index) {
            case 0:
                if (communityCircleFragment == null) {
                    communityCircleFragment = new CommunityCircleFragment();
                    ft.add(R.id.fl_community_main, communityCircleFragment, "communityCircle");
                } else {
                    ft.show(communityCircleFragment);
                }
                topQuanzi.setChecked(true);
                break;
            case 1:
                if (circleCategoryFragment == null) {
                    circleCategoryFragment = new CommunityCircleCategoryFragment();
                    ft.add(R.id.fl_community_main, circleCategoryFragment, "circleCategory");
                } else {
                    ft.show(circleCategoryFragment);
                }
                topYuesao.setChecked(true);
                break;
            case 2:
                if (nursePostFragment == null) {
                    nursePostFragment = new CommunityNursePostListFragment();
                    ft.add(R.id.fl_community_main, nursePostFragment, "nursePost");
                } else {
                    ft.show(nursePostFragment);
                }
                topShiguang.setChecked(true);
                break;
        }
        // Allows the commit even after the state is saved, for example when the broadcast event
        // arrives while the fragment is in the background. The cost is that the change may be lost
        // if the state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides only the children that exist; tabs not yet opened are still null and are skipped.
     */
    private void hideAllFragments(FragmentTransaction ft) {
        if (communityCircleFragment != null) {
            ft.hide(communityCircleFragment);
        }

        if (circleCategoryFragment != null) {
            ft.hide(circleCategoryFragment);
        }

        if (nursePostFragment != null) {
            ft.hide(nursePostFragment);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView and ends the event subscription for this
        // instance.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Lets the user switch between three mother states ("备孕中", "怀孕中", "宝宝已出生"), starting from the
 * state passed in the "motherType" extra and reporting the outcome through the launching Intent.
 * Tapping a state restyles the three circles. Changing to the first state saves at once; the other
 * two open a dialog that needs a date, and for "宝宝已出生" also a sex, before confirming. Saving is a
 * chain: saveMotherType stores the state remotely and in preferences, then changeBabyInfo sends
 * the date and sex and finishes with result 2. A changed first state and both back paths finish
 * with result 1, and the dialog's sex label is filled by a SexEvent from EventBus.
 */
package com.caldeno.mama.activity.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.event.SexEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.popup.SexPopup;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class StateModifyActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    /**
     * The activity itself; onCreate assigns it before initView because initView and the click
     * handlers resolve colours through it.
     */
    Context context;
    /**
     * The launching Intent, reused as the result Intent, so the "motherType" extra written back
     * replaces the one read at start.
     */
    Intent intent;
    /**
     * Current state string. Null or any unknown value leaves every circle unselected in initView.
     * It is updated after a successful save, so later back exits report the new state.
     */
    private String motherType;
    /**
     * Point into the most recently shown dialog. They are null until showStateDialog first runs,
     * and each new dialog replaces them.
     */
    TextView settingView, babySexView;


    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.ll_after)
    LinearLayout ll_after;
    @BindView(R.id.ll_ing)
    LinearLayout ll_ing;
    @BindView(R.id.ll_before)
    LinearLayout ll_before;
    @BindView(R.id.tv_before)
    TextView tv_before;
    @BindView(R.id.tv_ing)
    TextView tv_ing;
    @BindView(R.id.tv_after)
    TextView tv_after;
    @BindView(R.id.top_title)
    MyTitleView myTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_statemodify_activity);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so SexEvent delivery covers the whole
        // activity lifetime.
        EventBus.getDefault().register(this);
        intent = this.getIntent();
        // May be null when the extra is absent; every comparison puts the literal first, so null
        // never throws.
        motherType = intent.getStringExtra("motherType");
        // Must be set before initView, which calls ContextCompat.getColor(context, ...).
        context = this;
        initView();
        initData();
        AnalyticsHelper.sendPageViewAsync("userStateVC", "用户状态界面（备孕中、怀孕中、宝宝已出生）");
    }

    @OnClick({R.id.ll_before, R.id.ll_ing, R.id.ll_after})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Each branch first restyles all three circles: the tapped one gets circle1 with white
        // text and the others get circle2 with hint colour. Only then does it act.
        switch (view.getId()) {
            case R.id.ll_before: {
                AnalyticsHelper.sendEventAsync("userStateVC_beiyunclick", "用户状态界面点击“备孕中”");
                tv_before.setBackgroundResource(R.drawable.tools_state_circle1);
                tv_ing.setBackgroundResource(R.drawable.tools_state_circle2);
                tv_after.setBackgroundResource(R.drawable.tools_state_circle2);
                tv_before.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_ing.setTextColor(ContextCompat.getColor(context, R.color.txt_hint_color));
                tv_after.setTextColor(ContextCompat.getColor(context, R.color.txt_hint_color));
                // Choosing the state already held skips the network and finishes without
                // setResult, so the caller gets the default result rather than 1.
                if ("备孕中".equals(motherType)) {
                    showToast("保存成功");
                    finish();
                } else {
                    // Passes an empty date and sex with isIng false; saveMotherType's fall-through
                    // branch handles this state and never reaches changeBabyInfo.
                    saveMotherType("备孕中", false, "", "");
                }
                break;
            }
            case R.id.ll_ing: {
                AnalyticsHelper.sendEventAsync("userStateVC_huaiyunclick", "用户状态界面点击“怀孕中”");
                tv_before.setBackgroundResource(R.drawable.tools_state_circle2);
                tv_ing.setBackgroundResource(R.drawable.tools_state_circle1);
                tv_after.setBackgroundResource(R.drawable.tools_state_circle2);
                tv_before.setTextColor(ContextCompat.getColor(context, R.color.txt_hint_color));
                tv_ing.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_after.setTextColor(ContextCompat.getColor(context, R.color.txt_hint_color));
                // Nothing is saved until the dialog is confirmed. Closing it leaves the circles
                // restyled but motherType unchanged.
                showStateDialog(true);
                break;
            }
            case R.id.ll_after: {
                AnalyticsHelper.sendEventAsync("userStateVC_hasbabyclick", "用户状态界面点击“宝宝已出生”");
                tv_before.setBackgroundResource(R.drawable.tools_state_circle2);
                tv_ing.setBackgroundResource(R.drawable.tools_state_circle2);
                tv_after.setBackgroundResource(R.drawable.tools_state_circle1);
                tv_before.setTextColor(ContextCompat.getColor(context, R.color.txt_hint_color));
                tv_ing.setTextColor(ContextCompat.getColor(context, R.color.txt_hint_color));
                tv_after.setTextColor(ContextCompat.getColor(context, R.color.white));
                showStateDialog(false);

                break;
            }
        }
    }

    @Override
    protected void initView() {
        myTitleView.setTitle("状态修改");
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        // Only the circle matching the incoming state is restyled here; the other two keep the
        // look the layout gives them.
        if ("备孕中".equals(motherType)) {
            tv_before.setBackgroundResource(R.drawable.tools_state_circle1);
            tv_before.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if ("怀孕中".equals(motherType)) {
            tv_ing.setBackgroundResource(R.drawable.tools_state_circle1);
            tv_ing.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if ("宝宝已出生".equals(motherType)) {
            tv_after.setBackgroundResource(R.drawable.tools_state_circle1);
            tv_after.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

    }

    @Subscribe
    public void onEventMainThread(SexEvent sexEvent) {
        // Any value other than 1 shows "女", so an unexpected sex code appears as the second
        // choice.
        if (sexEvent.getSex() == 1) {
            babySexView.setText("男");
        } else {
            babySexView.setText("女");
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {
        myTitleView.setLeftBtnListener(this);
    }

    /**
     * Builds the state dialog: isIng true asks for a due date only, false asks for a birth date
     * plus the baby's sex. The setting and sex TextViews double as value holders that the confirm
     * button reads back.
     */
    public void showStateDialog(final boolean isIng) {
        AlertDialog dialog;
        dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        if (!(dialog instanceof AlertDialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((AlertDialog) dialog);
        }
        Window window = dialog.getWindow();
        // The content is set on the shown dialog's window, so the findViewById calls below search
        // the dialog layout, not the activity.
        window.setContentView(R.layout.dialog_statemodify);
        settingView = (TextView) window.findViewById(R.id.setting);
        babySexView = (TextView) window.findViewById(R.id.babySex);
        // Final copy so the anonymous listeners can dismiss this dialog.
        final AlertDialog finalDialog = dialog;
        ImageView iv = (ImageView) window.findViewById(R.id.image);
        ImageView close = (ImageView) window.findViewById(R.id.close);
        final View line = window.findViewById(R.id.iv_line);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finalDialog.dismiss();
            }
        });
        // The pregnancy form hides the sex row and its divider, leaving only the due-date field.
        if (isIng) {
            babySexView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            settingView.setText("设置预产期");
            iv.setImageResource(R.drawable.tools_ingstate);
            settingView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showDatePicker(settingView, "preDate");
                }
            });

        } else {
            babySexView.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            settingView.setText("宝宝出生日期");
            iv.setImageResource(R.drawable.tools_afterstate);
            babySexView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A new popup is shown on each tap, anchored bottom-centre on llAll. This
                    // listener reads no result; babySexView changes only in onEventMainThread.
                    SexPopup sp = new SexPopup(context);
                    if (!(sp instanceof PopupWindow)) {
                        sp.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        VdsAgent.showAtLocation((PopupWindow) sp, llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
            });
            settingView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showDatePicker(settingView, "babyTime");
                }
            });
        }
        Button confirmView = (Button) window.findViewById(R.id.confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The placeholder labels set above count as unset, so confirm requires a picked
                // date, and for a born baby a sex ("宝宝性别" also counts as unset). Each failure
                // toasts and returns with the dialog still open.
                if (isIng) {
                    if (StringUtils.isEmpty(settingView.getText().toString()) || "设置预产期".equals(settingView.getText().toString())) {
                        showToast("请先选择时间！");
                        return;
                    }
                } else {
                    if (StringUtils.isEmpty(settingView.getText().toString()) || "宝宝出生日期".equals(settingView.getText().toString())) {
                        showToast("请先选择时间！");
                        return;
                    } else if (StringUtils.isEmpty(babySexView.getText().toString()) || "宝宝性别".equals(babySexView.getText().toString())) {
                        showToast("请先选择宝宝性别！");
                        return;
                    }
                }

                if (isIng) {
                    // The hidden sex label's text is passed along as well; changeBabyInfo maps
                    // only "男" and "女", so any other text sends an empty sex.
                    saveMotherType("怀孕中", isIng, settingView.getText().toString(), babySexView.getText().toString());
                } else {
                    saveMotherType("宝宝已出生", isIng, settingView.getText().toString(), babySexView.getText().toString());
                }
                // Dismissed as soon as the request is started, without waiting for its reply.
                finalDialog.dismiss();
            }
        });

    }

    /**
     * 保存妈妈状态
     */
    private void saveMotherType(final String mType, final boolean isIng, final String date, final String babySex) {
        // onNext delegates to onSaved, which runs the base onNext first and then writes
        // "motherType" to preferences with commit.
        NetWorks.saveMotherType(mType, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                onSaved(s);
            }

            public void onSaved(String s) {
                super.onNext(s);
                MyApplication.prefsEditor.putString("motherType", mType).commit();
                // For the two dialog states the activity is not finished here; changeBabyInfo's
                // reply sets result 2 and finishes it.
                if ("怀孕中".equals(mType)) {
                    changeBabyInfo(isIng, date, babySex, mType);
                    motherType = "怀孕中";
                } else if ("宝宝已出生".equals(mType)) {
                    changeBabyInfo(isIng, date, babySex, mType);
                    motherType = "宝宝已出生";
                } else {
                    // The first state ends here with result 1, toasting the server's reply string.
                    motherType = "备孕中";
                    showToast(s);
                    intent.putExtra("motherType", motherType);
                    setResult(1, intent);
                    finish();
                }
            }
        });

    }

    /**
     * The motherType parameter shadows the field and is only forwarded to the request.
     */
    private void changeBabyInfo(final boolean isIng, final String date, String babySex, final String motherType) {
        // Every other argument goes out as an empty string, and only one of babyTime or preDate
        // receives the date. For example, isIng true with date d sends preDate d and babyTime "".
        String result = "", babyTime = "", preDate = "", sex = "";
        if (isIng) {
            preDate = date;
        } else {
            babyTime = date;
        }
        // "男" becomes "boy" and "女" becomes "girl"; empty or any other text leaves sex "".
        if (!StringUtils.isEmpty(babySex)) {
            if ("男".equals(babySex)) {
                sex = "boy";
            } else if ("女".equals(babySex)) {
                sex = "girl";
            }
        }
        NetWorks.changeInfo("", babyTime, result, "", "", preDate, sex, motherType, new BaseSubscriber<Integer>(context) {
            @Override
            public void onNext(Integer integer) {
                onChanged(integer);
            }

            public void onChanged(Integer integer) {
                super.onNext(integer);
                EventBus.getDefault().post(new UserInfos());
                // The reply is read as points awarded. Null shows no toast, 5 toasts
                // "信息修改成功，积分+5", and 0 shows the first-change-only message.
                if (integer != null) {
                    if (integer != null && integer != 0) {
                        showToast("信息修改成功，积分+" + integer);
                    } else {
                        showToast("首次修改个人信息才有积分赠送哦！");
                    }
                }
                // The date is stored under the preference key for the chosen state. Result code 2
                // separates these saves from the result-1 exits.
                if (isIng) {
                    MyApplication.prefsEditor.putString("preDate", date).commit();
                    intent.putExtra("motherType", "怀孕中");
                } else {
                    MyApplication.prefsEditor.putString("babyTime", date).commit();
                    intent.putExtra("motherType", "宝宝已出生");
                }
                setResult(2, intent);
                finish();
            }
        });
    }


    @Override
    public void onLeftClick() {
        // The title-bar back button and the back key both return result 1, adding the current
        // state only when it is non-empty.
        if (!StringUtils.isEmpty(motherType)) {
            intent.putExtra("motherType", motherType);
        }
        setResult(1, intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity and returns false; every other key goes to the
        // superclass.
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!StringUtils.isEmpty(motherType)) {
                intent.putExtra("motherType", motherType);
            }
            setResult(1, intent);
            finish();
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
}

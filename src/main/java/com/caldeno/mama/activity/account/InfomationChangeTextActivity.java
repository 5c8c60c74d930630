/*
 * Edits one profile text field, chosen by the "type" intent extra ("nick_name", "hospital",
 * "address" or "signature"), starting from the "oldText" extra or, for the signature, from the
 * cached preference. A text watcher turns the save button on or off by whether the text is
 * non-empty and differs from the starting text, and nicknames must also measure 1 to 12. Saving
 * sends the signature through NetWorks.modifySignature and the other fields through
 * NetWorks.changeInfo. On success the value goes into MyApplication.prefsEditor, EventBus events
 * ask other screens to refresh, and the activity finishes.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.IntegralChildren;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class InfomationChangeTextActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    /**
     * Kept as a field so the click and network callbacks can reread the "type" extra after
     * onCreate returns.
     */
    Intent intent;
    private ImageView leftImageView;
    private EditText changeEditText;
    /**
     * These three start empty and only the one matching type is filled on save, so changeInfo
     * receives empty strings for the two fields not being edited.
     */
    private String nickName = "";
    private String hospitalName = "";
    private String address = "";
    private Context context;
    String type;
    private TextView saveView;//保存按钮
    private TextView titleView;//标题
    private TextView wordsNumView;//字数统计
    /**
     * Starting text; the watcher compares every edit against it, so save stays off until the text
     * actually changes.
     */
    private String oldText;
    /**
     * Holds the count argument of the most recent onTextChanged, the number of characters just
     * inserted.
     */
    private Integer inputLength;
    /**
     * Starts true and is cleared after the first "too long" toast, so that toast appears once per
     * screen however many overlong edits follow.
     */
    private boolean overLengthWarned = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_signature);
        context = this;
        intent = getIntent();
        // findViews must run before initListeners and the type branches below, since both
        // dereference the views it assigns.
        findViews();

        type = intent.getStringExtra("type");
        oldText = intent.getStringExtra("oldText");
        // The watcher is attached before any setText below, so the prefilled text already passes
        // through afterTextChanged and sets the save button's state.
        initListeners();

        if ("nick_name".equals(type)) {
            changeEditText.setHint("请输入昵称");
            titleView.setText("修改昵称");
        } else if ("hospital".equals(type)) {
            changeEditText.setHint("请输入医院地址");
            titleView.setText("修改医院地址");
        } else if ("address".equals(type)) {
            changeEditText.setHint("请输入家庭住址");
            titleView.setText("修改家庭住址");

        } else if ("signature".equals(type)) {
            // For the signature the oldText extra is ignored and replaced by the cached
            // "signature" preference, defaulting to empty.
            oldText = MyApplication.prefs.getString("signature", "");
            changeEditText.setHint("请输入个性签名");
            wordsNumView.setVisibility(View.VISIBLE);
            // Caps the signature at 50 characters, matching the 50 used by the
            // remaining-characters counter.
            changeEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
            titleView.setText("修改个性签名");
            // If the cached signature is empty, this text stays in the field and, since it differs
            // from the empty oldText, the watcher turns save on; a non-empty cache replaces it
            // below.
            changeEditText.setText("说说现在的心情吧~");
        }



        // The prefilled text equals oldText, so the watcher leaves save off; setSelection moves
        // the cursor to the end of it.
        if(oldText!=null&&oldText.length()>0) {
            changeEditText.setText(oldText);
            changeEditText.setSelection(oldText.length());
        }

        // The same nickname page-view event is sent whatever the type is.
        AnalyticsHelper.sendPageViewAsync("modifyNicknameVC","修改昵称界面");
    }

    @Override
    protected void initView() {

    }
    @Override
    protected void onHandleMessage(Message msg) {

    }
    @Override
    protected void initData() {

    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.mTxtTitle);
        changeEditText = (EditText) findViewById(R.id.changetext);
        leftImageView = (ImageView) findViewById(R.id.iv_left);
        saveView = (TextView) findViewById(R.id.mTxtSave);
        wordsNumView = (TextView) findViewById(R.id.mTxtWordsNumControl);


    }


    private void initListeners() {
        //调用接口修改个人信息
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Empty or whitespace-only input is rejected. Other fields are saved trimmed,
                // while the signature is sent untrimmed and cached trimmed in saveSignature.
                if (changeEditText.getText().toString().trim() != null &&
                        !"".equals(changeEditText.getText().toString().trim())) {

                    if ("signature".equals(type)) {
                        saveSignature(changeEditText.getText().toString());
                    }else{
                        if ("nick_name".equals(intent.getStringExtra("type"))) {
                            nickName = changeEditText.getText().toString().trim();
                        }

                        if ("hospital".equals(intent.getStringExtra("type"))) {
                            hospitalName = changeEditText.getText().toString().trim();
                        }
                        if ("address".equals(intent.getStringExtra("type"))) {
                            address = changeEditText.getText().toString().trim();
                        }
                        // Arguments are positional: address first, hospitalName third, nickName
                        // fifth, and every other slot an empty string.
                        NetWorks.changeInfo(address, "", hospitalName, "", nickName, "", "", "", new BaseSubscriber(context) {
                            @Override
                            public void onNext(Object o) {
                                // The response is cast to Integer and treated as points earned; a
                                // non-Integer response would throw ClassCastException here.
                                handleResult((Integer) o);
                            }

                            public void handleResult(Integer points) {
                                super.onNext(points);
                                //保存昵称
                                if ("nick_name".equals(intent.getStringExtra("type"))) {
                                    MyApplication.prefsEditor.putString("nickname", changeEditText.getText().toString().trim());
                                }
                                //保存医院地址
                                if ("hospital".equals(intent.getStringExtra("type"))) {
                                    MyApplication.prefsEditor.putString("hospitalName", changeEditText.getText().toString().trim());
                                }
                                //保存家庭住址
                                if ("address".equals(intent.getStringExtra("type"))) {
                                    MyApplication.prefsEditor.putString("address", changeEditText.getText().toString().trim());
                                }
                                //保存预产期
                                if ("time".equals(intent.getStringExtra("type"))) {
                                    MyApplication.prefsEditor.putString("preDate", changeEditText.getText().toString().trim());
                                }
                                //保存手机号
                                if ("phone".equals(intent.getStringExtra("type"))) {
                                    MyApplication.prefsEditor.putString("mobile", changeEditText.getText().toString().trim());
                                }
                                // commit writes every put above in one synchronous step before the
                                // events below let other screens reread the preferences.
                                MyApplication.prefsEditor.commit();
                                // A null points skips both toast and VipHome; for example, points
                                // 0 with nickname "Amy" shows no toast but still posts VipHome.
                                if (points != null) {
                                    if (points != null && points != 0) {
                                        showToast("信息修改成功，积分+" + points);
                                        EventBus.getDefault().post(new IntegralChildren());
                                    }
                                    if (nickName != null && nickName.length() > 0) {
                                        EventBus.getDefault().post(new VipHome());
                                    }
                                }
                                //更新我的界面信息
                                EventBus.getDefault().post(new UserInfos());
                                InfomationChangeTextActivity.this.finish();
                            }
                        });

                        //点击确认修改按钮
                        if ("nick_name".equals(type)) {
                            AnalyticsHelper.sendEventAsync("modifyNicknameVC_confirm", "修改昵称界面点击“确认修改”事件");
                        } else if ("hospital".equals(type)) {
                            AnalyticsHelper.sendEventAsync("modifyHospitalVC_confirm", "修改医院地址界面点击“确认修改”事件");
                        }
                    }
                } else {
                    showToast("修改信息不能为空");
                }
            }
        });



        changeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // i2 is the count of characters inserted by this edit.
                inputLength = i2;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                if (str != null ) {
                    // Remaining-characters counter: a 12-character text shows "38". It is updated
                    // for every type but is visible only for the signature.
                    wordsNumView.setText(""+ (50 -str.length()));
                } else {
                    wordsNumView.setText("50");
                }

                // Empty text, or text equal to oldText, shows the normal style and makes save
                // unclickable.
                if(str!=null&&str.length()!=0) {
                    if (!str.equals(oldText)) {
                        if ("nick_name".equals(intent.getStringExtra("type"))) {
                            // A nickname must measure 1 to 12 by StringUtils.getLength,
                            // which may differ from str.length().
                            int len = StringUtils.getLength(str);
                            if (len >= 1 && len <= 12) {
                                saveView.setBackgroundResource(R.drawable.shape_text_save_pressed);
                                saveView.setTextColor(getResources().getColor(R.color.brightred));
                                saveView.setClickable(true);
                            } else {
                                if (len > 12&&overLengthWarned) {
                                    showToast("昵称过长");
                                    overLengthWarned=false;
                                }
                                saveView.setBackgroundResource(R.drawable.shape_text_save_normal);
                                saveView.setTextColor(getResources().getColor(R.color.borline));
                                saveView.setClickable(false);
                            }
                        } else {
                            // Types other than nickname accept any non-empty changed text, with no
                            // length check beyond the signature's filter.
                            saveView.setBackgroundResource(R.drawable.shape_text_save_pressed);
                            saveView.setTextColor(getResources().getColor(R.color.brightred));
                            saveView.setClickable(true);
                        }
                    } else {

                        saveView.setBackgroundResource(R.drawable.shape_text_save_normal);
                        saveView.setTextColor(getResources().getColor(R.color.borline));
                        saveView.setClickable(false);

                    }
                }else{
                    saveView.setBackgroundResource(R.drawable.shape_text_save_normal);
                    saveView.setTextColor(getResources().getColor(R.color.borline));
                    saveView.setClickable(false);
                }
            }



        });

        //返回和关闭按钮
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();

            }
        });

    }


    /**
     * Sends the text untrimmed. On success it posts TitleEvent("signature"), caches the trimmed
     * text, shows a toast that includes the points only when more than zero, posts UserInfos and
     * finishes.
     */
    private void saveSignature(String signature) {
        NetWorks.modifySignature(signature, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleResult((Integer) o);
            }

            public void handleResult(Integer points) {
                super.onNext(points);
                EventBus.getDefault().post(new TitleEvent("signature"));
                MyApplication.prefsEditor.putString("signature", changeEditText.getText().toString().trim()).commit();
                // Null or zero points gives the plain success toast; 5 points gives the toast with
                // "+5".
                if (points != null && points > 0) {
                    showToast("修改成功,积分+" + points);
                } else {
                    showToast("修改成功！");
                }
                EventBus.getDefault().post(new UserInfos());

                finish();
            }
        });
    }

    @Override
    public void onLeftClick() {

        finish();
    }

}

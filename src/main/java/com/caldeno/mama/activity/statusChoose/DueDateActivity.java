/*
 * Lets the user set a pregnancy due date, either by choosing it directly or by calculating it from
 * the first day of the last period and the cycle length, then saves it to the server and to local
 * preferences. onCreate builds three pickers: a due-date picker, a last-period picker and a
 * cycle-length picker. Their callbacks write dueDate, firstMensesDate and cycleDays and update the
 * shared save button. The button has two modes, controlled by needsCalculate: in calculate mode a
 * tap works out dueDate and switches the button to save mode, and only a tap in save mode sends
 * the date. pickerTarget must be set before a date picker is shown, because both date callbacks
 * branch on it.
 */
package com.caldeno.mama.activity.statusChoose;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.RefreshInfomation;
import com.caldeno.mama.bean.ToolsBean;
import com.caldeno.mama.util.BitmapUtils;
import com.caldeno.mama.view.calendar.OptionsPickerView;
import com.caldeno.mama.view.calendar.TimePickerView;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class DueDateActivity extends BaseActivity {

	@BindView(R.id.mLlBirthDay)
	LinearLayout mLlBirthDay;
	@BindView(R.id.mTxtMensesCycle)
	TextView mTxtMensesCycle;
	@BindView(R.id.mTxtMensesFirst)
	TextView mTxtMensesFirst;
	@BindView(R.id.mTxtSave)
	TextView mTxtSave;
	@BindView(R.id.mLlHideLayout)
	LinearLayout mLlHideLayout;
	@BindView(R.id.mLlHideButton)
	LinearLayout mLlHideButton;
	@BindView(R.id.mTxtFirstTitle)
	TextView mTxtFirstTitle;
	@BindView(R.id.mTxtSecondTitle)
	TextView mTxtSecondTitle;
	@BindView(R.id.mTxtBirthDay)
	TextView mTxtBirthDay;
	/**
	 * Holds this activity and is handed to the network subscriber in saveDueDate.
	 */
	private Context context;
	private TimePickerView dueDatePicker;
	private OptionsPickerView cyclePicker;
	private TimePickerView firstMensesPicker;
	private String firstMensesDate;
	/**
	 * Stays 0 until a cycle is picked. The calculate branch treats 0 as "not chosen yet".
	 */
	private int cycleDays;
	/**
	 * Holds the text labels "20" through "60", so a picker index i stands for a cycle of i + 20
	 * days.
	 */
	private ArrayList<String> cycleOptions;

	private String dueDate;
	private int pickerTarget = 1;  // 1预产期  2 末次月经
	@BindView(R.id.mTitleDueDate)
	MyTitleView mTitleDueDate;
	private boolean toMain;

	/**
	 * When true, the save button's next tap calculates instead of saving. The hide button and
	 * every new cycle or last-period choice set it; only a successful calculation clears it.
	 */
	private boolean needsCalculate = false;

	@Override
	protected void initView() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the cycle picker and its option list when the activity is destroyed.
		cyclePicker = null;
		cycleOptions = null;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_due_date);
		// Binding must come before initScreen, because initScreen reads the bound views.
		ButterKnife.bind(this);
		context = this;
		initScreen();
	}

	private void initScreen() {
		mTxtFirstTitle.setText("您的预产期");
		mTxtSecondTitle.setText("末次月经开始");
		mTitleDueDate.setTitle("预产期");
		// Save starts disabled and is only enabled by a picker callback or by updateSaveState.
		mTxtSave.setClickable(false);
		mTitleDueDate.setLeftBackGround(R.drawable.red_back);
		mTitleDueDate.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
			@Override
			public void onLeftClick() {
				finish();
			}
		});

		initCyclePicker();
		initDueDatePicker();
		initMensesPicker();
		// toMain decides what happens after a successful save: either open the main screen, or
		// notify and finish.
		toMain = getIntent().getBooleanExtra("PARAM_ISTOMAIN",false);
	}

	@Override
	protected void onHandleMessage(Message msg) {

	}

	@OnClick({R.id.mTxtBirthDay, R.id.mLlHideButton, R.id.mTxtMensesFirst, R.id.mTxtMensesCycle, R.id.mTxtSave})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.mTxtBirthDay:
			pickerTarget = 1;
			// The cast through Object lets this check compile whatever the picker's class is. A
			// Dialog is shown through VdsAgent.showDialog, and anything else through its own show.
			if ((Object) dueDatePicker instanceof Dialog) {
				VdsAgent.showDialog((Dialog) (Object) dueDatePicker);
			} else {
				dueDatePicker.show();
			}
			break;
		case R.id.mLlHideButton:
			// Switches to calculate mode. The last-period inputs appear, save is greyed and
			// relabelled, and the due-date text stops responding so that only a calculation can
			// fill it.
			mLlHideLayout.setVisibility(View.VISIBLE);
			mLlHideButton.setVisibility(View.GONE);
			mLlBirthDay.setBackgroundResource(R.drawable.shape_due_date_slect_bg_nenable);
			mTxtSave.setBackgroundResource(R.drawable.shape_due_date_button_gray);
			mTxtSave.setClickable(false);
			mTxtSave.setText("计算");
			needsCalculate = true;
			mTxtBirthDay.setClickable(false);
			break;
		case R.id.mTxtMensesFirst:
			pickerTarget = 2;
			if ((Object) firstMensesPicker instanceof Dialog) {
				VdsAgent.showDialog((Dialog) (Object) firstMensesPicker);
			} else {
				firstMensesPicker.show();
			}
			break;
		case R.id.mTxtMensesCycle:
			if ((Object) cyclePicker instanceof Dialog) {
				VdsAgent.showDialog((Dialog) (Object) cyclePicker);
			} else {
				cyclePicker.show();
			}
			break;
		case R.id.mTxtSave:
			if (needsCalculate) {
				// Both inputs must be set: cycleDays is nonzero only after a cycle pick, and
				// firstMensesDate is non-null only after a last-period pick.
				if (cycleDays != 0 && firstMensesDate != null) {
					// The third argument for a 28-day cycle is 28 - 21 = 7, and because cycles run
					// from 20 to 60 it ranges from -1 to 39. firstMensesDate is in formatDate's
					// pattern.
					dueDate = BitmapUtils.calculateDueDate(firstMensesDate, 9, cycleDays - 21);
					mTxtBirthDay.setText(dueDate);
					needsCalculate = false;
					mTxtSave.setText("保存");
				}
				// A tap in calculate mode never saves, even when inputs are missing, so the user
				// has to tap again after the label changes to save.
				return;
			} else {
				saveDueDate();
			}
			break;
		}
	}

	private void saveDueDate() {
		// Does nothing when no due date has been chosen or calculated.
		if (dueDate != null) {
			// Turns a yyyy年MM月dd日 string into yyyy-MM-dd before it is sent. This depends on the
			// markers written by formatDate.
			String day = dueDate.replace("年","-");
			day = day.replace("月","-");
			day = day.replace("日","");
			Log.d("Debug","day:" + day);
			this.showLoading();
			NetWorks.savePreDate(day, new BaseSubscriber(context) {
				@Override
				public void onNext(Object baseBean) {
					// The success payload is cast to String before it is handled.
					handleSaveSuccess((String)baseBean);
				}

				public void handleSaveSuccess(String baseBean) {
					super.onNext(baseBean);
					// Local preferences change only after the server accepts the date. preDate
					// keeps the display form with 年/月/日, not the dashed form that was sent.
					MyApplication.prefs.edit().putString("motherType","怀孕中").commit();
					MyApplication.prefs.edit().putString("preDate",dueDate).commit();
					EventBus.getDefault().post(new RefreshInfomation());
					// Both branches post RefreshInfomation first. Only the branch that does not go
					// to the main screen also posts ToolsBean and closes this screen.
					if (toMain) {
						launchActivity(Main3Activity.class);
					} else {
						EventBus.getDefault().post(new ToolsBean());
						finish();
					}
					// The loading indicator is hidden on the success path here and on the error
					// path below.
					DueDateActivity.this.hideLoading();
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
					DueDateActivity.this.hideLoading();
				}
			});
		}
	}

	private void initCyclePicker() {
		cycleOptions = new ArrayList();
		// Builds 41 options, one for each cycle length from 20 to 60 days inclusive.
		for (int i = 20; i <= 60; i++) {
			cycleOptions.add("" + i);
		}
		//选项选择器
		cyclePicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				// options1 indexes cycleOptions, so index 8 gives "28", cycleDays 28 and the label
				// 28天. A new cycle forces a fresh calculation before saving.
				cycleDays = Integer.parseInt(cycleOptions.get(options1));
				mTxtMensesCycle.setText(cycleOptions.get(options1) + "天");
				needsCalculate = true;
				mTxtSave.setText("计算");
				updateSaveState();

			}
		})
				.setTitleText("多久来一回")
				.setTitleColor(0xFF000000)
				.setTextColor(Color.BLACK)
				.setTitleSize(20)
				.setCyclic(true)
				.setCancelColor(ContextCompat.getColor(this, R.color._999999))
				.setSubmitColor(ContextCompat.getColor(this, R.color.brightred))
				.setContentTextSize(10)
				.build();
		cyclePicker.setPicker(cycleOptions);
	}

	private void updateSaveState() {
		String cycle = mTxtMensesCycle.getText().toString();
		String date = mTxtMensesFirst.getText().toString();
		// Save is enabled only when both the cycle label and the last-period label contain text.
		if (cycle.length() > 0 && date.length() > 0) {
			mTxtSave.setClickable(true);
			mTxtSave.setBackgroundResource(R.drawable.shape_due_date_button);
		} else {
			mTxtSave.setBackgroundResource(R.drawable.shape_due_date_button_gray);
			mTxtSave.setClickable(false);
		}
	}

	private void initDueDatePicker() {
		Calendar selectedDate = Calendar.getInstance();
		Calendar startDate = Calendar.getInstance();
		// A due date can be picked from one month before today up to ten months after, starting at
		// today.
		startDate.add(Calendar.MONTH, -1);
		Calendar endDate = Calendar.getInstance();
		endDate.add(Calendar.MONTH, 10);

		dueDatePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// The same picker callback handles both targets. pickerTarget, set in
				// onViewClicked, decides whether the picked date becomes the due date or the
				// last-period date.
				if (pickerTarget == 1) {
					dueDate = formatDate(date);
					mLlBirthDay.setBackgroundResource(R.drawable.shape_due_date_slect_bg);
					mTxtSave.setBackgroundResource(R.drawable.shape_due_date_button);
					mTxtSave.setClickable(true);
					mTxtBirthDay.setText(dueDate);
				} else {
					firstMensesDate = formatDate(date);
					mTxtMensesFirst.setText(firstMensesDate);
					needsCalculate = true;
					mTxtSave.setText("计算");
				}
			}
		})
				.setType(TimePickerView.Type.YEAR_MONTH_DAY)
				.setLabel("", "", "", "", "", "")
				.setTitleColor(0xFF444444)
				.setTitleSize(20)
				.setCancelColor(ContextCompat.getColor(this, R.color._999999))
				.setSubmitColor(ContextCompat.getColor(this, R.color.brightred))
				.setDate(selectedDate)
				.setRangeDate(startDate, endDate)
				.setTitleText("预产期")
				.build();
	}

	private void initMensesPicker() {
		Calendar selectedDate = Calendar.getInstance();
		Calendar startDate = Calendar.getInstance();
		// Last-period dates can be picked from ten months back up to today. Using selectedDate as
		// the end rules out future dates.
		startDate.add(Calendar.MONTH, -10);

		firstMensesPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// The body matches the due-date picker's callback, except that the last-period
				// branch also refreshes the save button state.
				if (pickerTarget == 1) {
					dueDate = formatDate(date);
					mLlBirthDay.setBackgroundResource(R.drawable.shape_due_date_slect_bg);
					mTxtSave.setBackgroundResource(R.drawable.shape_due_date_button);
					mTxtSave.setClickable(true);
					mTxtBirthDay.setText(dueDate);
				} else {
					firstMensesDate = formatDate(date);
					mTxtMensesFirst.setText(firstMensesDate);
					needsCalculate = true;
					mTxtSave.setText("计算");
					updateSaveState();
				}
			}
		})
				.setType(TimePickerView.Type.YEAR_MONTH_DAY)
				.setLabel("", "", "", "", "", "")
				.setTitleColor(0xFF444444)
				.setTitleSize(20)
				.setDate(selectedDate)
				.setCancelColor(ContextCompat.getColor(this, R.color._999999))
				.setSubmitColor(ContextCompat.getColor(this, R.color.brightred))
				.setTitleText("末次月经开始")
				.setRangeDate(startDate, selectedDate)
				.build();
	}

	private String formatDate(Date date) {
		// saveDueDate strips these 年/月/日 markers, so changing the pattern breaks that
		// conversion.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
		// A new formatter is built on each call, so none is shared between calls.
		String dateString = formatter.format(date);
		return dateString;
	}
}

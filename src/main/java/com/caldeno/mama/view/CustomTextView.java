/*
 * Marquee-style text view that draws its own text and moves it 3 px left on each frame while
 * scrolling; a click toggles scrolling. measure() must run first to capture the paint, text and
 * coordinates. Until then text is empty, and onDraw only logs. Each onDraw call while scrolling
 * invalidates again, so the motion continues frame after frame until stopped.
 */
package com.caldeno.mama.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.DensityUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 自定义可滚动TextView<br>
 * 使用方法:需要跟随屏幕一起滚动，必须调用measure()方法<br>
 * 移动距离随数字递增 scrollX+=n;
 */
public class CustomTextView extends TextView implements View.OnClickListener {
	public static final String TAG = CustomTextView.class.getSimpleName();
	private float textWidth = 0; // 文字宽度
	private float viewWidth = 0; // view宽度
	private float scrollX = 0; // 已滚动距离

	private float baselineY = 0; // y坐标
	private float startX = 0; // 开始滚动X坐标
	private float endX = 0;// 结束滚动X坐标

	public boolean scrolling = false;
	private Paint textPaint = null; // 绘图属性
	private String text = ""; // 待绘制文本

	public CustomTextView(Context context) {
		super(context);
		initClickListener();
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initClickListener();
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initClickListener();
	}

	private void initClickListener() {
		setOnClickListener(this);
	}

	/**
	 * 定位text XY坐标
	 *
	 * @param wm
	 * @param context
	 */
	public void measure(WindowManager wm, Context context) {
		// The view's own paint is changed in place to 13sp and #666666, which also affects the
		// TextView's own text metrics.
		textPaint = getPaint();
		textPaint.setTextSize(DensityUtil.sp2px(context, 13));
		textPaint.setColor(Color.parseColor("#666666"));
		text = getText().toString();
		textWidth = textPaint.measureText(text);
		// 获取控件宽度
		viewWidth = getWidth();
		if (viewWidth == 0) {
			if (wm != null) {
				viewWidth = wm.getDefaultDisplay().getWidth();
			}
		}
		// 设置滚动坐标
		scrollX = textWidth;
		startX = textWidth + viewWidth;
		endX = textWidth * 2 + viewWidth;
		// The baseline is approximated as text size plus top padding.
		baselineY = getTextSize() + getPaddingTop();
	}

	// 开始滚动
	public void startScrolling() {
		scrolling = true;
		invalidate();
	}

	// 停止滚动
	public void stopScrolling() {
		scrolling = false;
		invalidate();
	}

	// 确定text XY坐标后绘制文字
	@Override
	public void onDraw(Canvas canvas) {
		if (!StringUtils.isEmpty(text)) {
			// super.onDraw is never called, so only this hand-drawn text appears and the
			// TextView's normal rendering is skipped.
			canvas.drawText(text, startX - scrollX, baselineY, textPaint);
		} else {
			Log.i("info", "**************CustomTextView.text  is  null************");
		}

		if (scrolling) {
			scrollX += 3.0f; // 滚动速度
			// Once the text has fully left the view, it restarts from the right edge.
			if (scrollX > endX) {
				scrollX = textWidth;
			}
			invalidate();
		}
	}

	// 点击事件
	@Override
	@Instrumented
	public void onClick(View v) {
		// The analytics agent is told first, then the click toggles scrolling.
		VdsAgent.onClick(this, v);
		if (scrolling) {
			stopScrolling();
		} else {
			startScrolling();
		}
	}
}

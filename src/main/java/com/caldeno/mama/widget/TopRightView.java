/*
 * Title with an up or down arrow image, switching between two looks. The inflated layout is added
 * as the only child and starts with the down arrow and the default title color. setChecked changes
 * only the arrow, setCheck changes both the arrow and the title color, and setWhite changes only
 * the title color.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;

/**
 * 弹出选择窗的TopView,右侧
 *
 */
public class TopRightView extends LinearLayout 
{
	RelativeLayout rootLayout;
	ImageView  arrowView;
	TextView  titleView;
	private Context context;
	public TopRightView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public TopRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		context.getTheme();
		initViews();
	}

	private void initViews()
	{
		View top = LayoutInflater.from(context).inflate(R.layout.toprightview_selecter, null);
		rootLayout = (RelativeLayout)top.findViewById(R.id.rl_topview);
		arrowView = (ImageView)top.findViewById(R.id.iv_title);
		titleView = (TextView)top.findViewById(R.id.tv_title);
		
		this.addView(top,rootLayout.getLayoutParams());
		arrowView.setImageResource(R.drawable.topright_down);
		titleView.setTextColor(ContextCompat.getColor(context,R.color.add_title_text_color));

	}

	/**
	 * 重新设置顶部的切换item的标题，超出长度时截断
	 */
	public void setTitleLimited(String title,int length) {
		if (title != null) {{
			// Keeps the first length characters, so "abcdef" with length 4 shows "abcd"; length
			// must not be negative, or substring throws.
			titleView.setText(title.length()>length?title.substring(0,length):title);
		}}
	}
	
	public String getTitle()
	{
		// Returns the shown text, which may be the truncated form.
		return titleView.getText().toString();
	}

	/**
	 * 切换到的状态设置--切换箭头图片
	 */
	public void setChecked(boolean checked)
	{
		if(checked)
		{
			arrowView.setImageResource(R.drawable.topright_up);
		}
		else
		{
			arrowView.setImageResource(R.drawable.topright_down);
		}
	}

	public void setCheck(boolean check){
		if(check)
		{
			titleView.setTextColor(ContextCompat.getColor(context,R.color.brightred));
			arrowView.setImageResource(R.drawable.topright_up);
		}
		else
		{
			titleView.setTextColor(ContextCompat.getColor(context,R.color.title_text));
			arrowView.setImageResource(R.drawable.topright_down);
		}
	}


	public void setWhite(boolean white) {
		if(white)
		{
			// Both branches set the same white drop-down arrow; only the title color depends on
			// the flag.
			arrowView.setImageResource(R.drawable.dropdownmenu_white);
			titleView.setTextColor(ContextCompat.getColor(context,R.color.brightred));
		}
		else
		{
			arrowView.setImageResource(R.drawable.dropdownmenu_white);
			titleView.setTextColor(Color.parseColor("#323232"));
		}
	}
}

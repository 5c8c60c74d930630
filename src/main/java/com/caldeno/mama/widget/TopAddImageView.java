/*
 * Tab item that inflates an image-and-title layout with an underline view and switches the title
 * and underline colors between a selected and an unselected look. The inflated tree is added as
 * the only child. The fields keep its image, underline and title views so that setTitle, setImage
 * and setChecked can change them later.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;

/**
 * 顶部的单个Item
 *
 */
public class TopAddImageView extends LinearLayout {
    RelativeLayout rootLayout;
    ImageView imageView, lineView;
    TextView titleView;
    private Context context;

    public TopAddImageView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TopAddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        context.getTheme();
        initViews();
    }

    private void initViews() {
        // Inflated without a parent, so the layout's root layout params are not applied; addView
        // below supplies full width and wrapped height instead.
        View top = LayoutInflater.from(context).inflate(R.layout.topaddimageview_selecter, null);
        rootLayout = (RelativeLayout) top.findViewById(R.id.rl_topview);
        imageView = (ImageView) top.findViewById(R.id.iv_img);
        lineView = (ImageView) top.findViewById(R.id.iv_line);
        titleView = (TextView) top.findViewById(R.id.tv_title);

        this.addView(top, new LinearLayout.LayoutParams(
                                 LayoutParams.MATCH_PARENT,
                                 LayoutParams.WRAP_CONTENT));
    }

    /**
     * 重新设置顶部的切换item的标题
     */
    public void setTitle(String title) {

        // A null title is ignored and the previous text stays.
        if (title != null) {
            titleView.setText(title);
        }
    }

    /**
     * 上方的图片的设置
     */
    public void setImage(int id) {
        // Sets the background rather than the image content, so the drawable is stretched to the
        // view's bounds.
        imageView.setBackgroundResource(id);
    }

    /**
     * 切换到的状态设置--下面的线段的颜色是否设置、title的颜色
     */
    public void setChecked(boolean checked) {
        if (checked) {
            lineView.setBackgroundColor(Color.parseColor("#FC7B99"));
            titleView.setTextColor(Color.parseColor("#FC7B99"));
        } else {
            lineView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            titleView.setTextColor(Color.parseColor("#323232"));
        }
    }

}

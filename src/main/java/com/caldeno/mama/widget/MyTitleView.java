/*
 * Title bar built from an inflated layout with a left, a middle and a right slot, each showing
 * either an icon or a text. The constructors inflate and wire the views through initView. The
 * setters then switch a slot between its icon and its text by making one visible and the other
 * GONE, so whichever setter ran last decides what shows. The left icon and left text both report
 * to one LeftBtnListener, and the right pair reports to one RightBtnListener. These listener
 * fields are read at click time, so they can be set after construction.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MyTitleView extends LinearLayout {
    private ImageView leftIcon, rightIcon;
    private TextView leftText, rightText, titleText;
    private ImageView middleIcon;
    /**
     * Shared by leftIcon and leftText; while it is null, clicks on either view do nothing.
     */
    private LeftBtnListener leftBtnListener;
    /**
     * Shared by rightIcon and rightText; while it is null, clicks on either view do nothing.
     */
    private RightBtnListener rightBtnListener;
    private Context context;
    private RelativeLayout topTitleLayout;
    private ImageView lineView;

    public RightBtnListener getRightBtnListener() {
        return rightBtnListener;
    }

    public void setRightBtnListener(RightBtnListener rightBtnListener) {
        this.rightBtnListener = rightBtnListener;
    }

    public MyTitleView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.context.getTheme();
        initView();
    }

    /**
     * Inflates with a null root, so the layout's own root parameters are dropped and replaced by
     * MATCH_PARENT width and WRAP_CONTENT height when the view is added below. It must run before
     * any view setter, because those setters read the fields filled here.
     */
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.my_title_view, null);
        leftIcon = (ImageView) view.findViewById(R.id.iv_left);
        rightIcon = (ImageView) view.findViewById(R.id.iv_right);
        leftText = (TextView) view.findViewById(R.id.tv_left);
        rightText = (TextView) view.findViewById(R.id.tv_right);
        middleIcon = (ImageView) view.findViewById(R.id.iv_title);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        lineView = (ImageView) view.findViewById(R.id.iv_line);
        topTitleLayout = (RelativeLayout) view.findViewById(R.id.top_title);
        // Text and icon on the same side reach the same callback, so callers handle one left click
        // and one right click regardless of which mode is shown.
        leftText.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (leftBtnListener != null) {
                    leftBtnListener.onLeftClick();
                }
            }
        });
        rightText.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (rightBtnListener != null) {
                    rightBtnListener.onRightClick();
                }
            }
        });
        leftIcon.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (leftBtnListener != null) {
                    leftBtnListener.onLeftClick();
                }
            }
        });
        rightIcon.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (rightBtnListener != null) {
                    rightBtnListener.onRightClick();
                }
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(view, params);
    }

    /**
     * Puts the left slot in icon mode; setLeftText does the reverse.
     */
    public void setLeftBackGround(int leftresId) {
        if (leftIcon == null || leftText == null) return;
        leftIcon.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
        leftIcon.setImageResource(leftresId);
    }

    public void setLeftText(String leftString) {
        if (leftIcon == null || leftText == null) return;
        leftIcon.setVisibility(View.GONE);
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(leftString);
    }

    /**
     * A null title leaves the bar unchanged. Otherwise the middle icon is hidden, so the title
     * text and the middle icon never show together.
     */
    public void setTitle(String title) {
        if (title != null) {
            middleIcon.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
    }

    public void setTopTitleColor(int color) {
        if (topTitleLayout == null) return;
        topTitleLayout.setBackgroundColor(color);
    }

    public void setTopTitleGround(int image) {
        if (topTitleLayout == null) return;
        topTitleLayout.setBackgroundResource(image);
    }

    /**
     * Treats the int as a string resource id. A value of 0 or below is ignored and the current
     * title stays.
     */
    public void setTitle(int titleIntId) {
        if (titleIntId > 0) {
            middleIcon.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(titleIntId);
        }
    }

    /**
     * Reverse of setTitle: the middle slot switches to an image and hides the title text.
     */
    public void setMiddleBackGround(int middleResId) {
        if (middleIcon == null || titleText == null) return;
        titleText.setVisibility(View.GONE);
        middleIcon.setVisibility(View.VISIBLE);
        middleIcon.setImageResource(middleResId);
    }

    public void setRightImageResource(int rightResId) {
        if (rightIcon == null || rightText == null) return;
        rightIcon.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        rightIcon.setImageResource(rightResId);
    }

    /**
     * Shows rightText, not rightIcon, and gives it the drawable as its background, loaded through
     * the application context. Its current text is kept.
     */
    public void setRightBackGround(int rightResId) {
        if (rightIcon == null || rightText == null) return;
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setBackground(ContextCompat.getDrawable(MyApplication.getInstance(), rightResId));
    }

    public void setRightText(String rightString) {
        if (rightIcon == null || rightText == null) return;
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(rightString);
    }

    /**
     * The argument goes straight to TextView.setTextColor(int) as a color value. The call also
     * forces the right slot into text mode.
     */
    public void setRightTextColor(int rightResId) {
        if (rightIcon == null || rightText == null) return;
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(rightResId);
    }

    /**
     * Width is in pixels while the right margin is 15 dp, and the height fills the bar. The cast
     * needs rightText's parent in my_title_view to be a RelativeLayout; otherwise a
     * ClassCastException is thrown.
     */
    public void setRightWidth(int width) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rightText.getLayoutParams();
        lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.width = width;
        lp.rightMargin = BaseActivity.dp2px(getContext(), 15);
        rightText.setLayoutParams(lp);
    }

    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * GONE is turned into INVISIBLE, so the left slot keeps its space even when hidden. Both views
     * get the same visibility, which undoes the icon-or-text choice until a left setter is called
     * again.
     */
    public void setLeftButtonVisibility(int visibility) {
        if (visibility == View.GONE) visibility = View.INVISIBLE;
        leftIcon.setVisibility(visibility);
        leftText.setVisibility(visibility);
    }

    /**
     * Passing false leaves the left slot as it is rather than hiding it.
     */
    public void setLeftTrue(boolean isOpen) {
        //左箭头显示
        if (isOpen) {
            setLeftButtonVisibility(View.VISIBLE);
            setLeftBackGround(R.drawable.red_back);
        }
    }

    /**
     * Unlike the left side, GONE is passed through, so the right slot can collapse. Both views
     * again get the same value.
     */
    public void setRightButtonVisibility(int visibility) {
        rightIcon.setVisibility(visibility);
        rightText.setVisibility(visibility);
    }

    /**
     * Only toggles clickability; the listener stays set and fires again once clickability is
     * restored.
     */
    public void setLeftClickable(boolean clickbale) {
        if (leftIcon == null || leftText == null) return;
        leftIcon.setClickable(clickbale);
        leftText.setClickable(clickbale);
    }

    public void setRightClickable(boolean clickbale) {
        if (rightIcon == null || rightText == null) return;
        rightIcon.setClickable(clickbale);
        rightText.setClickable(clickbale);
    }

    /**
     * Colors the background of the iv_line view with a color value.
     */
    public void setImage(int color) {
        lineView.setBackgroundColor(color);
    }

    public LeftBtnListener getLeftBtnListener() {
        return leftBtnListener;
    }

    public void setLeftBtnListener(LeftBtnListener leftBtnListener) {
        this.leftBtnListener = leftBtnListener;
    }

    public interface RightBtnListener {
        public void onRightClick();
    }

    ;

    public interface LeftBtnListener {
        public void onLeftClick();
    }


}

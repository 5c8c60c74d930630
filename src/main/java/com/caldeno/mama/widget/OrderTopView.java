/*
 * Tab-style item with a label and a bottom line whose look switches between a selected and an
 * unselected style in setChecked. The four int fields hold color or drawable resource ids set
 * through setColors, setSelectedColors or setTextColor. A value of 0 means unset and makes
 * setChecked fall back to fixed resources. Changing these fields alters nothing on screen until
 * setChecked is called again.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;

public class OrderTopView extends LinearLayout {

    private TextView nameTextView;
    private TextView bottomLineView;
    private Context context;

    /**
     * These are resource ids, not color values: setChecked loads the text colors with
     * getColorStateList and the line backgrounds with setBackgroundResource.
     */
    private int selectedTextColorRes, selectedBgRes, unselectedTextColorRes, unselectedBgRes;

    public OrderTopView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Argument order differs from field order: text colors come first, then the two line
     * backgrounds.
     */
    public void setColors(int selTextColor, int normalTextColor, int selBgRes, int normalBgRes) {
        this.selectedTextColorRes = selTextColor;
        this.unselectedTextColorRes = normalTextColor;
        this.selectedBgRes = selBgRes;
        this.unselectedBgRes = normalBgRes;
    }

    /**
     * Width is given in dp and the height is fixed at 3 dp. LayoutParams here means
     * LinearLayout.LayoutParams, so the cast needs the line's parent in top_view_selector to
     * supply that type.
     */
    public void setLineWidth(Integer width) {
        LayoutParams params = (LayoutParams) bottomLineView.getLayoutParams();
        params.width = BaseActivity.dp2px(getContext(), width);
        params.height = BaseActivity.dp2px(getContext(), 3);
        bottomLineView.setLayoutParams(params);
    }

    public void setText(String name) {
        if (name != null) {
            nameTextView.setText(name);
        }
    }

    public void setTextSize(int textSize) {
        nameTextView.setTextSize(textSize);
    }

    /**
     * Sets only the unselected text color; the selected one comes from setSelectedColors or
     * setColors.
     */
    public void setTextColor(Integer textColor) {
        this.unselectedTextColorRes = textColor;
    }

    public void setSelectedColors(Integer selectedColor, Integer selectedBg) {
        this.selectedTextColorRes = selectedColor;
        this.selectedBgRes = selectedBg;
    }

    public TextView getTv_name() {
        return nameTextView;
    }

    /**
     * Replaces the label reference that setText, setTextSize and setChecked use. The inflated
     * label stays in the layout.
     */
    public void setTv_name(TextView tv_name) {
        this.nameTextView = tv_name;
    }

    public OrderTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.context.getTheme();
        initView();
    }

    public void initView() {
        // The null root drops the layout's own root parameters, and the item is then added to fill
        // this view in both directions.
        View view = LayoutInflater.from(context).inflate(R.layout.top_view_selector, null);
        nameTextView = (TextView) view.findViewById(R.id.tv_name);
        bottomLineView = (TextView) view.findViewById(R.id.tv_bottom);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view, params);
    }


    /**
     * true applies the selected pair: text from selectedTextColorRes and line background from
     * selectedBgRes, with the _F76260 color used for either one left at 0. false applies the
     * unselected pair, falling back to font_color_title for the text and white for the line.
     */
    public void setChecked(boolean iv) {
        if (iv) {
            if (selectedTextColorRes != 0) {
                ColorStateList color = getResources().getColorStateList(selectedTextColorRes);
                nameTextView.setTextColor(color);
            } else {
                ColorStateList color = getResources().getColorStateList(R.color._F76260);
                nameTextView.setTextColor(color);
            }
            if (selectedBgRes != 0) {
                bottomLineView.setBackgroundResource(selectedBgRes);
            } else {
                bottomLineView.setBackgroundResource(R.color._F76260);
            }
        } else {
            if (unselectedTextColorRes != 0) {
                ColorStateList color = getResources().getColorStateList(unselectedTextColorRes);
                nameTextView.setTextColor(color);
            } else {
                ColorStateList color = getResources().getColorStateList(R.color.font_color_title);
                nameTextView.setTextColor(color);
            }
            if (unselectedBgRes != 0) {
                bottomLineView.setBackgroundResource(unselectedBgRes);
            } else {
                bottomLineView.setBackgroundResource(R.color.white);
            }
        }
    }


}

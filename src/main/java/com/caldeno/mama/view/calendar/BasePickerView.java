/*
 * Builds a dialog anchored to the bottom edge from a shared Builder that the subclass builders
 * fill. The subclass constructor then calls addWheel once per column, and each wheel takes an
 * equal share of the row. Colour settings of 0 and sizes that are not positive leave the layout's
 * own look in place. Submit calls onSubmit before dismiss, so the subclass reads the wheel values
 * before the dialog closes.
 */
package com.caldeno.mama.view.calendar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alidao.mama.R;

/**
 * Bottom sheet of the wheel pickers: a bar with cancel, title and submit over a row of wheels.
 * Submit hands the picked values to the subclass, then the sheet closes.
 */
public abstract class BasePickerView extends Dialog {

    /**
     * Kept so that addWheel, which subclass constructors call after this constructor has run, can
     * read the spacing, wrap and text settings.
     */
    protected final Builder<?> params;
    private final LinearLayout wheels;

    protected BasePickerView(Builder<?> params) {
        super(params.context);
        this.params = params;
        // Must come before setContentView, because a window feature has to be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pickerview_base);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Applied after setContentView so the sheet spans the full screen width and takes only its
        // content's height.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wheels = (LinearLayout) findViewById(R.id.optionspicker);
        TextView title = (TextView) findViewById(R.id.tvTitle);
        TextView cancel = (TextView) findViewById(R.id.btnCancel);
        final TextView submit = (TextView) findViewById(R.id.btnSubmit);
        title.setText(params.titleText);
        // A colour of 0, the int default, means unset and keeps the layout's colour; the title
        // size is applied in sp only when positive.
        if (params.titleColor != 0) title.setTextColor(params.titleColor);
        if (params.titleSize > 0) title.setTextSize(TypedValue.COMPLEX_UNIT_SP, params.titleSize);
        if (params.cancelColor != 0) cancel.setTextColor(params.cancelColor);
        if (params.submitColor != 0) submit.setTextColor(params.submitColor);
        // The divider is drawn only between wheels, not at the row's ends.
        if (params.dividerColor != 0) {
            wheels.setDividerDrawable(new ColorDrawable(params.dividerColor));
            wheels.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
    }

    /**
     * Receives the submit button and runs before the dialog is dismissed.
     */
    protected abstract void onSubmit(View v);

    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
        // values change only by scrolling.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(params.cyclic);
        // lineSpacing is in dp and is converted with the screen density, for example 6.5 at
        // density 2.0 gives 13 px above and below; the cast drops any fraction.
        int spacing = (int) (params.lineSpacing * getContext().getResources().getDisplayMetrics().density);
        wheel.setPadding(0, spacing, 0, spacing);
        // NumberPicker's text colour and size setters exist only from API 29, so on older devices
        // the wheels keep their default text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The centre colour takes precedence over the general text colour when both are set.
            int color = params.textColorCenter != 0 ? params.textColorCenter : params.textColor;
            if (color != 0) wheel.setTextColor(color);
            if (params.contentSize > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, params.contentSize,
                        getContext().getResources().getDisplayMetrics()));
            }
        }
        // Width 0 with weight 1 splits the row evenly, so three wheels get a third each.
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Settings shared by the pickers' builders; each setter returns the builder for chaining.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {
        final Context context;
        String titleText = "";
        /**
         * All default to 0, which the dialog reads as unset.
         */
        int titleColor, titleSize, submitColor, cancelColor, textColor, textColorCenter, dividerColor;
        int contentSize;
        float lineSpacing;
        boolean cyclic;

        Builder(Context context) {
            this.context = context;
        }

        public B setTitleText(String titleText) {
            this.titleText = titleText;
            // The unchecked cast holds as long as each subclass passes itself as B, as
            // Builder<Builder> does.
            return (B) this;
        }

        public B setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return (B) this;
        }

        public B setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return (B) this;
        }

        public B setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return (B) this;
        }

        public B setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return (B) this;
        }

        public B setTextColor(int textColor) {
            this.textColor = textColor;
            return (B) this;
        }
    }
}

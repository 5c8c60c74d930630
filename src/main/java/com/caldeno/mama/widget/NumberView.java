/*
 * Counter widget with minus and plus buttons around an editable number. The int field num holds
 * the value. Button clicks change it and call refreshView, which writes it into the text field and
 * notifies the listener. Typing goes the other way: afterTextChanged parses the text and adopts it
 * when it differs from num. Because the setText in refreshView re-enters afterTextChanged, the
 * parsed value then equals num and the round trip stops.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alidao.mama.R;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class NumberView extends RelativeLayout {
    private ImageView plusButton, minusButton;
    private EditText numberEditText;
    /**
     * The minus button never lowers this below 0, but setNum and typed text can set any int, and
     * the plus button has no upper limit.
     */
    private int num = 0;
    private OnNumberChangeListener numberChangeListener = null;
    private Context context;

    /**
     * Only the XML constructor exists, and the layout is attached directly to this view.
     */
    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_numberview, this, true);
        numberEditText = (EditText) findViewById(R.id.tv_num);
        minusButton = (ImageView) findViewById(R.id.iv_del);
        plusButton = (ImageView) findViewById(R.id.iv_add);
        plusButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                num++;
                refreshView();
            }
        });
        minusButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (num > 0) {
                    num--;
                    refreshView();
                }
            }
        });

        numberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and texts of 11 or more characters are ignored. A 10-digit value
                // beyond the int range, such as 9999999999, fails in parseInt and is ignored too.
                if (s.length() < 11 && !StringUtils.isEmpty(s.toString())) {
                    String str = s.toString();
                    // Only the integer part counts
                    if (str.contains(".")) {
                        // For example, "12.7" becomes "12", and refreshView then rewrites the
                        // field as 12.
                        str = str.substring(0, str.indexOf("."));
                    }
                    int i;
                    try {
                        i = Integer.parseInt(str);
                    } catch (NumberFormatException e) {
                        // Text that cannot be parsed, such as "-", stays in the field and num
                        // keeps its old value.
                        return;
                    }
                    // Keeps the cursor at the end after each accepted edit.
                    numberEditText.setSelection(s.length());
                    if (i != num) {
                        num = i;
                        refreshView();
                        if (numberChangeListener != null)
                            numberChangeListener.onNumberChanged(num);
                    }
                }
            }
        });
    }

    public void setOnNumberChangeListener(OnNumberChangeListener listener) {
        // A null listener is ignored, so an existing listener cannot be cleared this way.
        if (listener != null)
            numberChangeListener = listener;
    }

    /**
     * The setText below triggers afterTextChanged, but num already equals the parsed value, so no
     * listener is notified. For example, setNum(5) updates the view without a callback.
     */
    public void setNum(int n) {
        num = n;
        numberEditText.setText("" + num);
        if (num > 0) {
            minusButton.setClickable(true);
        } else {
            minusButton.setClickable(false);
        }
    }

    public int getNum() {
        return num;
    }

    /**
     * Runs after every button click and after a typed value is adopted. It enables the minus
     * button only while num is above 0.
     */
    private void refreshView() {
        LogUtil.log("refreshNum" + num);
        numberEditText.setText("" + num);
        if (num > 0) {
            minusButton.setClickable(true);
        } else {
            minusButton.setClickable(false);
        }
        if (numberChangeListener != null)
            numberChangeListener.onNumberChanged(num);
    }

    /**
     * Passes the flag to both buttons. A later refreshView or setNum resets the minus button's
     * clickability from num.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        plusButton.setClickable(clickable);
        minusButton.setClickable(clickable);
    }

    @Override
    public void setFocusable(boolean focusable) {
        super.setFocusable(focusable);
        minusButton.setFocusable(focusable);
        plusButton.setFocusable(focusable);
    }

    public interface OnNumberChangeListener {
        public void onNumberChanged(int newNum);
    }
}

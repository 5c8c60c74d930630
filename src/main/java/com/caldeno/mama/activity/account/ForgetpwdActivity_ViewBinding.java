/*
 * Wires the forgot-password screen's views into the fields of a ForgetpwdActivity, and later
 * releases them. The constructor looks up each view by its resource id in source and stores it in
 * the target. It sends clicks on the back icon, the security button and the login view to
 * target.click. unbind is the one teardown step: it nulls the target's fields and detaches the
 * three click listeners.
 */
package com.caldeno.mama.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class ForgetpwdActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and this null also marks the binding as already released.
     */
    private ForgetpwdActivity target;

    /**
     * The three clickable views are kept here only so unbind can detach their listeners after the
     * target's own fields are nulled.
     */
    private View viewIvBack;
    private View viewBtnSectuity;
    private View viewBtnLogin;
    @UiThread
    public ForgetpwdActivity_ViewBinding(final ForgetpwdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'click'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        // The back icon, the security button and the login view all get a debouncing listener that
        // calls the same target.click(v), so click must tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.iv_line2 = Utils.findRequiredViewAsType(source, R.id.iv_line2, "field 'iv_line2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_sectuity, "field 'btn_sectuity' and method 'click'");
        target.btn_sectuity = Utils.castView(view, R.id.btn_sectuity, "field 'btn_sectuity'", Button.class);
        viewBtnSectuity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.et_sectuity = Utils.findRequiredViewAsType(source, R.id.et_sectuity, "field 'et_sectuity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'click'");
        // The btn_login field is a TextView, so the layout view under this id only has to be a
        // TextView or a subclass of it.
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", TextView.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetpwdActivity target = this.target;
        // A second call to unbind throws here, because the first call has already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.et_phone = null;
        target.iv_line2 = null;
        target.btn_sectuity = null;
        target.et_sectuity = null;
        target.btn_login = null;

        // Detaching the listeners drops the anonymous classes that still hold the final target
        // reference from the constructor.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtnSectuity.setOnClickListener(null);
        viewBtnSectuity = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
    }
}

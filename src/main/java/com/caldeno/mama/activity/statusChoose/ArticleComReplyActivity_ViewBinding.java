/*
 * Connects ArticleComReplyActivity's view fields to the views in a layout and sends their clicks
 * back to the activity. The constructor looks up each id under the source view, casts the view to
 * the declared type and stores it on the activity. Three of these views (close, send and bottom
 * comment) also get a click listener that forwards to the activity's single onViewClicked. Those
 * three views are kept in fields so that unbind can later detach their listeners. unbind may run
 * only once, after the constructor, and it clears the references on both sides.
 */
package com.caldeno.mama.activity.statusChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;

public class ArticleComReplyActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, and that null also marks the bindings as
     * already cleared.
     */
    private ArticleComReplyActivity target;

    /**
     * These views are kept only so that unbind can remove their listeners after the activity's own
     * fields have been set to null.
     */
    private View closeView;
    private View sendView;
    private View bottomCommentView;

    @UiThread
    public ArticleComReplyActivity_ViewBinding(final ArticleComReplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method when the id is missing
        // from the layout, so a renamed id fails at bind time instead of showing up later as a
        // null field.
        view = Utils.findRequiredView(source, R.id.mLlClose, "field 'mLlClose' and method 'onViewClicked'");
        target.mLlClose = Utils.castView(view, R.id.mLlClose, "field 'mLlClose'", LinearLayout.class);
        closeView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one is
        // handled. All three views share onViewClicked, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTxtTitleRetryNum = Utils.findRequiredViewAsType(source, R.id.mTxtTitleRetryNum, "field 'mTxtTitleRetryNum'", TextView.class);
        target.mTitleReply = Utils.findRequiredViewAsType(source, R.id.mTitleReply, "field 'mTitleReply'", RelativeLayout.class);
        target.mRvReply = Utils.findRequiredViewAsType(source, R.id.mRvReply, "field 'mRvReply'", ListView.class);
        target.mEtCommentInput = Utils.findRequiredViewAsType(source, R.id.mEtCommentInput, "field 'mEtCommentInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mTxtSend, "field 'mTxtSend' and method 'onViewClicked'");
        target.mTxtSend = Utils.castView(view, R.id.mTxtSend, "field 'mTxtSend'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlInput = Utils.findRequiredViewAsType(source, R.id.mRlInput, "field 'mRlInput'", RelativeLayout.class);
        target.mRlSolid = Utils.findRequiredViewAsType(source, R.id.mRlSolid, "field 'mRlSolid'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mRlBottomComment, "field 'mRlBottomComment' and method 'onViewClicked'");
        target.mRlBottomComment = Utils.castView(view, R.id.mRlBottomComment, "field 'mRlBottomComment'", RelativeLayout.class);
        bottomCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlSecondReply = Utils.findRequiredViewAsType(source, R.id.mRlSecondReply, "field 'mRlSecondReply'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleComReplyActivity target = this.target;
        // A second call finds target already null and throws here instead of quietly clearing
        // everything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlClose = null;
        target.mTxtTitleRetryNum = null;
        target.mTitleReply = null;
        target.mRvReply = null;
        target.mEtCommentInput = null;
        target.mTxtSend = null;
        target.mRlInput = null;
        target.mRlSolid = null;
        target.mRlBottomComment = null;
        target.mRlSecondReply = null;

        // The anonymous listeners hold the activity, so they are removed from the kept views
        // rather than left attached.
        closeView.setOnClickListener(null);
        closeView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        bottomCommentView.setOnClickListener(null);
        bottomCommentView = null;
    }
}

/*
 * Fills ArticleDetailActivity's twenty view fields from a layout and wires click handling for two
 * of them. The constructor finds each id under the source view and checks it against the declared
 * type, which includes custom types such as the title bar, the observable scroll view and the list
 * view. Only the send text and the solid container get listeners, and both forward to the
 * activity's onViewClicked. Other bound views, such as the bottom comment layout, get no click
 * handling from this class. unbind undoes all of this once: it nulls every field and then detaches
 * the two listeners through the kept views.
 */
package com.caldeno.mama.activity.statusChoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.ObservableScrollView;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. It becomes null after unbind, and a second unbind call
     * checks for that null.
     */
    private ArticleDetailActivity target;

    /**
     * These are the only two views given listeners here. They are kept so that unbind can clear
     * those listeners.
     */
    private View sendView;
    private View solidView;

    @UiThread
    public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines the lookup and the cast. It throws if the id is missing
        // or if the view in the layout is not of the given class, so the layout and these types
        // must change together.
        target.mTitleArticleDetail = Utils.findRequiredViewAsType(source, R.id.mTitleArticleDetail, "field 'mTitleArticleDetail'", MyTitleView.class);
        target.mEtCommentInput = Utils.findRequiredViewAsType(source, R.id.mEtCommentInput, "field 'mEtCommentInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mTxtSend, "field 'mTxtSend' and method 'onViewClicked'");
        target.mTxtSend = Utils.castView(view, R.id.mTxtSend, "field 'mTxtSend'", TextView.class);
        sendView = view;
        // The listener drops rapid repeat clicks and hands the view to onViewClicked, which must
        // branch on the view id because the solid container uses the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlInput = Utils.findRequiredViewAsType(source, R.id.mRlInput, "field 'mRlInput'", RelativeLayout.class);
        target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.mIvCollect, "field 'mIvCollect'", ImageView.class);
        target.mIvZan = Utils.findRequiredViewAsType(source, R.id.mIvZan, "field 'mIvZan'", ImageView.class);
        // mRlSolid is cast to LinearLayout, while the separate mRlSolidLayout is cast to
        // RelativeLayout. Changing the layout element's class without changing the matching type
        // here makes castView throw.
        view = Utils.findRequiredView(source, R.id.mRlSolid, "field 'mRlSolid' and method 'onViewClicked'");
        target.mRlSolid = Utils.castView(view, R.id.mRlSolid, "field 'mRlSolid'", LinearLayout.class);
        solidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlSolidLayout = Utils.findRequiredViewAsType(source, R.id.mRlSolidLayout, "field 'mRlSolidLayout'", RelativeLayout.class);
        target.mRlBottomComment = Utils.findRequiredViewAsType(source, R.id.mRlBottomComment, "field 'mRlBottomComment'", RelativeLayout.class);
        target.mIvArticleDetailAvatar = Utils.findRequiredViewAsType(source, R.id.mIvArticleDetailAvatar, "field 'mIvArticleDetailAvatar'", SimpleDraweeView.class);
        target.mLlArticleContainer = Utils.findRequiredViewAsType(source, R.id.mLlArticleContainer, "field 'mLlArticleContainer'", LinearLayout.class);
        target.mLvCommentList = Utils.findRequiredViewAsType(source, R.id.mLvCommentList, "field 'mLvCommentList'", MyListview.class);
        target.mRlArticleContainer = Utils.findRequiredViewAsType(source, R.id.mRlArticleContainer, "field 'mRlArticleContainer'", LinearLayout.class);
        target.mRlArtDetailNormal = Utils.findRequiredViewAsType(source, R.id.mRlArtDetailNormal, "field 'mRlArtDetailNormal'", RelativeLayout.class);
        target.mTxtDetailTitle = Utils.findRequiredViewAsType(source, R.id.mTxtDetailTitle, "field 'mTxtDetailTitle'", TextView.class);
        target.mTxtMainTitle = Utils.findRequiredViewAsType(source, R.id.mTxtMainTitle, "field 'mTxtMainTitle'", TextView.class);
        target.mIvOrderState = Utils.findRequiredViewAsType(source, R.id.mIvOrderState, "field 'mIvOrderState'", ImageView.class);
        target.mSvArticleDetail = Utils.findRequiredViewAsType(source, R.id.mSvArticleDetail, "field 'mSvArticleDetail'", ObservableScrollView.class);
        target.mRlTopLayoyt = Utils.findRequiredViewAsType(source, R.id.mRlTopLayoyt, "field 'mRlTopLayoyt'", RelativeLayout.class);
        target.mIvZanLarger = Utils.findRequiredViewAsType(source, R.id.mIvZanLarger, "field 'mIvZanLarger'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleDetailActivity target = this.target;
        // Calling unbind twice throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleArticleDetail = null;
        target.mEtCommentInput = null;
        target.mTxtSend = null;
        target.mRlInput = null;
        target.mIvCollect = null;
        target.mIvZan = null;
        target.mRlSolid = null;
        target.mRlSolidLayout = null;
        target.mRlBottomComment = null;
        target.mIvArticleDetailAvatar = null;
        target.mLlArticleContainer = null;
        target.mLvCommentList = null;
        target.mRlArticleContainer = null;
        target.mRlArtDetailNormal = null;
        target.mTxtDetailTitle = null;
        target.mTxtMainTitle = null;
        target.mIvOrderState = null;
        target.mSvArticleDetail = null;
        target.mRlTopLayoyt = null;
        target.mIvZanLarger = null;

        // The listeners are detached last. The kept views are separate references, so nulling the
        // activity's fields above does not remove these listeners.
        sendView.setOnClickListener(null);
        sendView = null;
        solidView.setOnClickListener(null);
        solidView = null;
    }
}

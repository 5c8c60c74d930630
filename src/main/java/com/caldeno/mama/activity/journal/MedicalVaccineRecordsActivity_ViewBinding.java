/*
 * Wires the vaccine-records screen's views into the fields of a MedicalVaccineRecordsActivity and
 * routes clicks on five of them to its onViewClicked method, then undoes both in unbind. The
 * constructor looks up each required view in the source hierarchy by id and casts it to the
 * field's type. For each clickable view it also keeps the view in a private field, so that unbind
 * can later detach its listener. unbind works once only: it nulls the target reference first, so a
 * second call throws IllegalStateException, and then it clears every target field and every stored
 * listener.
 */
package com.caldeno.mama.activity.journal;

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
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;

public class MedicalVaccineRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private MedicalVaccineRecordsActivity target;

    /**
     * These hold only the views that got a click listener, so that unbind can remove those
     * listeners; the target's own fields are cleared separately.
     */
    private View viewRecordsSync;
    private View viewRecordsRangeClick;
    private View viewRecordsSyncClick;
    private View viewOtherTwoRangeClick;
    private View viewRecordsNoticeOtherTwo;

    @UiThread
    public MedicalVaccineRecordsActivity_ViewBinding(final MedicalVaccineRecordsActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view between its lookup and its listener registration.
        View view;
        target.mTitleRecords = Utils.findRequiredViewAsType(source, R.id.mTitleRecords, "field 'mTitleRecords'", MyTitleView.class);
        target.mEtRecordsInput = Utils.findRequiredViewAsType(source, R.id.mEtRecordsInput, "field 'mEtRecordsInput'", EditText.class);
        target.mGvRecordsImages = Utils.findRequiredViewAsType(source, R.id.mGvRecordsImages, "field 'mGvRecordsImages'", MyGridView.class);
        target.mTxtRecordsRange = Utils.findRequiredViewAsType(source, R.id.mTxtRecordsRange, "field 'mTxtRecordsRange'", TextView.class);
        target.mTxtMedicalRange = Utils.findRequiredViewAsType(source, R.id.mTxtMedicalRange, "field 'mTxtMedicalRange'", TextView.class);
        // The message names both the field and the handler, so a failed lookup says what depends
        // on it. The view is cast separately because the untyped view is still needed for the
        // listener.
        view = Utils.findRequiredView(source, R.id.mRlRecordsRangeClick, "field 'mRlRecordsRangeClick' and method 'onViewClicked'");
        target.mRlRecordsRangeClick = Utils.castView(view, R.id.mRlRecordsRangeClick, "field 'mRlRecordsRangeClick'", RelativeLayout.class);
        viewRecordsRangeClick = view;
        // DebouncingOnClickListener drops clicks that follow too closely on one already handled.
        // All five clickable views share onViewClicked, which tells them apart by the View passed
        // in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvRecordsSync, "field 'mIvRecordsSync' and method 'onViewClicked'");
        target.mIvRecordsSync = Utils.castView(view, R.id.mIvRecordsSync, "field 'mIvRecordsSync'", ImageView.class);
        viewRecordsSync = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRlRecordsSyncClick, "field 'mRlRecordsSyncClick' and method 'onViewClicked'");
        target.mRlRecordsSyncClick = Utils.castView(view, R.id.mRlRecordsSyncClick, "field 'mRlRecordsSyncClick'", RelativeLayout.class);
        viewRecordsSyncClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTxtRecordsCircle = Utils.findRequiredViewAsType(source, R.id.mTxtRecordsCircle, "field 'mTxtRecordsCircle'", TextView.class);
        // Bound as a field only, with no listener here, unlike the other layouts whose names end
        // in Click.
        target.mRlRecordsCircleClick = Utils.findRequiredViewAsType(source, R.id.mRlRecordsCircleClick, "field 'mRlRecordsCircleClick'", RelativeLayout.class);
        target.mLlSyncLayout = Utils.findRequiredViewAsType(source, R.id.mLlSyncLayout, "field 'mLlSyncLayout'", LinearLayout.class);
        target.mTxtNoticeDateTime = Utils.findRequiredViewAsType(source, R.id.mTxtNoticeDateTime, "field 'mTxtNoticeDateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mIvRecordsNoticeOtherTwo, "field 'mIvRecordsNoticeOtherTwo' and method 'onViewClicked'");
        target.mIvRecordsNoticeOtherTwo = Utils.castView(view, R.id.mIvRecordsNoticeOtherTwo, "field 'mIvRecordsNoticeOtherTwo'", ImageView.class);
        viewRecordsNoticeOtherTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mRlOtherTwoRangeClick, "field 'mRlOtherTwoRangeClick' and method 'onViewClicked'");
        target.mRlOtherTwoRangeClick = Utils.castView(view, R.id.mRlOtherTwoRangeClick, "field 'mRlOtherTwoRangeClick'", RelativeLayout.class);
        viewOtherTwoRangeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlOtherTwoLayout = Utils.findRequiredViewAsType(source, R.id.mLlOtherTwoLayout, "field 'mLlOtherTwoLayout'", LinearLayout.class);
        target.mLlLine = Utils.findRequiredViewAsType(source, R.id.mLlLine, "field 'mLlLine'", LinearLayout.class);
        target.iv_image3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'iv_image3'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalVaccineRecordsActivity target = this.target;
        // Because this.target is cleared before the fields, a second call always reaches this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree.
        target.mTitleRecords = null;
        target.mEtRecordsInput = null;
        target.mGvRecordsImages = null;
        target.mTxtRecordsRange = null;
        target.mTxtMedicalRange = null;
        target.mRlRecordsRangeClick = null;
        target.mIvRecordsSync = null;
        target.mRlRecordsSyncClick = null;
        target.mTxtRecordsCircle = null;
        target.mRlRecordsCircleClick = null;
        target.mLlSyncLayout = null;
        target.mTxtNoticeDateTime = null;
        target.mIvRecordsNoticeOtherTwo = null;
        target.mRlOtherTwoRangeClick = null;
        target.mLlOtherTwoLayout = null;
        target.mLlLine = null;
        target.iv_image3 = null;

        // The anonymous listeners capture the target activity, so they are detached before the
        // stored views are released.
        viewRecordsRangeClick.setOnClickListener(null);
        viewRecordsRangeClick = null;
        viewRecordsSync.setOnClickListener(null);
        viewRecordsSync = null;
        viewRecordsSyncClick.setOnClickListener(null);
        viewRecordsSyncClick = null;
        viewRecordsNoticeOtherTwo.setOnClickListener(null);
        viewRecordsNoticeOtherTwo = null;
        viewOtherTwoRangeClick.setOnClickListener(null);
        viewOtherTwoRangeClick = null;
    }
}

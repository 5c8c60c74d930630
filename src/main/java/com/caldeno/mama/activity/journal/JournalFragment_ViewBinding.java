/*
 * Fills ten view fields of JournalFragment from the views in source, looking each one up by id and
 * checking its class, and unbind sets all ten back to null. The fields are three pairs of
 * OrderTopView and LinearLayout, a header text and image, a title layout and an XListView. No
 * click listeners are attached, so unbinding only clears fields.
 */
package com.caldeno.mama.activity.journal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.widget.OrderTopView;
import com.caldeno.mama.widget.XListView;

public class JournalFragment_ViewBinding implements Unbinder {
  private JournalFragment target;

  /**
   * The binding keeps the target so unbind can clear the same fields later; the annotation marks
   * the constructor for the UI thread.
   */
  @UiThread
  public JournalFragment_ViewBinding(JournalFragment target, View source) {
    this.target = target;

    target.otpCurrentEntry1 = Utils.findRequiredViewAsType(source, R.id.otpCurrentEntry1, "field 'otpCurrentEntry1'", OrderTopView.class);
    target.llCurrentEntry1 = Utils.findRequiredViewAsType(source, R.id.llCurrentEntry1, "field 'llCurrentEntry1'", LinearLayout.class);
    target.otpMedicalRecords1 = Utils.findRequiredViewAsType(source, R.id.otpMedicalRecords1, "field 'otpMedicalRecords1'", OrderTopView.class);
    target.llMedicalRecords1 = Utils.findRequiredViewAsType(source, R.id.llMedicalRecords1, "field 'llMedicalRecords1'", LinearLayout.class);
    target.otpVaccinationRecord1 = Utils.findRequiredViewAsType(source, R.id.otpVaccinationRecord1, "field 'otpVaccinationRecord1'", OrderTopView.class);
    target.llVaccinationRecord1 = Utils.findRequiredViewAsType(source, R.id.llVaccinationRecord1, "field 'llVaccinationRecord1'", LinearLayout.class);
    target.tvJournalHearderTime = Utils.findRequiredViewAsType(source, R.id.tvJournalHearderTime, "field 'tvJournalHearderTime'", TextView.class);
    target.ivJournalHearderCandler = Utils.findRequiredViewAsType(source, R.id.ivJournalHearderCandler, "field 'ivJournalHearderCandler'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    // This is the one field whose name differs from its id: itemListView is looked up with
    // xl_content1.
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.xl_content1, "field 'itemListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JournalFragment target = this.target;
    // The first unbind clears target, so calling unbind again throws rather than touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpCurrentEntry1 = null;
    target.llCurrentEntry1 = null;
    target.otpMedicalRecords1 = null;
    target.llMedicalRecords1 = null;
    target.otpVaccinationRecord1 = null;
    target.llVaccinationRecord1 = null;
    target.tvJournalHearderTime = null;
    target.ivJournalHearderCandler = null;
    target.llTitle = null;
    target.itemListView = null;
  }
}

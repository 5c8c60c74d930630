/*
 * Fills the view fields of a NurseDetailNomalFragment from views found by id under a source view,
 * wires one click handler, and later undoes both. The constructor fetches each required view and
 * assigns it to the matching field of the target. It also keeps the ivQuestion view in
 * ivQuestionView so that unbind can detach its listener. unbind clears the stored target before
 * anything else, so it can succeed only once per binding. A second call throws
 * IllegalStateException.
 */
package com.caldeno.mama.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alidao.mama.R;
import com.caldeno.mama.view.HeptagonView;
import com.caldeno.mama.widget.HorizontalListView;

public class NurseDetailNomalFragment_ViewBinding implements Unbinder {
  /**
   * The object whose fields get filled; it is set to null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private NurseDetailNomalFragment target;

  /**
   * Kept separately because unbind nulls target.ivQuestion, yet still needs the view to remove its
   * click listener.
   */
  private android.view.View ivQuestionView;

  @UiThread
  public NurseDetailNomalFragment_ViewBinding(final NurseDetailNomalFragment target, View source) {
    this.target = target;

    // Scratch variable, used only for ivQuestion, which needs both a typed field and a listener on
    // the same view.
    View view;
    target.tvShengao = Utils.findRequiredViewAsType(source, R.id.tvShengao, "field 'tvShengao'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvShengxiao = Utils.findRequiredViewAsType(source, R.id.tvShengxiao, "field 'tvShengxiao'", TextView.class);
    target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tvXingzuo, "field 'tvXingzuo'", TextView.class);
    target.tvWenhua = Utils.findRequiredViewAsType(source, R.id.tvWenhua, "field 'tvWenhua'", TextView.class);
    target.tvGongling = Utils.findRequiredViewAsType(source, R.id.tvGongling, "field 'tvGongling'", TextView.class);
    target.tvHuji = Utils.findRequiredViewAsType(source, R.id.tvHuji, "field 'tvHuji'", TextView.class);
    target.tvPutonghua = Utils.findRequiredViewAsType(source, R.id.tvPutonghua, "field 'tvPutonghua'", TextView.class);
    target.llZiliao = Utils.findRequiredViewAsType(source, R.id.llZiliao, "field 'llZiliao'", LinearLayout.class);
    target.tvJingyan = Utils.findRequiredViewAsType(source, R.id.tvJingyan, "field 'tvJingyan'", TextView.class);
    target.htvJineng = Utils.findRequiredViewAsType(source, R.id.htvJineng, "field 'htvJineng'", HeptagonView.class);
    target.llJiNeng = Utils.findRequiredViewAsType(source, R.id.llJiNeng, "field 'llJiNeng'", LinearLayout.class);
    target.llZhengshu = Utils.findRequiredViewAsType(source, R.id.llZhengshu, "field 'llZhengshu'", LinearLayout.class);
    target.hlvZhengshu = Utils.findRequiredViewAsType(source, R.id.hlvZhengshu, "field 'hlvZhengshu'", HorizontalListView.class);
    target.llSeezhengshu = Utils.findRequiredViewAsType(source, R.id.llSeezhengshu, "field 'llSeezhengshu'", LinearLayout.class);
    target.llSeeFuwu = Utils.findRequiredViewAsType(source, R.id.llSeeFuwu, "field 'llSeeFuwu'", LinearLayout.class);
    target.tvFuwuTitle = Utils.findRequiredViewAsType(source, R.id.tvFuwuTitle, "field 'tvFuwuTitle'", TextView.class);
    target.tvFuwuContent = Utils.findRequiredViewAsType(source, R.id.tvFuwuContent, "field 'tvFuwuContent'", TextView.class);
    target.ivFuwuMore = Utils.findRequiredViewAsType(source, R.id.ivFuwuMore, "field 'ivFuwuMore'", ImageView.class);
    target.llFuwu = Utils.findRequiredViewAsType(source, R.id.llFuwu, "field 'llFuwu'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.llAll, "field 'llAll'", LinearLayout.class);
    target.tvSeeJineng = Utils.findRequiredViewAsType(source, R.id.tvSeeJineng, "field 'tvSeeJineng'", TextView.class);
    target.llJineng = Utils.findRequiredViewAsType(source, R.id.llJineng, "field 'llJineng'", LinearLayout.class);
    target.llWorkExper = Utils.findRequiredViewAsType(source, R.id.llWorkExper, "field 'llWorkExper'", LinearLayout.class);
    // Fetched untyped first so the one view can be cast into the field and also given the
    // listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.ivQuestion, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    ivQuestionView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the target captured by the constructor parameter, not this.target; unbind removes
        // this listener, so it cannot fire after unbinding.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the old target's fields are
    // still reachable.
    NurseDetailNomalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the target stops referencing views after
    // unbinding.
    target.tvShengao = null;
    target.tvAge = null;
    target.tvShengxiao = null;
    target.tvXingzuo = null;
    target.tvWenhua = null;
    target.tvGongling = null;
    target.tvHuji = null;
    target.tvPutonghua = null;
    target.llZiliao = null;
    target.tvJingyan = null;
    target.htvJineng = null;
    target.llJiNeng = null;
    target.llZhengshu = null;
    target.hlvZhengshu = null;
    target.llSeezhengshu = null;
    target.llSeeFuwu = null;
    target.tvFuwuTitle = null;
    target.tvFuwuContent = null;
    target.ivFuwuMore = null;
    target.llFuwu = null;
    target.llAll = null;
    target.tvSeeJineng = null;
    target.llJineng = null;
    target.llWorkExper = null;
    target.ivQuestion = null;

    // The listener is detached before the reference is dropped; otherwise the view would keep the
    // anonymous listener, and through it the target.
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
  }
}

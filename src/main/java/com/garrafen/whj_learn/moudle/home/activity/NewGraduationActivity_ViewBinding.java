/*
 * Connects the view fields of NewGraduationActivity to the views of its layout and later releases
 * them, through ButterKnife's Unbinder contract. The constructor resolves each id in source and
 * writes the typed view into the matching field of target. unbind() reverses this by nulling the
 * same fields. Only one unbind() call is allowed per binding instance, because the first call
 * clears the target reference.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class NewGraduationActivity_ViewBinding implements Unbinder {
  private NewGraduationActivity target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which fails when an id is absent from
   * source or holds a view of the wrong class. The quoted field name is what that failure message
   * reports. The three re_ ids must hold RelativeLayouts and the rest must hold TextViews.
   */
  @UiThread
  public NewGraduationActivity_ViewBinding(NewGraduationActivity target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvExam = Utils.findRequiredViewAsType(source, R.id.tv_exam, "field 'tvExam'", TextView.class);
    target.reTrain = Utils.findRequiredViewAsType(source, R.id.re_train, "field 'reTrain'", RelativeLayout.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tvExam1 = Utils.findRequiredViewAsType(source, R.id.tv_exam_1, "field 'tvExam1'", TextView.class);
    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_2, "field 'tvBtn2'", TextView.class);
    target.reExamProgress = Utils.findRequiredViewAsType(source, R.id.re_exam_progress, "field 'reExamProgress'", RelativeLayout.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvBtn3 = Utils.findRequiredViewAsType(source, R.id.tv_btn_3, "field 'tvBtn3'", TextView.class);
    target.reGraduation = Utils.findRequiredViewAsType(source, R.id.re_graduation, "field 'reGraduation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGraduationActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tvTime = null;
    target.tv3 = null;
    target.tvExam = null;
    target.reTrain = null;
    target.tv6 = null;
    target.tvExam1 = null;
    target.tvBtn2 = null;
    target.reExamProgress = null;
    target.tv5 = null;
    target.tvOk = null;
    target.tvBtn3 = null;
    target.reGraduation = null;
  }
}

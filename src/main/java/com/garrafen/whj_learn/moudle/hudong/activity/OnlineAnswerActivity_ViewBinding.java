/*
 * Connects OnlineAnswerActivity's annotated view fields to views in a given root. The constructor
 * looks each one up by id and assigns it, and unbind sets them all back to null so the activity no
 * longer holds the views.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class OnlineAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private OnlineAnswerActivity target;

  @UiThread
  public OnlineAnswerActivity_ViewBinding(OnlineAnswerActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, so a layout lacking any of
    // these views fails here rather than later through a null field.
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    // The three underline views are plain View fields, so they are fetched without a type check,
    // while the other fields are checked against their declared class.
    target.vQuestion = Utils.findRequiredView(source, R.id.v_question, "field 'vQuestion'");
    target.clQuestion = Utils.findRequiredViewAsType(source, R.id.cl_question, "field 'clQuestion'", ConstraintLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.vAnswer = Utils.findRequiredView(source, R.id.v_answer, "field 'vAnswer'");
    target.clAnswer = Utils.findRequiredViewAsType(source, R.id.cl_answer, "field 'clAnswer'", ConstraintLayout.class);
    target.tvClassicproblem = Utils.findRequiredViewAsType(source, R.id.tv_classicproblem, "field 'tvClassicproblem'", TextView.class);
    target.vClassicproblem = Utils.findRequiredView(source, R.id.v_classicproblem, "field 'vClassicproblem'");
    target.clClassicproblem = Utils.findRequiredViewAsType(source, R.id.cl_classicproblem, "field 'clClassicproblem'", ConstraintLayout.class);
    target.newMsgVp = Utils.findRequiredViewAsType(source, R.id.newMsgVp, "field 'newMsgVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAnswerActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbar = null;
    target.tvQuestion = null;
    target.vQuestion = null;
    target.clQuestion = null;
    target.tvAnswer = null;
    target.vAnswer = null;
    target.clAnswer = null;
    target.tvClassicproblem = null;
    target.vClassicproblem = null;
    target.clClassicproblem = null;
    target.newMsgVp = null;
  }
}

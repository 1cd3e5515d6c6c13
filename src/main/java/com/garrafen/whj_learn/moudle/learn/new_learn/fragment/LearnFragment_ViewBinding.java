/*
 * Links LearnFragment's annotated view fields to views in the inflated layout and clears them
 * again on unbind. The constructor fills each field by resource id, checking the view class where
 * a specific type is declared. unbind nulls the same fields so the fragment holds no views once
 * the binding is released.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class LearnFragment_ViewBinding implements Unbinder {
  private LearnFragment target;

  @UiThread
  public LearnFragment_ViewBinding(LearnFragment target, View source) {
    this.target = target;

    target.tvNojoin = Utils.findRequiredViewAsType(source, R.id.tv_nojoin, "field 'tvNojoin'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.newMsgVp = Utils.findRequiredViewAsType(source, R.id.newMsgVp, "field 'newMsgVp'", ViewPager.class);
    target.clNojoin = Utils.findRequiredViewAsType(source, R.id.cl_nojoin, "field 'clNojoin'", ConstraintLayout.class);
    target.clJoin = Utils.findRequiredViewAsType(source, R.id.cl_join, "field 'clJoin'", ConstraintLayout.class);
    target.vNojoin = Utils.findRequiredView(source, R.id.v_nojoin, "field 'vNojoin'");
    target.vJoin = Utils.findRequiredView(source, R.id.v_join, "field 'vJoin'");
    target.cltrain = Utils.findRequiredViewAsType(source, R.id.cl_train, "field 'cltrain'", ConstraintLayout.class);
    target.vTrain = Utils.findRequiredView(source, R.id.v_train, "field 'vTrain'");
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
    target.tvNotrain = Utils.findRequiredViewAsType(source, R.id.tv_notrain, "field 'tvNotrain'", TextView.class);
    target.vNotrain = Utils.findRequiredView(source, R.id.v_notrain, "field 'vNotrain'");
    target.clNotrain = Utils.findRequiredViewAsType(source, R.id.cl_notrain, "field 'clNotrain'", ConstraintLayout.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnFragment target = this.target;
    // The reference is cleared before the fields are nulled, so a second unbind throws instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order; add any new binding to both lists.
    target.tvNojoin = null;
    target.tvJoin = null;
    target.newMsgVp = null;
    target.clNojoin = null;
    target.clJoin = null;
    target.vNojoin = null;
    target.vJoin = null;
    target.cltrain = null;
    target.vTrain = null;
    target.tvTrain = null;
    target.tvNotrain = null;
    target.vNotrain = null;
    target.clNotrain = null;
    target.horizontalScrollView = null;
  }
}

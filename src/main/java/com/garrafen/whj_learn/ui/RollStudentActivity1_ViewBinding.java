/*
 * Butter Knife binding for RollStudentActivity1. The constructor looks up the required
 * RecyclerView with id recy in the source view and stores it in the activity's rv field. unbind
 * clears that field and the target, and a second call throws IllegalStateException.
 */
package com.garrafen.whj_learn.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class RollStudentActivity1_ViewBinding implements Unbinder {
  private RollStudentActivity1 target;

  @UiThread
  public RollStudentActivity1_ViewBinding(RollStudentActivity1 target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.recy, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollStudentActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}

/*
 * Binds the two views of GraduationExamActivity from its inflated layout and releases them again
 * in unbind.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class GraduationExamActivity_ViewBinding implements Unbinder {
  private GraduationExamActivity target;

  @UiThread
  public GraduationExamActivity_ViewBinding(GraduationExamActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing, so recy and empty are non-null once construction
    // succeeds.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GraduationExamActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.empty = null;
  }
}

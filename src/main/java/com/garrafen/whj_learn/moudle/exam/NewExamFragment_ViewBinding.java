/*
 * Binds the fragment's tool bar layout from the root view and nulls it on unbind; a second unbind
 * throws because the target is already cleared.
 */
package com.garrafen.whj_learn.moudle.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class NewExamFragment_ViewBinding implements Unbinder {
  private NewExamFragment target;

  @UiThread
  public NewExamFragment_ViewBinding(NewExamFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing; initView hides this view without a null check.
    target.toolRe = Utils.findRequiredViewAsType(source, R.id.tool_re, "field 'toolRe'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRe = null;
  }
}

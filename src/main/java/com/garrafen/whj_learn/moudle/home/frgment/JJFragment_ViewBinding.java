/*
 * Binds JJFragment's tvContent field to the tv_content view of the given source, and throws if
 * that view is absent or is not a TextView. unbind nulls the field again, and a second unbind
 * throws IllegalStateException because target is already cleared.
 */
package com.garrafen.whj_learn.moudle.home.frgment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class JJFragment_ViewBinding implements Unbinder {
  private JJFragment target;

  @UiThread
  public JJFragment_ViewBinding(JJFragment target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JJFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}

/*
 * Binds SurceyActivityDetaila2's WebView field to the view with id wv and nulls it on unbind.
 * Binding throws if that view is missing or is not a WebView, and unbinding twice throws.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class SurceyActivityDetaila2_ViewBinding implements Unbinder {
  private SurceyActivityDetaila2 target;

  @UiThread
  public SurceyActivityDetaila2_ViewBinding(SurceyActivityDetaila2 target, View source) {
    this.target = target;

    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurceyActivityDetaila2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.wv = null;
  }
}

/*
 * Binds EPDeatilActivity's WebView field to the R.id.wv view and clears it on unbind. A second
 * unbind throws because target is cleared on the first.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class EPDeatilActivity_ViewBinding implements Unbinder {
  private EPDeatilActivity target;

  @UiThread
  public EPDeatilActivity_ViewBinding(EPDeatilActivity target, View source) {
    this.target = target;

    // Fails with an exception that names field 'wv' if the layout lacks R.id.wv or that view is
    // not a WebView.
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv = null;
  }
}

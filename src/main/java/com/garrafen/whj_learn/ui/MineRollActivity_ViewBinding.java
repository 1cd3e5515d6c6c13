/*
 * Binds the rv and srl fields of a MineRollActivity to their views and clears them on unbind.
 */
package com.garrafen.whj_learn.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineRollActivity_ViewBinding implements Unbinder {
  private MineRollActivity target;

  @UiThread
  public MineRollActivity_ViewBinding(MineRollActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, so binding stops at the
    // first bad view.
    target.rv = Utils.findRequiredViewAsType(source, R.id.recy, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRollActivity target = this.target;
    // Unbinding twice throws, because the first call sets the target reference to null before it
    // clears the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}

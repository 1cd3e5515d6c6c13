/*
 * Binds the course schedule screen's list and empty-state text to its fields, and sets them back
 * to null in unbind.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class UnderTrainClassDetailActivity_ViewBinding implements Unbinder {
  private UnderTrainClassDetailActivity target;

  @UiThread
  public UnderTrainClassDetailActivity_ViewBinding(UnderTrainClassDetailActivity target,
      View source) {
    this.target = target;

    // Either lookup throws an exception naming the field if the layout lacks the id or the view
    // has the wrong type.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderTrainClassDetailActivity target = this.target;
    // Calling unbind a second time fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy = null;
    target.tv_empty = null;
  }
}

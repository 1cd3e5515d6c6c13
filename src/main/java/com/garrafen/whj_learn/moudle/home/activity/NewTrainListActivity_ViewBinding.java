/*
 * Binds the RecyclerView and the empty-state view of NewTrainListActivity from its layout, and
 * nulls them again in unbind(), which may run only once per instance. rv is type-checked as a
 * RecyclerView, while empty_view is taken as a plain View of any class.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class NewTrainListActivity_ViewBinding implements Unbinder {
  private NewTrainListActivity target;

  @UiThread
  public NewTrainListActivity_ViewBinding(NewTrainListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTrainListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.empty = null;
  }
}

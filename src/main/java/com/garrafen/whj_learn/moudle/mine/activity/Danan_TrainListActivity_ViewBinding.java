/*
 * ButterKnife binding for Danan_TrainListActivity. The constructor finds four views by id under
 * the root and assigns them to the activity's fields, and unbind nulls those fields.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class Danan_TrainListActivity_ViewBinding implements Unbinder {
  private Danan_TrainListActivity target;

  @UiThread
  public Danan_TrainListActivity_ViewBinding(Danan_TrainListActivity target, View source) {
    this.target = target;

    target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
    target.empText = Utils.findRequiredViewAsType(source, R.id.empText, "field 'empText'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The empty-state container is stored as a plain View, so no type cast is checked for it.
    target.empty = Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Danan_TrainListActivity target = this.target;
    // A repeated unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empImg = null;
    target.empText = null;
    target.rv = null;
    target.empty = null;
  }
}

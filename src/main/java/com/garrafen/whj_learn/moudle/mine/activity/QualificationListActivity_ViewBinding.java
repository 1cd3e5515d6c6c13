/*
 * Connects QualificationListActivity's empty-state image and text, its recycler and its empty
 * container to layout views, and clears those four fields on unbind. A missing ID throws when
 * binding, and a second unbind call throws.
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

public class QualificationListActivity_ViewBinding implements Unbinder {
  private QualificationListActivity target;

  @UiThread
  public QualificationListActivity_ViewBinding(QualificationListActivity target, View source) {
    this.target = target;

    target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
    target.empText = Utils.findRequiredViewAsType(source, R.id.empText, "field 'empText'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // empty_view stays an untyped View, so any view class in the layout is accepted for it.
    target.empty = Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empImg = null;
    target.empText = null;
    target.rv = null;
    target.empty = null;
  }
}

/*
 * Connects QualificationDeatilActivity's empty-state image and text, its recycler, its empty
 * container, and its head image and head row to layout views, and clears them on unbind. Each
 * lookup throws if its ID is missing from the source view. A second unbind throws because the
 * first call nulls the target.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class QualificationDeatilActivity_ViewBinding implements Unbinder {
  private QualificationDeatilActivity target;

  @UiThread
  public QualificationDeatilActivity_ViewBinding(QualificationDeatilActivity target, View source) {
    this.target = target;

    target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
    target.empText = Utils.findRequiredViewAsType(source, R.id.empText, "field 'empText'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // empty_view is looked up untyped, which matches the plain View field.
    target.empty = Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
    target.igHead = Utils.findRequiredViewAsType(source, R.id.ig_head, "field 'igHead'", ImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualificationDeatilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empImg = null;
    target.empText = null;
    target.rv = null;
    target.empty = null;
    target.igHead = null;
    target.llHead = null;
  }
}

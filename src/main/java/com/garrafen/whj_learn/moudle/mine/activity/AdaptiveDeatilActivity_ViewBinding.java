/*
 * Binds AdaptiveDeatilActivity's six annotated view fields by looking up each id in the source
 * view, and sets them back to null on unbind. The constructor fails through Butter Knife's
 * required-view lookups if an id is missing or has the wrong type. unbind works only once, because
 * a second call finds target already null and throws.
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

public class AdaptiveDeatilActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private AdaptiveDeatilActivity target;

  @UiThread
  public AdaptiveDeatilActivity_ViewBinding(AdaptiveDeatilActivity target, View source) {
    this.target = target;

    target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
    target.empText = Utils.findRequiredViewAsType(source, R.id.empText, "field 'empText'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
    target.igHead = Utils.findRequiredViewAsType(source, R.id.ig_head, "field 'igHead'", ImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdaptiveDeatilActivity target = this.target;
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

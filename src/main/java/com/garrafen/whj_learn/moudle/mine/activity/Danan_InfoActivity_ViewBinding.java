/*
 * Butter Knife binding for Danan_InfoActivity: the constructor looks up six views by id in source
 * and assigns them to the activity's fields, and unbind sets them back to null. Each required
 * lookup throws at bind time if its view is missing or of the wrong type.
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

public class Danan_InfoActivity_ViewBinding implements Unbinder {
  private Danan_InfoActivity target;

  @UiThread
  public Danan_InfoActivity_ViewBinding(Danan_InfoActivity target, View source) {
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
    Danan_InfoActivity target = this.target;
    // target is cleared before the fields, so unbind works once and a second call throws
    // IllegalStateException.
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

/*
 * Binds the views of MoreOnlineInteractActivity_new into its fields by id, looking them up from
 * the given root view, and clears them again on unbind. Each lookup uses Butter Knife's
 * required-view helpers, which throw if a view is missing, naming the field in the message.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class MoreOnlineInteractActivity_new_ViewBinding implements Unbinder {
  private MoreOnlineInteractActivity_new target;

  @UiThread
  public MoreOnlineInteractActivity_new_ViewBinding(MoreOnlineInteractActivity_new target, View source) {
    this.target = target;

    target.tvNojoin = Utils.findRequiredViewAsType(source, R.id.tv_nojoin, "field 'tvNojoin'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.newMsgVp = Utils.findRequiredViewAsType(source, R.id.newMsgVp, "field 'newMsgVp'", ViewPager.class);
    target.clNojoin = Utils.findRequiredViewAsType(source, R.id.cl_nojoin, "field 'clNojoin'", ConstraintLayout.class);
    target.clJoin = Utils.findRequiredViewAsType(source, R.id.cl_join, "field 'clJoin'", ConstraintLayout.class);
    // The underline views are bound as plain View, so no type cast is checked for them.
    target.vNojoin = Utils.findRequiredView(source, R.id.v_nojoin, "field 'vNojoin'");
    target.vJoin = Utils.findRequiredView(source, R.id.v_join, "field 'vJoin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreOnlineInteractActivity_new target = this.target;
    // unbind clears target first, so a second call fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNojoin = null;
    target.tvJoin = null;
    target.newMsgVp = null;
    target.clNojoin = null;
    target.clJoin = null;
    target.vNojoin = null;
    target.vJoin = null;
  }
}

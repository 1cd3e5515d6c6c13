/*
 * Connects SourceManageActivity's annotated view fields to views found under a given root view,
 * and clears them again on unbind. The constructor looks up each id and checks its type; unbind
 * then nulls every field so the views are no longer held.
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

public class SourceManageActivity_ViewBinding implements Unbinder {
  private SourceManageActivity target;

  @UiThread
  public SourceManageActivity_ViewBinding(SourceManageActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing or of the wrong type;
    // empty_view accepts any View type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SourceManageActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvClass = null;
    target.rv = null;
    target.empty_view = null;
  }
}

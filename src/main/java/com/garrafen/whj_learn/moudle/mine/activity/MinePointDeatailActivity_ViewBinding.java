/*
 * Connects MinePointDeatailActivity's view fields to views in its layout, and disconnects them
 * later. The constructor looks up five views by ID in the source view and throws if any of them is
 * missing. unbind nulls the same five fields, so a field bound in one method must also be cleared
 * in the other.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class MinePointDeatailActivity_ViewBinding implements Unbinder {
  private MinePointDeatailActivity target;

  @UiThread
  public MinePointDeatailActivity_ViewBinding(MinePointDeatailActivity target, View source) {
    this.target = target;

    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy_1, "field 'recy1'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy_2, "field 'recy2'", RecyclerView.class);
    // empty_view is looked up without a type cast, so any view class in the layout is accepted for
    // this field.
    target.empty = Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePointDeatailActivity target = this.target;
    // The target reference is cleared on the first call, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy1 = null;
    target.tvCount = null;
    target.recy2 = null;
    target.empty = null;
    target.tv_time = null;
  }
}

/*
 * Fills TrainListActivity's two view fields from a root view and routes taps on the right toolbar
 * button to onViewClicked. unbind reverses this and may run only once.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class TrainListActivity_ViewBinding implements Unbinder {
  private TrainListActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's own field has been
   * nulled.
   */
  private View tbRightBtnView;

  @UiThread
  public TrainListActivity_ViewBinding(final TrainListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_right_btn, "field 'tbRightBtn' and method 'onViewClicked'");
    target.tbRightBtn = Utils.castView(view, R.id.tb_right_btn, "field 'tbRightBtn'", TextView.class);
    tbRightBtnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainListActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRightBtn = null;
    target.rv = null;

    tbRightBtnView.setOnClickListener(null);
    tbRightBtnView = null;
  }
}

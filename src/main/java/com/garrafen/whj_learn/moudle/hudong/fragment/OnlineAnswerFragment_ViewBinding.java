/*
 * Connects the seven view fields of OnlineAnswerFragment to views in its inflated layout and
 * clears them again, following the Butter Knife binding pattern. The constructor looks up each
 * view by id, and unbind sets the fields back to null.
 */
package com.garrafen.whj_learn.moudle.hudong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineAnswerFragment_ViewBinding implements Unbinder {
  private OnlineAnswerFragment target;

  @UiThread
  public OnlineAnswerFragment_ViewBinding(OnlineAnswerFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has the wrong type.
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy_2, "field 'recy1'", RecyclerView.class);
    target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
    target.empText = Utils.findRequiredViewAsType(source, R.id.empText, "field 'empText'", TextView.class);
    target.rcyInteract = Utils.findRequiredViewAsType(source, R.id.rcy_interact, "field 'rcyInteract'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.btn_ask = Utils.findRequiredViewAsType(source, R.id.btn_ask, "field 'btn_ask'", Button.class);
    // empty_view is looked up without a type, so any View fits.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineAnswerFragment target = this.target;
    // A second unbind throws, because the first one already cleared target. Nulling the fields
    // means the fragment no longer holds its views once unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy1 = null;
    target.empImg = null;
    target.empText = null;
    target.rcyInteract = null;
    target.srl = null;
    target.btn_ask = null;
    target.empty_view = null;
  }
}

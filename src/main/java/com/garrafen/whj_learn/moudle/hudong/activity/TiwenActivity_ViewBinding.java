/*
 * Binds TiwenActivity's title and content editors, picture list and submit button by id from the
 * source view, and fails if any required id is missing or has the wrong type; unbind() nulls the
 * four fields once and throws on a repeat call.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class TiwenActivity_ViewBinding implements Unbinder {
  private TiwenActivity target;

  @UiThread
  public TiwenActivity_ViewBinding(TiwenActivity target, View source) {
    this.target = target;

    // The tv_title id is read as an EditText, so the layout must declare an editable view there or
    // the lookup throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EditText.class);
    target.etConten = Utils.findRequiredViewAsType(source, R.id.et_conten, "field 'etConten'", EditText.class);
    target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiwenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etConten = null;
    target.rv_pic = null;
    target.btnSubmit = null;
  }
}

/*
 * Connects QuestionDetailActivity's view fields to the views in its layout, and later releases
 * them. The constructor looks up each view by id under the given root and stores it, typed, in the
 * matching activity field. unbind then nulls every one of those fields. The constructor must run
 * before any of those fields are read, and unbind may run only once per binding.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here is what marks the binding as already
   * released.
   */
  private QuestionDetailActivity target;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or belongs to a view of another type, so layout ids and field types must stay in step.
    target.btn_ask1 = Utils.findRequiredViewAsType(source, R.id.btn_ask1, "field 'btn_ask1'", Button.class);
    target.btn_ask2 = Utils.findRequiredViewAsType(source, R.id.btn_ask2, "field 'btn_ask2'", Button.class);
    target.btn_ask3 = Utils.findRequiredViewAsType(source, R.id.btn_ask3, "field 'btn_ask3'", Button.class);
    target.igHead = Utils.findRequiredViewAsType(source, R.id.ig_head, "field 'igHead'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ig1 = Utils.findRequiredViewAsType(source, R.id.ig_1, "field 'ig1'", ImageView.class);
    target.ig2 = Utils.findRequiredViewAsType(source, R.id.ig_2, "field 'ig2'", ImageView.class);
    target.ig3 = Utils.findRequiredViewAsType(source, R.id.ig_3, "field 'ig3'", ImageView.class);
    target.igOk = Utils.findRequiredViewAsType(source, R.id.ig_ok, "field 'igOk'", ImageView.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.rcy_1, "field 'recy1'", RecyclerView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.ll_ig, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call fails at the check above instead of
    // repeating the work.
    this.target = null;

    target.btn_ask1 = null;
    target.btn_ask2 = null;
    target.btn_ask3 = null;
    target.igHead = null;
    target.tvAuthor = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ig1 = null;
    target.ig2 = null;
    target.ig3 = null;
    target.igOk = null;
    target.recy1 = null;
    target.picLayout = null;
  }
}

/*
 * Binds SurceyActivityDetaila1's title, explanation, question list and scroll view fields to
 * layout views by id, and unbind releases them. A missing or mistyped view throws during binding,
 * and a second unbind throws.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.view.FScrollView;

public class SurceyActivityDetaila1_ViewBinding implements Unbinder {
  private SurceyActivityDetaila1 target;

  @UiThread
  public SurceyActivityDetaila1_ViewBinding(SurceyActivityDetaila1 target, View source) {
    this.target = target;

    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    // Typed as the custom FScrollView, so the layout element under this id must be of that class.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", FScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurceyActivityDetaila1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check above rejects any repeated unbind.
    this.target = null;

    target.tvTitle1 = null;
    target.tvContent = null;
    target.rcy = null;
    target.scrollView = null;
  }
}

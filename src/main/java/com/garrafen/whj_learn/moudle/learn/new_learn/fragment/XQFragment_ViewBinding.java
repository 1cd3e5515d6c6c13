/*
 * Connects XQFragment's annotated view fields to the views in its layout. The constructor looks up
 * each field's view by id and casts it to the field's type. unbind clears those fields and the
 * stored target, and may be called only once.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class XQFragment_ViewBinding implements Unbinder {
  private XQFragment target;

  @UiThread
  public XQFragment_ViewBinding(XQFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
    // view has the wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.xs = Utils.findRequiredViewAsType(source, R.id.xs, "field 'xs'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XQFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views from the old layout.
    target.title = null;
    target.type = null;
    target.xs = null;
    target.category = null;
    target.status = null;
    target.progressBar = null;
    target.progress = null;
    target.mStatus = null;
  }
}

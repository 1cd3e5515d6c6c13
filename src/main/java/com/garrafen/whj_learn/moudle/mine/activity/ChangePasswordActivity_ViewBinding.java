/*
 * Connects ChangePasswordActivity's four annotated fields to views in its layout by ID and clears
 * them on unbind. A lookup throws an exception naming the field when a view is missing or of
 * another type. A second unbind throws because target is already null.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    target.repeat_password = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeat_password'", EditText.class);
    target.submit_button = Utils.findRequiredViewAsType(source, R.id.submit_button, "field 'submit_button'", Button.class);
    // old_Password is bound from R.id.old_password; the field name's letter case differs from the
    // ID.
    target.old_Password = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'old_Password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.new_password = null;
    target.repeat_password = null;
    target.submit_button = null;
    target.old_Password = null;
  }
}

/*
 * Connects MineSettingActivity's four clickable rows and two text labels to layout views by ID,
 * and releases them later. The constructor fills all six fields and throws if any ID is missing
 * from the source view. unbind nulls the same six fields and clears the target, so a second call
 * throws.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  private MineSettingActivity target;

  @UiThread
  public MineSettingActivity_ViewBinding(MineSettingActivity target, View source) {
    this.target = target;

    // All six lookups use the typed variant, so a view whose class does not match its field fails
    // when binding, not later when the field is used.
    target.reInfo = Utils.findRequiredViewAsType(source, R.id.re_info, "field 'reInfo'", RelativeLayout.class);
    target.reClear = Utils.findRequiredViewAsType(source, R.id.re_clear, "field 'reClear'", RelativeLayout.class);
    target.rePassword = Utils.findRequiredViewAsType(source, R.id.re_password, "field 'rePassword'", RelativeLayout.class);
    target.reOut = Utils.findRequiredViewAsType(source, R.id.re_out, "field 'reOut'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvdelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvdelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reInfo = null;
    target.reClear = null;
    target.rePassword = null;
    target.reOut = null;
    target.tvVersion = null;
    target.tvdelete = null;
  }
}

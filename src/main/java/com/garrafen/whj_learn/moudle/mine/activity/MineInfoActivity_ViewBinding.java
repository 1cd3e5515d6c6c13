/*
 * Connects MineInfoActivity's annotated view fields to views found under a root view, and releases
 * them again. The constructor assigns each field from its id with a type check. unbind nulls the
 * same fields and drops the target, so the binding keeps no views after it is cleared.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as cleared.
   */
  private MineInfoActivity target;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class,
    // and the quoted field name goes into the error message.
    target.wkHeader = Utils.findRequiredViewAsType(source, R.id.wk_header, "field 'wkHeader'", ImageView.class);
    target.reHead = Utils.findRequiredViewAsType(source, R.id.re_head, "field 'reHead'", RelativeLayout.class);
    target.tvZhanghu = Utils.findRequiredViewAsType(source, R.id.tv_zhanghu, "field 'tvZhanghu'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBoinTime = Utils.findRequiredViewAsType(source, R.id.tv_boin_time, "field 'tvBoinTime'", TextView.class);
    target.tvMinzu = Utils.findRequiredViewAsType(source, R.id.tv_minzu, "field 'tvMinzu'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvOration = Utils.findRequiredViewAsType(source, R.id.tv_oration, "field 'tvOration'", TextView.class);
    target.tvOffice = Utils.findRequiredViewAsType(source, R.id.tv_office, "field 'tvOffice'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvRudanTime = Utils.findRequiredViewAsType(source, R.id.tv_rudan_time, "field 'tvRudanTime'", TextView.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
    target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInfoActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field that the constructor set, so the activity no longer holds these views
    // after unbinding.
    target.wkHeader = null;
    target.reHead = null;
    target.tvZhanghu = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvBoinTime = null;
    target.tvMinzu = null;
    target.tvSubject = null;
    target.tvPhone = null;
    target.tvMobile = null;
    target.tvEmail = null;
    target.tvOration = null;
    target.tvOffice = null;
    target.tvWorkTime = null;
    target.tvRudanTime = null;
    target.tvWorkName = null;
    target.tvSfz = null;
  }
}

/*
 * Connects UnderTrainDetailActivity's view fields to the views of its layout and later releases
 * them. The constructor looks up each id inside the given root view with ButterKnife's
 * findRequiredViewAsType and stores the cast result directly into the activity's fields. unbind
 * then drops the activity reference and nulls the same sixteen fields. Construction is marked for
 * the UI thread and needs the layout already inflated under source; unbind can succeed only once.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class UnderTrainDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and set to null by unbind, which uses
   * that null to detect a second call.
   */
  private UnderTrainDetailActivity target;

  @UiThread
  public UnderTrainDetailActivity_ViewBinding(UnderTrainDetailActivity target, View source) {
    this.target = target;

    // The quoted field description only feeds the error message. A missing id, or a view of
    // another class, makes the lookup throw instead of leaving the field null.
    target.tv_title11 = Utils.findRequiredViewAsType(source, R.id.tv_title11, "field 'tv_title11'", TextView.class);
    target.tvNumData = Utils.findRequiredViewAsType(source, R.id.tv_num_data, "field 'tvNumData'", TextView.class);
    target.tvDayData = Utils.findRequiredViewAsType(source, R.id.tv_day_data, "field 'tvDayData'", TextView.class);
    target.tvHourseData = Utils.findRequiredViewAsType(source, R.id.tv_hourse_data, "field 'tvHourseData'", TextView.class);
    target.tvMethodData = Utils.findRequiredViewAsType(source, R.id.tv_method_data, "field 'tvMethodData'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ig2 = Utils.findRequiredViewAsType(source, R.id.ig_2, "field 'ig2'", ImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tv_object, "field 'tvObject'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.ig4 = Utils.findRequiredViewAsType(source, R.id.ig_4, "field 'ig4'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.tvIntroduces = Utils.findRequiredViewAsType(source, R.id.tv_introduces, "field 'tvIntroduces'", TextView.class);
    target.tv_value6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'tv_value6'", TextView.class);
    target.tv_value7 = Utils.findRequiredViewAsType(source, R.id.tv_value7, "field 'tv_value7'", TextView.class);
    target.tv_value8 = Utils.findRequiredViewAsType(source, R.id.tv_value8, "field 'tv_value8'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderTrainDetailActivity target = this.target;
    // A second unbind fails here with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's hold on the view tree; code that reads these fields
    // afterwards sees null.
    target.tv_title11 = null;
    target.tvNumData = null;
    target.tvDayData = null;
    target.tvHourseData = null;
    target.tvMethodData = null;
    target.tvTime = null;
    target.ig2 = null;
    target.tv2 = null;
    target.tvObject = null;
    target.tvOrg = null;
    target.ig4 = null;
    target.tvOption = null;
    target.tvIntroduces = null;
    target.tv_value6 = null;
    target.tv_value7 = null;
    target.tv_value8 = null;
  }
}

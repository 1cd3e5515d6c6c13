/*
 * ButterKnife view binding for MineFragment. The constructor looks up each bound id in the
 * inflated view and assigns it to the matching fragment field, and unbind later sets each of those
 * fields back to null.
 */
package com.garrafen.whj_learn.moudle.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Unbind then clears it and uses the null value to detect a
   * repeated call.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view is not of the
    // given class. The quoted field description is used to name the field in that failure. A
    // layout change that drops any of these ids therefore breaks binding.
    target.reDanan = Utils.findRequiredViewAsType(source, R.id.re_danan, "field 'reDanan'", RelativeLayout.class);
    target.reZhengshu = Utils.findRequiredViewAsType(source, R.id.re_zhengshu, "field 'reZhengshu'", RelativeLayout.class);
    target.igHead = Utils.findRequiredViewAsType(source, R.id.ig_head, "field 'igHead'", ImageView.class);
    target.reMineHead = Utils.findRequiredViewAsType(source, R.id.re_mine_head, "field 'reMineHead'", RelativeLayout.class);
    target.reSetting = Utils.findRequiredViewAsType(source, R.id.re_setting, "field 'reSetting'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.reCourse = Utils.findRequiredViewAsType(source, R.id.re_course, "field 'reCourse'", RelativeLayout.class);
    target.reIncreate = Utils.findRequiredViewAsType(source, R.id.re_increate, "field 'reIncreate'", RelativeLayout.class);
    target.reSubject = Utils.findRequiredViewAsType(source, R.id.re_subject, "field 'reSubject'", RelativeLayout.class);
    target.getQRCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'getQRCode'", ImageView.class);
    target.re_info = Utils.findRequiredViewAsType(source, R.id.re_info, "field 're_info'", RelativeLayout.class);
    target.reStudyHourse = Utils.findRequiredViewAsType(source, R.id.re_study_hourse, "field 'reStudyHourse'", RelativeLayout.class);
    target.reStudy = Utils.findRequiredViewAsType(source, R.id.re_study, "field 'reStudy'", RelativeLayout.class);
    target.reStudyExam = Utils.findRequiredViewAsType(source, R.id.re_study_exam, "field 'reStudyExam'", RelativeLayout.class);
    target.re_roll = Utils.findRequiredViewAsType(source, R.id.re_roll, "field 're_roll'", RelativeLayout.class);
    target.re_colleciton_list = Utils.findRequiredViewAsType(source, R.id.re_colleciton_list, "field 're_colleciton_list'", RelativeLayout.class);
    target.re_ceritificate_search = Utils.findRequiredViewAsType(source, R.id.re_ceritificate_search, "field 're_ceritificate_search'", RelativeLayout.class);
    target.re_resource_manage = Utils.findRequiredViewAsType(source, R.id.re_resource_manage, "field 're_resource_manage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is cleared before its fields are nulled, so this binding no longer
    // points at the fragment once unbind returns.
    this.target = null;

    // After this, every bound field of MineFragment is null. Code that runs later, such as a
    // network reply updating the header or the certificate-search row, must not assume the views
    // are still set.
    target.reDanan = null;
    target.reZhengshu = null;
    target.igHead = null;
    target.reMineHead = null;
    target.reSetting = null;
    target.tvName = null;
    target.tvOrgname = null;
    target.reCourse = null;
    target.reIncreate = null;
    target.reSubject = null;
    target.getQRCode = null;
    target.re_info = null;
    target.reStudyHourse = null;
    target.reStudy = null;
    target.reStudyExam = null;
    target.re_roll = null;
    target.re_colleciton_list = null;
    target.re_ceritificate_search = null;
    target.re_resource_manage = null;
  }
}

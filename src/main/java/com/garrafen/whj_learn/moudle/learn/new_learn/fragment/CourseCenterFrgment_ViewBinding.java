/*
 * Binds the views of a course-center fragment layout into that fragment's fields, and clears them
 * again on unbind. The constructor looks up each required view by id in the source view and casts
 * it to its expected type; the Butter Knife lookup fails if a required view is missing. The search
 * icon and the search button also get click listeners that forward to the fragment's onClick.
 * Those two views are kept so that unbind can detach their listeners. unbind may run only once per
 * binding.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseCenterFrgment_ViewBinding implements Unbinder {
  private CourseCenterFrgment target;

  /**
   * Kept only so unbind can remove the click listeners from exactly these two views after the
   * fragment's own fields are nulled.
   */
  private View igSeachView;
  private View llBtnSearchView;

  @UiThread
  public CourseCenterFrgment_ViewBinding(CourseCenterFrgment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so it can be cast into
    // the field and then given its listener.
    View view;
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy_1, "field 'recy1'", RecyclerView.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy_2, "field 'recy2'", RecyclerView.class);
    target.recy3 = Utils.findRequiredViewAsType(source, R.id.recy_3, "field 'recy3'", RecyclerView.class);
    target.rcyInteract = Utils.findRequiredViewAsType(source, R.id.rcy_interact, "field 'rcyInteract'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
    view = Utils.findRequiredView(source, R.id.ig_seach, "field 'igSeach' and method 'onClick'");
    target.igSeach = Utils.castView(view, R.id.ig_seach, "field 'igSeach'", ImageView.class);
    igSeachView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession. Both
    // listeners call the same target.onClick, so the fragment must tell the two apart by the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etMineSearch = Utils.findRequiredViewAsType(source, R.id.et_mine_search, "field 'etMineSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_search, "field 'llBtnSearch' and method 'onClick'");
    target.llBtnSearch = Utils.castView(view, R.id.ll_btn_search, "field 'llBtnSearch'", LinearLayout.class);
    llBtnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llMineSearch = Utils.findRequiredViewAsType(source, R.id.ll_mine_search, "field 'llMineSearch'", RelativeLayout.class);
    target.llSeach = Utils.findRequiredViewAsType(source, R.id.ll_seach, "field 'llSeach'", LinearLayout.class);
    target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
    target.empText = Utils.findRequiredViewAsType(source, R.id.empText, "field 'empText'", TextView.class);
    target.ig_cancle_pw = Utils.findRequiredViewAsType(source, R.id.ig_cancle_pw, "field 'ig_cancle_pw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCenterFrgment target = this.target;
    // The target is nulled before the fields, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy1 = null;
    target.recy2 = null;
    target.recy3 = null;
    target.rcyInteract = null;
    target.srl = null;
    target.v3 = null;
    target.rl3 = null;
    target.empty = null;
    target.igSeach = null;
    target.etMineSearch = null;
    target.llBtnSearch = null;
    target.llMineSearch = null;
    target.llSeach = null;
    target.empImg = null;
    target.empText = null;
    target.ig_cancle_pw = null;

    // The anonymous listeners capture target, so detaching them keeps these views from holding the
    // fragment after unbind.
    igSeachView.setOnClickListener(null);
    igSeachView = null;
    llBtnSearchView.setOnClickListener(null);
    llBtnSearchView = null;
  }
}

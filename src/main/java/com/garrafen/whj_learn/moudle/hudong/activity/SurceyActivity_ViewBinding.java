/*
 * Binds the survey list screen's views to fields of SurceyActivity by looking up each id in the
 * given source view, and sends search-button clicks to its onClick(). The constructor must run
 * before the activity reads those fields. unbind() reverses the binding once, clearing each field
 * and the click listener so the views and the activity can be collected.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SurceyActivity_ViewBinding implements Unbinder {
  private SurceyActivity target;

  /**
   * Kept only so unbind() can detach the click listener set on it; the activity's own llBtnSearch
   * field is cleared separately.
   */
  private View llBtnSearchView;

  @UiThread
  public SurceyActivity_ViewBinding(SurceyActivity target, View source) {
    this.target = target;

    target.rcyInteract = Utils.findRequiredViewAsType(source, R.id.rcy_interact, "field 'rcyInteract'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.etMineSearch = Utils.findRequiredViewAsType(source, R.id.et_mine_search, "field 'etMineSearch'", EditText.class);
    // Looked up as a plain View first so the same object can be cast into the field and also
    // receive the listener.
    View view = Utils.findRequiredView(source, R.id.ll_btn_search, "field 'llBtnSearch' and method 'onClick'");
    target.llBtnSearch = Utils.castView(view, R.id.ll_btn_search, "field 'llBtnSearch'", LinearLayout.class);
    llBtnSearchView = view;
    // The debouncing listener ignores repeat taps that arrive before the main thread re-enables
    // clicks, so a quick double tap runs target.onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ig_cancle_pw = Utils.findRequiredViewAsType(source, R.id.ig_cancle_pw, "field 'ig_cancle_pw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurceyActivity target = this.target;
    // A second unbind() fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyInteract = null;
    target.srl = null;
    target.empty_view = null;
    target.etMineSearch = null;
    target.llBtnSearch = null;
    target.ig_cancle_pw = null;

    llBtnSearchView.setOnClickListener(null);
    llBtnSearchView = null;
  }
}

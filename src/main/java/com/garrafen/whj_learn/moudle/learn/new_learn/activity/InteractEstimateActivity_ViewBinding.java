/*
 * Binds the estimate screen's views to its fields and sends search-button clicks to its onClick
 * method. unbind later clears the fields and removes the click listener.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.activity;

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

public class InteractEstimateActivity_ViewBinding implements Unbinder {
  private InteractEstimateActivity target;

  /**
   * Kept so that unbind can remove the click listener after the target's own field has been set to
   * null.
   */
  private View llBtnSearchView;

  @UiThread
  public InteractEstimateActivity_ViewBinding(final InteractEstimateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the layout lacks that id or the view has
    // the wrong type, so the layout must define all six views.
    target.rcyInteract = Utils.findRequiredViewAsType(source, R.id.rcy_interact, "field 'rcyInteract'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.etMineSearch = Utils.findRequiredViewAsType(source, R.id.et_mine_search, "field 'etMineSearch'", EditText.class);
    // Looked up once and used for both the field and the click handler. The cast checks that the
    // view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_btn_search, "field 'llBtnSearch' and method 'onClick'");
    target.llBtnSearch = Utils.castView(view, R.id.ll_btn_search, "field 'llBtnSearch'", LinearLayout.class);
    llBtnSearchView = view;
    // The debouncing listener drops a click that follows another too closely, so quick repeated
    // taps start one search rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.ig_cancle_pw = Utils.findRequiredViewAsType(source, R.id.ig_cancle_pw, "field 'ig_cancle_pw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractEstimateActivity target = this.target;
    // A second call to unbind fails here, because target was set to null by the first call.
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

/*
 * Wires a StudyPracticeHistoryActivity to its layout. The constructor looks up six views by id,
 * casts them into the activity's fields and attaches a click listener to the two year buttons that
 * forwards the tap to the activity's onClick. unbind nulls every field and detaches both
 * listeners, and it may run only once.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyPracticeHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees the null and throws.
   */
  private StudyPracticeHistoryActivity target;

  /**
   * Kept only so unbind can remove the listeners from these two buttons.
   */
  private View igBtnLastView;
  private View igBtnNextView;

  @UiThread
  public StudyPracticeHistoryActivity_ViewBinding(final StudyPracticeHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ig_btn_last is missing from the layout, so the binding fails at
    // creation rather than later on a tap.
    view = Utils.findRequiredView(source, R.id.ig_btn_last, "field 'igBtnLast' and method 'onClick'");
    target.igBtnLast = Utils.castView(view, R.id.ig_btn_last, "field 'igBtnLast'", ImageView.class);
    igBtnLastView = view;
    // The debounced listener suppresses rapid repeat taps, so one quick double tap does not change
    // the year twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ig_btn_next, "field 'igBtnNext' and method 'onClick'");
    target.igBtnNext = Utils.castView(view, R.id.ig_btn_next, "field 'igBtnNext'", ImageView.class);
    igBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcyClass = Utils.findRequiredViewAsType(source, R.id.rcy_class, "field 'rcyClass'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPracticeHistoryActivity target = this.target;
    // Clearing target first is what makes a repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.igBtnLast = null;
    target.tvYear = null;
    target.igBtnNext = null;
    target.rcyClass = null;
    target.srl = null;
    target.empty = null;

    // Each listener is detached before its reference is dropped, so the buttons no longer hold the
    // activity after unbind.
    igBtnLastView.setOnClickListener(null);
    igBtnLastView = null;
    igBtnNextView.setOnClickListener(null);
    igBtnNextView = null;
  }
}

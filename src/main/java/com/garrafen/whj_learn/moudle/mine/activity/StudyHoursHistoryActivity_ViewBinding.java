/*
 * Wires a StudyHoursHistoryActivity to its layout. The constructor looks up fifteen views in the
 * source view by id, casts each one to its declared widget type and stores it in the matching
 * activity field. It also attaches a click listener to four of those views that forwards the click
 * to the activity's onClick. Those four views are kept here as well, so unbind can detach their
 * listeners. The constructor must run on the UI thread once the layout exists, and unbind, which
 * nulls every field and listener, may be called only once.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyHoursHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind call is detected.
   */
  private StudyHoursHistoryActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views, because clearing the
   * activity fields alone would leave the listeners attached.
   */
  private View reBtn1View;
  private View reBtn2View;
  private View igBtnLastView;
  private View igBtnNextView;

  @UiThread
  public StudyHoursHistoryActivity_ViewBinding(final StudyHoursHistoryActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the field, and
    // then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // ImageView, so a layout change that drops or retypes a view fails here, at bind time.
    target.igDown1 = Utils.findRequiredViewAsType(source, R.id.ig_down1, "field 'igDown1'", ImageView.class);
    target.igTop1 = Utils.findRequiredViewAsType(source, R.id.ig_top1, "field 'igTop1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_btn1, "field 'reBtn1' and method 'onClick'");
    target.reBtn1 = Utils.castView(view, R.id.re_btn1, "field 'reBtn1'", RelativeLayout.class);
    reBtn1View = view;
    // The debounced listener suppresses rapid repeat taps, and all four buttons share the
    // activity's single onClick, which receives the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.igDown2 = Utils.findRequiredViewAsType(source, R.id.ig_down2, "field 'igDown2'", ImageView.class);
    target.igTop2 = Utils.findRequiredViewAsType(source, R.id.ig_top2, "field 'igTop2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_btn2, "field 'reBtn2' and method 'onClick'");
    target.reBtn2 = Utils.castView(view, R.id.re_btn2, "field 'reBtn2'", RelativeLayout.class);
    reBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_btn_last, "field 'igBtnLast' and method 'onClick'");
    target.igBtnLast = Utils.castView(view, R.id.ig_btn_last, "field 'igBtnLast'", ImageView.class);
    igBtnLastView = view;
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
    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy_2, "field 'recy2'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.rcyClass = Utils.findRequiredViewAsType(source, R.id.rcy_class, "field 'rcyClass'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // empty is bound as a plain View, so any widget type can stand behind R.id.empty_view.
    target.empty = Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyHoursHistoryActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than silently null everything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.igDown1 = null;
    target.igTop1 = null;
    target.reBtn1 = null;
    target.igDown2 = null;
    target.igTop2 = null;
    target.reBtn2 = null;
    target.igBtnLast = null;
    target.tvYear = null;
    target.igBtnNext = null;
    target.llYear = null;
    target.recy2 = null;
    target.llType = null;
    target.rcyClass = null;
    target.srl = null;
    target.empty = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // callbacks that capture the activity after unbind.
    reBtn1View.setOnClickListener(null);
    reBtn1View = null;
    reBtn2View.setOnClickListener(null);
    reBtn2View = null;
    igBtnLastView.setOnClickListener(null);
    igBtnLastView = null;
    igBtnNextView.setOnClickListener(null);
    igBtnNextView = null;
  }
}

package com.garrafen.whj_learn.moudle.hudong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

/**
 * Connects HudongFragment to its layout. The constructor finds each view by id in source, casts it
 * to the field's type and stores it on the fragment, and gives five of them a debouncing click
 * listener that forwards to the fragment's onClick. It keeps its own references to those five
 * views so that unbind, which may run only once, can detach the listeners and null every field it
 * set.
 */
public class HudongFragment_ViewBinding implements Unbinder {
  private HudongFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those fields first and still needs
   * these views to remove their listeners.
   */
  private View ig1View;
  private View ig2View;
  private View re1View;
  private View re2View;
  private View llBtnSearchView;

  @UiThread
  public HudongFragment_ViewBinding(final HudongFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description if the layout lacks the
    // id, so a layout missing any of these views stops binding here.
    view = Utils.findRequiredView(source, R.id.ig_1, "field 'ig1' and method 'onClick'");
    target.ig1 = Utils.castView(view, R.id.ig_1, "field 'ig1'", ImageView.class);
    ig1View = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not launch the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ig_2, "field 'ig2' and method 'onClick'");
    target.ig2 = Utils.castView(view, R.id.ig_2, "field 'ig2'", ImageView.class);
    ig2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcy = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'rcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.re_1, "field 're1' and method 'onClick'");
    target.re1 = Utils.castView(view, R.id.re_1, "field 're1'", RelativeLayout.class);
    re1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_2, "field 're2' and method 'onClick'");
    target.re2 = Utils.castView(view, R.id.re_2, "field 're2'", RelativeLayout.class);
    re2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.etMineSearch = Utils.findRequiredViewAsType(source, R.id.et_mine_search, "field 'etMineSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_search, "field 'llBtnSearch' and method 'onClick'");
    target.llBtnSearch = Utils.castView(view, R.id.ll_btn_search, "field 'llBtnSearch'", LinearLayout.class);
    llBtnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ig_cancle_pw and etMineSearch get no listener here; the fragment attaches its own to them in
    // initListener.
    target.ig_cancle_pw = Utils.findRequiredViewAsType(source, R.id.ig_cancle_pw, "field 'ig_cancle_pw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HudongFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above catches any later call.
    this.target = null;

    target.ig1 = null;
    target.ig2 = null;
    target.rcy = null;
    target.re1 = null;
    target.re2 = null;
    target.empty_view = null;
    target.etMineSearch = null;
    target.llBtnSearch = null;
    target.ig_cancle_pw = null;

    // Removing the listeners lets the views drop the anonymous classes that hold a reference to
    // the fragment.
    ig1View.setOnClickListener(null);
    ig1View = null;
    ig2View.setOnClickListener(null);
    ig2View = null;
    re1View.setOnClickListener(null);
    re1View = null;
    re2View.setOnClickListener(null);
    re2View = null;
    llBtnSearchView.setOnClickListener(null);
    llBtnSearchView = null;
  }
}

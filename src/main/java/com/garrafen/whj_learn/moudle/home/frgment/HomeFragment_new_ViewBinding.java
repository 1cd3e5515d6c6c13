/*
 * Connects a HomeFragment_new to the views of an inflated layout and later disconnects it. The
 * constructor looks up sixteen views in source by id, casts each to its declared type and stores
 * it in the matching field of the target. unbind takes the target back and sets the same sixteen
 * fields to null. The constructor must run on the UI thread once the layout exists, and unbind may
 * run only once per binding.
 */
package com.garrafen.whj_learn.moudle.home.frgment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.view.FScrollView;
import com.garrafen.whj_learn.widget.UIndicator;
import com.tmall.ultraviewpager.UltraViewPager;

public class HomeFragment_new_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already spent.
   */
  private HomeFragment_new target;

  @UiThread
  public HomeFragment_new_ViewBinding(HomeFragment_new target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from source or the view
    // has another type, so a layout missing any of these ids cannot be bound at all.
    target.srollview = Utils.findRequiredViewAsType(source, R.id.srollview, "field 'srollview'", FScrollView.class);
    target.ll_toolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'll_toolbar'", LinearLayout.class);
    target.recyHonor = Utils.findRequiredViewAsType(source, R.id.recy_honor, "field 'recyHonor'", RecyclerView.class);
    // The banner field is bound from the ultra_viewpager id, not from an id named after the field.
    target.vp_banner = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'vp_banner'", UltraViewPager.class);
    target.indicator4 = Utils.findRequiredViewAsType(source, R.id.indicator4, "field 'indicator4'", UIndicator.class);
    target.rcyInteract = Utils.findRequiredViewAsType(source, R.id.rcy_interact, "field 'rcyInteract'", RecyclerView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
    target.tvOlineInteract = Utils.findRequiredViewAsType(source, R.id.tv_oline_interact, "field 'tvOlineInteract'", TextView.class);
    target.tvBtnStudy = Utils.findRequiredViewAsType(source, R.id.tv_btn_study, "field 'tvBtnStudy'", TextView.class);
    target.tv_news_count = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'tv_news_count'", TextView.class);
    target.rcy_class = Utils.findRequiredViewAsType(source, R.id.rcy_class, "field 'rcy_class'", RecyclerView.class);
    target.tvLand = Utils.findRequiredViewAsType(source, R.id.tv_land, "field 'tvLand'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment_new target = this.target;
    // A second unbind ends here, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer refers to any view of the old layout.
    target.srollview = null;
    target.ll_toolbar = null;
    target.recyHonor = null;
    target.vp_banner = null;
    target.indicator4 = null;
    target.rcyInteract = null;
    target.ivMessage = null;
    target.ivScan = null;
    target.tv_dongtai = null;
    target.tvOlineInteract = null;
    target.tvBtnStudy = null;
    target.tv_news_count = null;
    target.rcy_class = null;
    target.tvLand = null;
    target.tvNum = null;
    target.tvClass = null;
  }
}

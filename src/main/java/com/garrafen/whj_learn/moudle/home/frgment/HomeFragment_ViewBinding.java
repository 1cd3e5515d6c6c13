/*
 * Attaches the home screen's views from an inflated layout to the fields of a HomeFragment, and
 * later detaches them. The constructor looks up each view by its resource id inside the given
 * source view, checks it against the field's type, and stores it on the target. unbind then sets
 * every one of those fields and the stored target back to null. The calls must come in order:
 * construct once with the inflated root, then unbind once, because a second unbind throws.
 */
package com.garrafen.whj_learn.moudle.home.frgment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.garrafen.whj_learn.view.FScrollView;
import com.garrafen.whj_learn.widget.UIndicator;
import com.tmall.ultraviewpager.UltraViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Must run on the UI thread. It needs a root view that contains every id below, since each
   * lookup is required and none is optional.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing from source or
    // the view is not of the given class. The quoted field description is used in that message, so
    // one absent id stops the whole binding.
    target.srollview = Utils.findRequiredViewAsType(source, R.id.srollview, "field 'srollview'", FScrollView.class);
    target.ll_toolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'll_toolbar'", LinearLayout.class);
    target.recyHonor = Utils.findRequiredViewAsType(source, R.id.recy_honor, "field 'recyHonor'", RecyclerView.class);
    // The field name and the layout id differ here: vp_banner is bound from ultra_viewpager.
    // Renaming either side has to keep this pairing.
    target.vp_banner = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'vp_banner'", UltraViewPager.class);
    target.indicator4 = Utils.findRequiredViewAsType(source, R.id.indicator4, "field 'indicator4'", UIndicator.class);
    target.rcyInteract = Utils.findRequiredViewAsType(source, R.id.rcy_interact, "field 'rcyInteract'", RecyclerView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tv_dongtai = Utils.findRequiredViewAsType(source, R.id.tv_dongtai, "field 'tv_dongtai'", TextView.class);
    target.cons_examnews = Utils.findRequiredViewAsType(source, R.id.cons_examnews, "field 'cons_examnews'", ConstraintLayout.class);
    target.tvOlineInteract = Utils.findRequiredViewAsType(source, R.id.tv_oline_interact, "field 'tvOlineInteract'", TextView.class);
    target.reDongtai = Utils.findRequiredViewAsType(source, R.id.re_dongtai, "field 'reDongtai'", RelativeLayout.class);
    target.tvBtnStudy = Utils.findRequiredViewAsType(source, R.id.tv_btn_study, "field 'tvBtnStudy'", TextView.class);
    target.igStudy1 = Utils.findRequiredViewAsType(source, R.id.ig_study1, "field 'igStudy1'", ImageView.class);
    target.tvStudyTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_study_title1, "field 'tvStudyTitle1'", TextView.class);
    target.tvTeachName1 = Utils.findRequiredViewAsType(source, R.id.tv_teach_name1, "field 'tvTeachName1'", TextView.class);
    target.tvTeachTime1 = Utils.findRequiredViewAsType(source, R.id.tv_teach_time1, "field 'tvTeachTime1'", TextView.class);
    // The two study cards each have an image, title, teacher name, time and card container. The
    // suffix 1 or 2 must match on both the field and the id.
    target.cardView1 = Utils.findRequiredViewAsType(source, R.id.card_view_1, "field 'cardView1'", CardView.class);
    target.igStudy2 = Utils.findRequiredViewAsType(source, R.id.ig_study2, "field 'igStudy2'", ImageView.class);
    target.tvStudyTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_study_title2, "field 'tvStudyTitle2'", TextView.class);
    target.tvTeachName2 = Utils.findRequiredViewAsType(source, R.id.tv_teach_name2, "field 'tvTeachName2'", TextView.class);
    target.tvTeachTime2 = Utils.findRequiredViewAsType(source, R.id.tv_teach_time2, "field 'tvTeachTime2'", TextView.class);
    target.cardView2 = Utils.findRequiredViewAsType(source, R.id.card_view_2, "field 'cardView2'", CardView.class);
    target.tv_news_count = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'tv_news_count'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
  }

  /**
   * CallSuper means any subclass that overrides unbind must still call this version so the fields
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // After the first unbind the target is null, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared. The local copy keeps the fragment
    // reachable for the lines below.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the fragment keeps no views after
    // this. Any later access to them reads null until a new binding is built.
    target.srollview = null;
    target.ll_toolbar = null;
    target.recyHonor = null;
    target.vp_banner = null;
    target.indicator4 = null;
    target.rcyInteract = null;
    target.ivMessage = null;
    target.ivScan = null;
    target.tv_dongtai = null;
    target.cons_examnews = null;
    target.tvOlineInteract = null;
    target.reDongtai = null;
    target.tvBtnStudy = null;
    target.igStudy1 = null;
    target.tvStudyTitle1 = null;
    target.tvTeachName1 = null;
    target.tvTeachTime1 = null;
    target.cardView1 = null;
    target.igStudy2 = null;
    target.tvStudyTitle2 = null;
    target.tvTeachName2 = null;
    target.tvTeachTime2 = null;
    target.cardView2 = null;
    target.tv_news_count = null;
    target.tvTime = null;
    target.tvContent = null;
    target.iv2 = null;
    target.iv1 = null;
  }
}

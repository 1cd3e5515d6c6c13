/*
 * ButterKnife binding for MineDananActivity. For each of the eight menu rows, the constructor
 * finds the view by id and stores it, cast to RelativeLayout, in the activity's field. It keeps
 * its own reference to that view and sets a debounced click listener that forwards to the
 * activity's onClick. unbind reverses this: it clears the activity fields first, then detaches and
 * drops each listener through the saved references.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class MineDananActivity_ViewBinding implements Unbinder {
  private MineDananActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can still reach each row to detach its
   * listener after those fields are nulled.
   */
  private View infoView;
  private View educationView;
  private View jobView;
  private View zigexingView;
  private View shiyanxingView;
  private View kill1View;
  private View kill2View;
  private View skillLevelView;

  @UiThread
  public MineDananActivity_ViewBinding(MineDananActivity target, View source) {
    this.target = target;

    // Reused for each row in turn. findRequiredView throws when the id is absent from the layout,
    // so every one of the eight ids must exist in mine_activity_danan.
    View view;
    view = Utils.findRequiredView(source, R.id.re_info, "field 'reInfo' and method 'onClick'");
    target.reInfo = Utils.castView(view, R.id.re_info, "field 'reInfo'", RelativeLayout.class);
    infoView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow an accepted one until the
    // main thread runs its posted re-enable. A fast double tap therefore starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor's target parameter, not the field. Nulling
        // this.target in unbind does not disconnect it, so the listener itself has to be removed.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_education, "field 'reEducation' and method 'onClick'");
    target.reEducation = Utils.castView(view, R.id.re_education, "field 'reEducation'", RelativeLayout.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_job, "field 'reJob' and method 'onClick'");
    target.reJob = Utils.castView(view, R.id.re_job, "field 'reJob'", RelativeLayout.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_zigexing, "field 'reZigexing' and method 'onClick'");
    target.reZigexing = Utils.castView(view, R.id.re_zigexing, "field 'reZigexing'", RelativeLayout.class);
    zigexingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_shiyanxing, "field 'reShiyanxing' and method 'onClick'");
    target.reShiyanxing = Utils.castView(view, R.id.re_shiyanxing, "field 'reShiyanxing'", RelativeLayout.class);
    shiyanxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_kill1, "field 'reKill1' and method 'onClick'");
    target.reKill1 = Utils.castView(view, R.id.re_kill1, "field 'reKill1'", RelativeLayout.class);
    kill1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_kill2, "field 'reKill2' and method 'onClick'");
    target.reKill2 = Utils.castView(view, R.id.re_kill2, "field 'reKill2'", RelativeLayout.class);
    kill2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name re_skill_leve is used here as the activity declares it.
    view = Utils.findRequiredView(source, R.id.re_skill_leve, "field 're_skill_leve' and method 'onClick'");
    target.re_skill_leve = Utils.castView(view, R.id.re_skill_leve, "field 're_skill_leve'", RelativeLayout.class);
    skillLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDananActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reInfo = null;
    target.reEducation = null;
    target.reJob = null;
    target.reZigexing = null;
    target.reShiyanxing = null;
    target.reKill1 = null;
    target.reKill2 = null;
    target.re_skill_leve = null;

    // Each listener still holds the activity through the captured parameter. Without this
    // detaching, the rows would keep the activity reachable and keep calling onClick after
    // unbinding.
    infoView.setOnClickListener(null);
    infoView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    zigexingView.setOnClickListener(null);
    zigexingView = null;
    shiyanxingView.setOnClickListener(null);
    shiyanxingView = null;
    kill1View.setOnClickListener(null);
    kill1View = null;
    kill2View.setOnClickListener(null);
    kill2View = null;
    skillLevelView.setOnClickListener(null);
    skillLevelView = null;
  }
}

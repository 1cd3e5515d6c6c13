/*
 * Binds MinePointActivity's fields with Butter Knife. The constructor looks up each id in the
 * source view, casts the view and assigns it to the activity's field, and it routes clicks on the
 * count button to the activity's onClick. unbind reverses this by nulling every field and
 * detaching the click listener, and it may be called only once per binding.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class MinePointActivity_ViewBinding implements Unbinder {
  private MinePointActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's own field has been
   * nulled.
   */
  private View tvBtnCountView;

  @UiThread
  public MinePointActivity_ViewBinding(final MinePointActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or a view has the wrong type, so the
    // layout must contain every one of these ids.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvLastpoint = Utils.findRequiredViewAsType(source, R.id.tv_lastpoint, "field 'tvLastpoint'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'progressBar1'", ProgressBar.class);
    target.tvNextpoint = Utils.findRequiredViewAsType(source, R.id.tv_nextpoint, "field 'tvNextpoint'", TextView.class);
    target.tvLastpoint1 = Utils.findRequiredViewAsType(source, R.id.tv_lastpoint1, "field 'tvLastpoint1'", TextView.class);
    target.tvNextpoint1 = Utils.findRequiredViewAsType(source, R.id.tv_nextpoint1, "field 'tvNextpoint1'", TextView.class);
    // This id feeds both a field and the onClick method, so the view is looked up once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_btn_count, "field 'tvBtnCount' and method 'onClick'");
    target.tvBtnCount = Utils.castView(view, R.id.tv_btn_count, "field 'tvBtnCount'", TextView.class);
    tvBtnCountView = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset has run on the main
    // thread, so a quick repeat tap does not start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTadyPoint = Utils.findRequiredViewAsType(source, R.id.tv_tady_point, "field 'tvTadyPoint'", TextView.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy_1, "field 'recy1'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePointActivity target = this.target;
    // A second unbind finds the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tbTitle = null;
    target.tvSubject = null;
    target.tvLastpoint = null;
    target.progressBar1 = null;
    target.tvNextpoint = null;
    target.tvLastpoint1 = null;
    target.tvNextpoint1 = null;
    target.tvBtnCount = null;
    target.tvTadyPoint = null;
    target.recy1 = null;
    target.empty = null;

    // Detaching the listener drops its reference to the activity.
    tvBtnCountView.setOnClickListener(null);
    tvBtnCountView = null;
  }
}

/*
 * Butter Knife view binding for Danan_SkillappraListActivity: the constructor resolves the four
 * annotated views from source into the activity's fields, and unbind clears those fields once.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class Danan_SkillappraListActivity_ViewBinding implements Unbinder {
  private Danan_SkillappraListActivity target;

  @UiThread
  public Danan_SkillappraListActivity_ViewBinding(Danan_SkillappraListActivity target, View source) {
    this.target = target;

    // A missing id makes the lookup throw an exception naming the field, so the layout must define
    // empImg, empText, rv and empty_view.
    target.empImg = Utils.findRequiredViewAsType(source, R.id.empImg, "field 'empImg'", ImageView.class);
    target.empText = Utils.findRequiredViewAsType(source, R.id.empText, "field 'empText'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty=Utils.findRequiredView(source, R.id.empty_view, "field 'empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Danan_SkillappraListActivity target = this.target;
    // Calling unbind a second time throws; target is cleared before the fields so the binding no
    // longer references the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empImg = null;
    target.empText = null;
    target.rv = null;
    target.empty=null;
  }
}

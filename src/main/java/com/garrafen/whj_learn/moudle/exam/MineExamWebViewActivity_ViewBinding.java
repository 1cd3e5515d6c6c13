/*
 * Looks up the tool bar layout, the time text and the image view in the given root view and stores
 * them on the activity's fields. unbind clears the same three fields so the activity no longer
 * holds the views.
 */
package com.garrafen.whj_learn.moudle.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class MineExamWebViewActivity_ViewBinding implements Unbinder {
  private MineExamWebViewActivity target;

  @UiThread
  public MineExamWebViewActivity_ViewBinding(MineExamWebViewActivity target, View source) {
    this.target = target;

    target.toolRe = Utils.findRequiredViewAsType(source, R.id.tool_re, "field 'toolRe'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.igImage = Utils.findRequiredViewAsType(source, R.id.ig_image, "field 'igImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineExamWebViewActivity target = this.target;
    // A second unbind call fails here, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRe = null;
    target.tvTime = null;
    target.igImage = null;
  }
}

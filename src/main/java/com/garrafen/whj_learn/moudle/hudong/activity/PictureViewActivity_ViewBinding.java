/*
 * Binds PictureViewActivity's one phView field to the PhotoView with id ph_view in the given root,
 * and clears it again on unbind.
 */
package com.garrafen.whj_learn.moudle.hudong.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.garrafen.whj_learn.R;

public class PictureViewActivity_ViewBinding implements Unbinder {
  private PictureViewActivity target;

  @UiThread
  public PictureViewActivity_ViewBinding(PictureViewActivity target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a PhotoView.
    target.phView = Utils.findRequiredViewAsType(source, R.id.ph_view, "field 'phView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureViewActivity target = this.target;
    // Because target is cleared before the field, a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phView = null;
  }
}

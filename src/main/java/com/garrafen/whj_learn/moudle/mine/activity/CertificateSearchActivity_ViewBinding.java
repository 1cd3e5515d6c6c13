/*
 * Connects CertificateSearchActivity's annotated fields to the views in its layout and disconnects
 * them again. The constructor looks up each ID in the given source view and assigns the result. If
 * a view is absent or of the wrong type, the lookup throws an exception that names the field.
 * unbind nulls the same seven fields and may be called only once.
 */
package com.garrafen.whj_learn.moudle.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertificateSearchActivity_ViewBinding implements Unbinder {
  private CertificateSearchActivity target;

  @UiThread
  public CertificateSearchActivity_ViewBinding(CertificateSearchActivity target, View source) {
    this.target = target;

    // The string argument only labels the field in the error raised when the lookup fails.
    target.rcyInteract = Utils.findRequiredViewAsType(source, R.id.rcy_interact, "field 'rcyInteract'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.etMineSearch = Utils.findRequiredViewAsType(source, R.id.et_mine_search, "field 'etMineSearch'", EditText.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyInteract = null;
    target.srl = null;
    target.empty_view = null;
    target.etMineSearch = null;
    target.iv_scan = null;
    target.iv_back = null;
    target.tv_search = null;
  }
}

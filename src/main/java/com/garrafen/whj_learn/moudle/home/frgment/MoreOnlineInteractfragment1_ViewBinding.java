/*
 * Binds six views of MoreOnlineInteractfragment1 by resource id into its annotated fields and
 * clears them on unbind. The constructor runs on the UI thread with the inflated root as source,
 * and each lookup throws if its id is missing or the view has a different type. unbind drops the
 * target reference before nulling the fields.
 */
package com.garrafen.whj_learn.moudle.home.frgment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreOnlineInteractfragment1_ViewBinding implements Unbinder {
  private MoreOnlineInteractfragment1 target;

  @UiThread
  public MoreOnlineInteractfragment1_ViewBinding(MoreOnlineInteractfragment1 target, View source) {
    this.target = target;

    target.etMineSearch = Utils.findRequiredViewAsType(source, R.id.et_mine_search, "field 'etMineSearch'", EditText.class);
    target.llBtnSearch = Utils.findRequiredViewAsType(source, R.id.ll_btn_search, "field 'llBtnSearch'", LinearLayout.class);
    target.llMineSearch = Utils.findRequiredViewAsType(source, R.id.ll_mine_search, "field 'llMineSearch'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recy, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ig_cancle_pw = Utils.findRequiredViewAsType(source, R.id.ig_cancle_pw, "field 'ig_cancle_pw'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreOnlineInteractfragment1 target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above.
    this.target = null;

    target.etMineSearch = null;
    target.llBtnSearch = null;
    target.llMineSearch = null;
    target.rv = null;
    target.srl = null;
    target.ig_cancle_pw = null;
  }
}

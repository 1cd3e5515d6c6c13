/*
 * Binds the fragment's six view fields to views in the inflated layout and clears them again. The
 * constructor looks up each view by id and casts it, and Utils.findRequiredViewAsType fails when a
 * view is missing or has another type. unbind may run only once: it drops the target first, so a
 * second call throws instead of clearing the fields again.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.fragment;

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

public class UnderlineInteractfragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment only between construction and unbind. It is null afterwards, which is how
     * a repeated unbind is detected.
     */
    private UnderlineInteractfragment target;

    @UiThread
    public UnderlineInteractfragment_ViewBinding(UnderlineInteractfragment target, View source) {
        this.target = target;

        target.etMineSearch = Utils.findRequiredViewAsType(source, R.id.et_mine_search, "field 'etMineSearch'", EditText.class);
        target.llBtnSearch = Utils.findRequiredViewAsType(source, R.id.ll_btn_search, "field 'llBtnSearch'", LinearLayout.class);
        target.llMineSearch = Utils.findRequiredViewAsType(source, R.id.ll_mine_search, "field 'llMineSearch'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recy, "field 'rv'", RecyclerView.class);
        target.srl=Utils.findRequiredViewAsType(source,R.id.srl,"field 'srl'",SmartRefreshLayout.class);
        target.ig_cancle_pw =
                Utils.findRequiredViewAsType(source, R.id.ig_cancle_pw, "field 'ig_cancle_pw'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnderlineInteractfragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMineSearch = null;
        target.llBtnSearch = null;
        target.llMineSearch = null;
        target.rv = null;
        target.srl=null;
        target.ig_cancle_pw = null;
    }
}

/*
 * Butter Knife view binding for OnlineTrainDeatilActivity: the constructor looks up each @BindView
 * id inside source and assigns the view to the matching activity field. unbind reverses this by
 * nulling those fields and dropping the target reference.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class OnlineTrainDeatilActivity_ViewBinding implements Unbinder {
    private OnlineTrainDeatilActivity target;

    @UiThread
    public OnlineTrainDeatilActivity_ViewBinding(OnlineTrainDeatilActivity target, View source) {
        this.target = target;

        // If the id is missing from the layout or has the wrong type, the lookup fails and the
        // quoted field description appears in the error.
        target.igNewCover = Utils.findRequiredViewAsType(source, R.id.ig_new_cover, "field 'igNewCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNewSys = Utils.findRequiredViewAsType(source, R.id.tv_new_sys, "field 'tvNewSys'", TextView.class);
        target.tvNewHourse = Utils.findRequiredViewAsType(source, R.id.tv_new_hourse, "field 'tvNewHourse'", TextView.class);
        // vBtnJoin is declared as a plain View, so it is looked up without a type cast.
        target.vBtnJoin = Utils.findRequiredView(source, R.id.v_btn_join, "field 'vBtnJoin'");
        target.tvBtnJoin = Utils.findRequiredViewAsType(source, R.id.tv_btn_join, "field 'tvBtnJoin'", TextView.class);
        target.tb_right_btn = Utils.findRequiredViewAsType(source, R.id.tb_right_btn, "field 'tb_right_btn'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OnlineTrainDeatilActivity target = this.target;
        // A second unbind call finds target already null and throws, so bindings can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so even if nulling the fields were interrupted, later
        // calls would still see the binding as cleared.
        this.target = null;

        target.igNewCover = null;
        target.tvTitle = null;
        target.tvNewSys = null;
        target.tvNewHourse = null;
        target.vBtnJoin = null;
        target.tvBtnJoin = null;
        target.tb_right_btn = null;
    }
}

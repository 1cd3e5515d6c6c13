/*
 * Binds the toolRe layout of GraduationStartExamActivity from its inflated views and clears it in
 * unbind.
 */
package com.garrafen.whj_learn.moudle.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrafen.whj_learn.R;

public class GraduationStartExamActivity_ViewBinding implements Unbinder {
    private GraduationStartExamActivity target;

    @UiThread
    public GraduationStartExamActivity_ViewBinding(GraduationStartExamActivity target, View source) {
        this.target = target;

        // Throws if tool_re is absent, so initView can hide toolRe without a null check.
        target.toolRe = Utils.findRequiredViewAsType(source, R.id.tool_re, "field 'toolRe'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GraduationStartExamActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolRe = null;
    }
}

/*
 * A GridLayoutManager subclass that only forwards its constructor arguments and adds no behavior.
 */
package com.garrafen.whj_learn.utils.takePhoto;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 选图网格的布局管理器
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}

// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.header.ClassicsHeader,
// the classic pull-down header. It only keeps its spinner style; it draws nothing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsHeader extends View implements RefreshHeader {

    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }
}

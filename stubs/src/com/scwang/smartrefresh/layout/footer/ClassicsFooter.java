// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.footer.ClassicsFooter,
// the classic pull-up footer. It only keeps its spinner style; it draws nothing.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends View implements RefreshFooter {

    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }
}

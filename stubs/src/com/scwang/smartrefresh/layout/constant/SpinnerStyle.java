// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.constant.SpinnerStyle,
// how a header or footer moves while pulled. Only the style the code uses.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** The header/footer moves together with the content. */
    Translate
}

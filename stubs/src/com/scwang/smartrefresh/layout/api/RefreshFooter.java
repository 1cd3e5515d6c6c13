// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.api.RefreshFooter,
// the type of a pull-up footer (ClassicsFooter) given to SmartRefreshLayout.setRefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}

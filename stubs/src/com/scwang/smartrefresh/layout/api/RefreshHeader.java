// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.api.RefreshHeader,
// the type of a pull-down header (ClassicsHeader) given to SmartRefreshLayout.setRefreshHeader.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}

// Stand-in for SmartRefreshLayout 1.x: com.scwang.smartrefresh.layout.SmartRefreshLayout.
// A FrameLayout around the list that does the layout's bookkeeping without gestures or
// animation: it holds the enable flags, the header/footer and the listeners; autoRefresh() and
// autoLoadMore() start a refresh / load-more (calling the listener) when enabled and idle;
// finishRefresh() / finishLoadMore() end them; setNoMoreData(true) stops further load-more until
// it is set back to false or a refresh starts.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
    }

    public void setRefreshFooter(RefreshFooter footer) {
        refreshFooter = footer;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** true: the last page is in, load-more does nothing until set back to false. */
    public void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
    }

    /** Starts a refresh as a pull-down would. Returns false when refresh is off or a refresh or load-more is running. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        refreshing = true;
        noMoreData = false;
        if (onRefreshListener != null) onRefreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a pull-up would. Returns false when load-more is off, there is no more data, or a refresh or load-more is running. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || refreshing || loading) return false;
        loading = true;
        if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore(this);
        return true;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }
}

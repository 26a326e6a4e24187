// Stand-in for the SmartRefreshLayout 1.x library's RefreshLayout, written from the app's call
// sites: the refresh layout as its listeners and helpers see it (SmartRefreshLayout implements it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Ends a running refresh, so another pull or load-more can start.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends a running load-more, so another pull or load-more can start.
     */
    RefreshLayout finishLoadMore();

    /**
     * Ends a running load-more and marks that no more pages exist.
     */
    RefreshLayout finishLoadMoreWithNoMoreData();

    /**
     * true stops load-more until it is set back to false.
     */
    RefreshLayout setNoMoreData(boolean noMoreData);

    boolean isNoMoreData();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Starts a refresh as a pull would; false when refresh is off or a refresh or load-more is
     * already running.
     */
    boolean autoRefresh();

    /**
     * Starts a load-more as a pull-up would; false when load-more is off, no more data is set, or a
     * refresh or load-more is already running.
     */
    boolean autoLoadMore();
}

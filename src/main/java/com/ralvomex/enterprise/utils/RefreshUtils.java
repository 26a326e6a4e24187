package com.ralvomex.enterprise.utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies one page of a paged list to its adapter and refresh layout.
 */
public class RefreshUtils {

    /**
     * Pull to refresh: the page replaces the list and the refresh header is closed.
     */
    private static final int STATE_REFRESH = 1;
    /**
     * Load more: the page is appended and the load-more footer is closed.
     */
    private static final int STATE_LOAD_MORE = 2;

    /**
     * state is 0 first load, 1 pull refresh or 2 load more (a first load or a refresh replaces
     * the list, load more appends to it); currPage is the page that was requested, pageNo the page
     * the server says it answered. Once currPage * pageSize reaches recordCount the layout is told
     * there is no more data.
     */
    @SuppressWarnings("unchecked")
    public static void showSmallRefreshData(int state, List<?> list, int currPage, int pageNo, int pageSize,
                                            int recordCount, BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout) {
        apply(state, list, adapter, refreshLayout);
        refreshLayout.setNoMoreData(currPage * pageSize >= recordCount);
    }

    /**
     * As above for callers that do not pass the page size: there is no more data once the adapter
     * holds recordCount rows.
     */
    @SuppressWarnings("unchecked")
    public static void showSmallRefreshData(int state, List<?> list, int currPage, int pageNo, int recordCount,
                                            BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout) {
        apply(state, list, adapter, refreshLayout);
        refreshLayout.setNoMoreData(adapter.getData().size() >= recordCount);
    }

    @SuppressWarnings("unchecked")
    private static void apply(int state, List<?> list, BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout) {
        List<?> page = list == null ? new ArrayList<>() : list;
        if (state == STATE_LOAD_MORE) {
            adapter.addData(page);
            refreshLayout.finishLoadMore();
        } else {
            adapter.setNewData(new ArrayList<>(page));
            if (state == STATE_REFRESH) {
                refreshLayout.finishRefresh();
            }
        }
    }
}

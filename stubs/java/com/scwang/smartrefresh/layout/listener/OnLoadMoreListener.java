// Stand-in for the SmartRefreshLayout 1.x library's OnLoadMoreListener, written from the app's call
// sites: called when the user pulls up at the end of the list (or autoLoadMore runs).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}

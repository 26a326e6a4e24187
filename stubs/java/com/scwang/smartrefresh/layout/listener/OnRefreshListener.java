// Stand-in for the SmartRefreshLayout 1.x library's OnRefreshListener, written from the app's call
// sites: called when the user pulls the list down (or autoRefresh runs).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}

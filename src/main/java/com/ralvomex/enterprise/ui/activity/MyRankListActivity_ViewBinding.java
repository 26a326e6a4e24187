/*
 * Binds the refresh layout and the list of MyRankListActivity by ID, from the window's decor view
 * or a given root, and clears both fields in unbind, which may run only once.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRankListActivity_ViewBinding implements Unbinder {
  private MyRankListActivity target;

  @UiThread
  public MyRankListActivity_ViewBinding(MyRankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRankListActivity_ViewBinding(MyRankListActivity target, View source) {
    this.target = target;

    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRankListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRvOrderList = null;
  }
}

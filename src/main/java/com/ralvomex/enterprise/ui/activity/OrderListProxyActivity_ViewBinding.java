/*
 * Looks up the search field, the list and the refresh layout of OrderListProxyActivity from a
 * source view and stores them in its fields. unbind sets those fields back to null and may run
 * only once per binding.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.EditClearText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListProxyActivity_ViewBinding implements Unbinder {
  private OrderListProxyActivity target;

  @UiThread
  public OrderListProxyActivity_ViewBinding(OrderListProxyActivity target) {
    // Uses the window's decor view, so the ids are searched across the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListProxyActivity_ViewBinding(OrderListProxyActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view is of another
    // type.
    target.mELTSearch = Utils.findRequiredViewAsType(source, R.id.elt_search, "field 'mELTSearch'", EditClearText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListProxyActivity target = this.target;
    // Nulling target before the fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mELTSearch = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}

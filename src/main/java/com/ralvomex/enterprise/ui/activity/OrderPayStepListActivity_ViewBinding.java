/*
 * Looks up the list and the refresh layout of OrderPayStepListActivity and stores them in its
 * fields, and unbind sets them back to null. The one-argument constructor searches the activity's
 * window, and a second unbind throws.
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

public class OrderPayStepListActivity_ViewBinding implements Unbinder {
  private OrderPayStepListActivity target;

  @UiThread
  public OrderPayStepListActivity_ViewBinding(OrderPayStepListActivity target) {
    // The decor view is the window's root, so both ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayStepListActivity_ViewBinding(OrderPayStepListActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view is not the
    // expected type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayStepListActivity target = this.target;
    // Because target is nulled before the fields are cleared, only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}

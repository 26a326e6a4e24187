/*
 * Binds FinanceListActivity's five view fields from a root view and clears them on unbind. The
 * one-argument constructor searches the window's decor view, and each lookup is required, so a
 * missing id or a wrong type throws while binding. unbind may run only once: it nulls target first
 * and throws IllegalStateException if called again.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.ralvomex.enterprise.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinanceListActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is the check that makes a repeat unbind fail.
   */
  private FinanceListActivity target;

  @UiThread
  public FinanceListActivity_ViewBinding(FinanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceListActivity_ViewBinding(FinanceListActivity target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The view must be a SuperTextView, the type FinanceListActivity relies on when it calls
    // setCenterString.
    target.mStvTime = Utils.findRequiredViewAsType(source, R.id.stv_time, "field 'mStvTime'", SuperTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, a listener that still runs after unbind finds them null.
    target.mIvBack = null;
    target.mStvTime = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mTvTotalPrice = null;
  }
}

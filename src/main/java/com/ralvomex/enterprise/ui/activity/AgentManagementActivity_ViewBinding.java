/*
 * Binds AgentManagementActivity's recycler view, refresh layout and add button from a root view,
 * and sets them back to null on unbind. The one-argument constructor takes that root from the
 * window's decor view.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgentManagementActivity_ViewBinding implements Unbinder {
  private AgentManagementActivity target;

  @UiThread
  public AgentManagementActivity_ViewBinding(AgentManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentManagementActivity_ViewBinding(AgentManagementActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mFabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'mFabAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentManagementActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mFabAdd = null;
  }
}

/*
 * Finds the RecyclerView and the SmartRefreshLayout under a root view by id and stores them in
 * ConstructionStateActivity's fields. unbind later clears both. A missing id or a view of the
 * wrong type throws while binding.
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

public class ConstructionStateActivity_ViewBinding implements Unbinder {
  private ConstructionStateActivity target;

  @UiThread
  public ConstructionStateActivity_ViewBinding(ConstructionStateActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstructionStateActivity_ViewBinding(ConstructionStateActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstructionStateActivity target = this.target;
    // Stops a repeated unbind, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}

/*
 * Finds the refresh layout and the list view by id and stores them in the plan list activity's
 * fields. The search starts from the activity's window or from a given root view. unbind clears
 * those fields and the stored target, so it can succeed only once per binding.
 */
package com.ralvomex.enterprise.ui.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessagePlanListActivity_ViewBinding implements Unbinder {
  private MessagePlanListActivity target;

  @UiThread
  public MessagePlanListActivity_ViewBinding(MessagePlanListActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessagePlanListActivity_ViewBinding(MessagePlanListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the requested class.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mRvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'mRvOrderList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePlanListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.mRvOrderList = null;
  }
}

/*
 * Binds OrderStateActivity's five view fields to their layout IDs and routes clicks on the add
 * button to fab_add, then clears all of it on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument form takes any root view. Each lookup is a required
 * lookup, so a missing ID or a mismatched view type throws during construction.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.GradualTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderStateActivity_ViewBinding implements Unbinder {
  private OrderStateActivity target;

  /**
   * Kept so that unbind can detach the click listener from the add button.
   */
  private View view7f0800c1;

  @UiThread
  public OrderStateActivity_ViewBinding(OrderStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStateActivity_ViewBinding(final OrderStateActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mGtvTimeLimit = Utils.findRequiredViewAsType(source, R.id.gtv_time_limit, "field 'mGtvTimeLimit'", GradualTextView.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "method 'fab_add'");
    view7f0800c1 = view;
    // Forwards each accepted click to fab_add, which opens the notice dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fab_add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStateActivity target = this.target;
    // A second unbind call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mBtnConfirm = null;
    target.mTvStartTime = null;
    target.mGtvTimeLimit = null;

    // Removing the listener drops the anonymous listener, which captured the activity.
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
  }
}

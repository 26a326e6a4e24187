/*
 * Looks up six views of OrderListActivity by id: a search field, a list, a refresh layout, a menu
 * group and two radio buttons. It stores them in the activity's fields, and unbind later sets
 * those fields back to null. The one-argument constructor searches the activity's whole window,
 * and unbind may run only once per binding.
 */
package com.ralvomex.enterprise.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvomex.enterprise.R;
import com.ralvomex.enterprise.widget.EditClearText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor view is the root of the window, so every id is searched in the activity's full
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the quoted field in the message, so a layout without any one of these six ids fails
    // here.
    target.mELTSearch = Utils.findRequiredViewAsType(source, R.id.elt_search, "field 'mELTSearch'", EditClearText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRGPMenu = Utils.findRequiredViewAsType(source, R.id.rgp_menu, "field 'mRGPMenu'", RadioGroupPlus.class);
    target.mRBAlreadyCompletedOrder = Utils.findRequiredViewAsType(source, R.id.rb_already_completed_order, "field 'mRBAlreadyCompletedOrder'", RadioButton.class);
    target.mRBUnderWayOrder = Utils.findRequiredViewAsType(source, R.id.rb_under_way_order, "field 'mRBUnderWayOrder'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mELTSearch = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
    target.mRGPMenu = null;
    target.mRBAlreadyCompletedOrder = null;
    target.mRBUnderWayOrder = null;
  }
}
